/*
 * Shows each LikeData as an item_like row with its cover and name. Glide fetches the cover with
 * center crop, 10-pixel rounded corners and a crossfade, and a half-size thumbnail appears first.
 * icon_fail_vertical shows while the load runs.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.LikeData;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<LikeData, BaseViewHolder> {
    private Context context;

    public LikeAdapter(Context context, List<LikeData> data) {
        super(R.layout.item_like,data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, LikeData item) {
        //设置封面
        RequestOptions works = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_fail_vertical)
                .transform(new RoundedCorners(10));
        // No override is applied here, so Glide sizes the request to the image_works view rather
        // than to the source image.
        Glide.with(context)
                .load(item.getCover())
                .apply(works)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_works));
        helper.setText(R.id.txt_works,item.getName());
    }
}
