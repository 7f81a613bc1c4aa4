/*
 * Binds each AwardCaricatureEntity to one item_award_caricature_layout row. Glide loads the thumb
 * URL into image_img, and four text views get the name plus labelled author, latest chapter and
 * status.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.AwardCaricatureEntity;

import java.util.List;

public class AwardCaricatureAdapter extends BaseQuickAdapter<AwardCaricatureEntity, BaseViewHolder> {
    /**
     * Passed to Glide.with for every image load. It is supplied by the caller and held for the
     * adapter's whole life.
     */
    private Context context;

    public AwardCaricatureAdapter(Context context, @Nullable List<AwardCaricatureEntity> data) {
        super(R.layout.item_award_caricature_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardCaricatureEntity item) {
        // Center-crops the image at its original pixel size and shows icon_fail_vertical while the
        // request runs.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_fail_vertical);

        // thumbnail(0.5f) adds a half-resolution request that can appear before the full image.
        Glide.with(context).
                load(item.getmThumb())
                .apply(options)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_img));
        // Each label is a Chinese prefix (author, latest chapter, status) followed by the entity
        // value as it is.
        helper.setText(R.id.txt_name, item.getmName())
                .setText(R.id.txt_record, "作者: " + item.getmAuthor())
                .setText(R.id.txt_new, "最新章节: " + item.getmTxtAh())
                .setText(R.id.txt_state, "状态: " + item.getmStatus());
    }
}
