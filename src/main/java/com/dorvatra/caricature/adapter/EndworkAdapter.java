/*
 * Binds Indexentity items to item_fictions_endworks rows with the name, category, author and a
 * cleaned summary. The isLoad flag given at construction decides whether Glide fetches the covers
 * or every row just shows the icon_fail_vertical resource.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.Indexentity;

import java.util.List;

public class EndworkAdapter extends BaseQuickAdapter<Indexentity, BaseViewHolder> {
    private Context context;
    /**
     * Set only in the constructor, so switching cover loading on or off needs a new adapter.
     */
    boolean isLoad;

    public EndworkAdapter(Context context, @Nullable List<Indexentity> data, boolean isload) {
        super(R.layout.item_fictions_endworks, data);
        this.context = context;
        isLoad = isload;
    }

    @Override
    protected void convert(BaseViewHolder helper, Indexentity item) {
        // The regex removes only CRLF pairs, so "a\r\nb\nc" becomes "ab\nc"; trim then drops the
        // outer whitespace.
        String FiJieshao = item.getFiJieshao().replaceAll("\\r\\n", "").trim();
        helper.setText(R.id.txt_name, item.getFiName())
                .setText(R.id.text_classify, item.getFiType())
                .setText(R.id.txt_author, item.getFiAuthor())
                .setText(R.id.txt_sm, FiJieshao);
        if (isLoad) {
            // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image in the disk
            // cache, not the original download.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_fail_vertical)
                    .override(Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(context).
                    load(item.getFiCover())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.image_fi));
        } else {
            // With loading off, the view gets the placeholder resource directly and no request
            // starts for the row.
            helper.setImageResource(R.id.image_fi, R.mipmap.icon_fail_vertical);
        }
    }
}
