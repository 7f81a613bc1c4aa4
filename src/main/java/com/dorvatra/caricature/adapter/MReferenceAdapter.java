/*
 * Shows each CaricatureData in an item_fictions_today row with its name and thumbnail. The
 * thumbnail comes from getmThumb through Glide when isLoad was true at construction; otherwise the
 * fixed icon_fail_vertical drawable is set.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.CaricatureData;

import java.util.List;

public class MReferenceAdapter extends BaseQuickAdapter<CaricatureData, BaseViewHolder> {
    private Context context;
    /**
     * Set once in the constructor and read on every bind.
     */
    boolean isLoad;

    public MReferenceAdapter(Context context, List<CaricatureData> data,boolean isLoad) {
        super(R.layout.item_fictions_today,data);
        this.context=context;
        this.isLoad=isLoad;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaricatureData item) {
        helper.setText(R.id.txt_name,item.getmName());
        if(isLoad){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_fail_vertical)
                    .override(Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // No transition is set, so the loaded thumbnail replaces the placeholder without a
            // crossfade. The image is center-cropped at source size, and a half-size thumbnail
            // shows first.
            Glide.with(context)
                    .load(item.getmThumb())
                    .apply(options)
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.iamge_fi));
        }else {
            helper.setImageResource(R.id.iamge_fi,R.mipmap.icon_fail_vertical);
        }

    }
}
