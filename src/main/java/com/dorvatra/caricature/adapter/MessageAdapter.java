/*
 * Fills item_message rows from MessageData: the sender avatar via Glide, the sender name, the
 * formatted time and an "@recipient:" label. Two GifTextView spans show the comment text from
 * getcContent and the message text from getMessage. Each setSpanText call gets a freshly created
 * Handler bound to the Looper of the binding thread.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.widget.GifTextView;
import com.dorvatra.factory.entity.MessageData;
import com.dorvatra.utils.timer.AboutTimeUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageData, BaseViewHolder> {
    private Context context;

    public MessageAdapter(Context context, List<MessageData> data) {
        super(R.layout.item_message,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageData item) {
        //设置头像
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_fail);
        // The avatar is center-cropped at source size; a half-size thumbnail shows first and
        // icon_fail shows while loading.
        Glide.with(context)
                .load(item.getFromUserAvatar())
                .apply(options)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_icon));

        helper.setText(R.id.txt_name,item.getFromUserName())
                .setText(R.id.txt_time,AboutTimeUtils.stampToDate(String.valueOf(item.getCreateAt())))
                .setText(R.id.txt_my_name,"@"+item.getToUserName()+":");
        GifTextView toCommentContent = helper.getView(R.id.txt_my_comments);
        // A new Handler is made for each call, whereas HeatCommentAdapter shares one from its
        // constructor.
        toCommentContent.setSpanText(new Handler(),item.getcContent(),false);
        GifTextView fromCommentContent = helper.getView(R.id.txt_comments_content);
        fromCommentContent.setSpanText(new Handler(),item.getMessage(),false);
    }
}
