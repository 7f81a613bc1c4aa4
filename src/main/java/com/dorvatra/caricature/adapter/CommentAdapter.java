/*
 * Binds CommentData to item_comment rows: an avatar loaded by Glide, the time, like and reply
 * counts, the name, content rendered by GifTextView, and like and reply icons chosen from string
 * flags. Six child views register click listeners, so the host can react through the adapter's
 * child click callback.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.widget.GifTextView;
import com.dorvatra.factory.entity.CommentData;
import com.dorvatra.utils.timer.AboutTimeUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentData, BaseViewHolder> {
    private Context context;
    /**
     * Created in the constructor on the calling thread, so the adapter must be built on a thread
     * that has a Looper. The same Handler is handed to every GifTextView.
     */
    private Handler handler;
    public CommentAdapter(Context context, @Nullable List<CommentData> data) {
        super(R.layout.item_comment, data);
        this.context = context;
        handler=new Handler();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentData item) {
        // trim strips whitespace around the avatar URL; getuTouxiang must not return null here.
        String avarUrl = item.getuTouxiang().trim();
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_fail);
        Glide.with(context).
                load(avarUrl)
                .apply(options)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_icon));

        // createAt is formatted by AboutTimeUtils.stampToDate, and the counts are shown as given.
        helper.setText(R.id.txt_time, AboutTimeUtils.stampToDate(item.getCreateAt()))
                .setText(R.id.txt_like_num, item.getCoPraise())
                .setText(R.id.txt_comment_num, item.getcNum())
                .setText(R.id.txt_name, item.getuName())
                .addOnClickListener(R.id.image_comment)
                .addOnClickListener(R.id.image_icon)
                .addOnClickListener(R.id.txt_time)
                .addOnClickListener(R.id.txt_name)
                .addOnClickListener(R.id.txt_comment_content)
                .addOnClickListener(R.id.image_like);

        GifTextView gifTextViewContent = helper.getView(R.id.txt_comment_content);
        gifTextViewContent.setSpanText(handler,item.getCoContent(),false);

        // "0" or an empty string means not liked and selects dianzan. Any other value, null
        // included, selects dianzan1.
        if ("0".equals(item.getIsLike())||"".equals(item.getIsLike())) {
            helper.setImageResource(R.id.image_like, R.mipmap.dianzan);
        } else {
            helper.setImageResource(R.id.image_like, R.mipmap.dianzan1);
        }

        // Replies follow the same rule: "0" or "" picks pinglun, and anything else picks pinglun1.
        if ("0".equals(item.getIsReply())||"".equals(item.getIsReply())) {
            helper.setImageResource(R.id.image_comment, R.mipmap.pinglun);
        } else {
            helper.setImageResource(R.id.image_comment, R.mipmap.pinglun1);
        }


    }

}
