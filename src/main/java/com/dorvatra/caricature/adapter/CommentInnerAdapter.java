/*
 * Renders comments in two layouts chosen by item type. Type 0 is a comment with like and reply
 * counts and icons, and type 1 is a reply that shows only the shared fields. Both types bind the
 * avatar, time, name and GifTextView content, so both layouts need those view ids.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.widget.GifTextView;
import com.dorvatra.factory.entity.CommentData;
import com.dorvatra.utils.timer.AboutTimeUtils;

import java.util.List;

public class CommentInnerAdapter extends BaseMultiItemQuickAdapter<CommentData, BaseViewHolder> {

    private Context context;
    private Handler handler;
    public CommentInnerAdapter(Context context, @Nullable List<CommentData> data) {
        super(data);
        // BaseMultiItemQuickAdapter picks the layout from each item's type, so CommentData items
        // must report 0 or 1.
        addItemType(0, R.layout.item_comment_inner_layout);//评论
        addItemType(1, R.layout.item_inner_comment);//回复评论
        this.context = context;
        // Bound to the constructing thread's Looper and passed to every GifTextView through
        // setSpanText.
        handler=new Handler();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentData item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_fail);

        String avarUrl = item.getuTouxiang().trim();
        Glide.with(context).
                load(avarUrl)
                .apply(options)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_icon));

        // The time goes through AboutTimeUtils.ToDate, not the stampToDate that CommentAdapter
        // uses.
        helper.setText(R.id.txt_time, AboutTimeUtils.ToDate(item.getCreateAt()))
                .setText(R.id.txt_name, item.getuName())
                .addOnClickListener(R.id.image_icon);

        GifTextView gifTextViewContent = helper.getView(R.id.txt_comment_content);
        gifTextViewContent.setSpanText(handler,item.getCoContent(),false);

        // getItemViewType returns the type the holder was created for, so the counts and icons
        // below are bound only on comment rows.
        switch (helper.getItemViewType()) {
            case 0://评论
                helper.setText(R.id.txt_like_num, item.getCoPraise())
                        .setText(R.id.txt_comment_num, item.getcNum())
                        .addOnLongClickListener(R.id.image_icon);

                // "0" or "" picks the unliked dianzan icon, and any other value, null included,
                // picks dianzan1. The reply icon below follows the same rule.
                if ("0".equals(item.getIsLike())||"".equals(item.getIsLike())) {
                    helper.setImageResource(R.id.image_like, R.mipmap.dianzan);
                } else {
                    helper.setImageResource(R.id.image_like, R.mipmap.dianzan1);
                }

                if ("0".equals(item.getIsReply())||"".equals(item.getIsReply())) {
                    helper.setImageResource(R.id.image_comment, R.mipmap.pinglun);
                } else {
                    helper.setImageResource(R.id.image_comment, R.mipmap.pinglun1);
                }

                break;
            case 1://回复
                break;
        }
    }
}
