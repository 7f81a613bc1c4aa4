/*
 * Binds each AwardFictionEntity into the same item_award_caricature_layout row used for award
 * comics. Glide loads the cover into image_img, and the text views show the name, author, category
 * and status.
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
import com.dorvatra.factory.entity.AwardFictionEntity;

import java.util.List;

public class AwardFictionAdapter extends BaseQuickAdapter<AwardFictionEntity, BaseViewHolder> {
    private Context context;

    public AwardFictionAdapter(Context context, @Nullable List<AwardFictionEntity> data) {
        // Shares the award comic row layout, so the view ids below must exist in that layout. Here
        // txt_new holds the category rather than the latest chapter.
        super(R.layout.item_award_caricature_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardFictionEntity item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_fail_vertical);

        // thumbnail(0.5f) requests a half-resolution copy alongside the full image so that
        // something can show sooner.
        Glide.with(context).
                load(item.getFiCover())
                .apply(options)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_img));
        helper.setText(R.id.txt_name, item.getFiName())
                .setText(R.id.txt_record, "作者: " + item.getFiAuthor())
                .setText(R.id.txt_new, "分类: " + item.getFiType())
                .setText(R.id.txt_state, "状态: " + item.getFiStatus());
    }
}
