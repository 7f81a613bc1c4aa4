/*
 * Shows each CaricatureData in an item_fictions_thisweek row with its name, heat text and banner
 * image. Glide loads the banner only when isLoad was true at construction; otherwise the fixed
 * icon_fail drawable is set.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.CaricatureData;

import java.util.List;

public class MWeekAdapter extends BaseQuickAdapter<CaricatureData, BaseViewHolder> {
    private Context context;
    boolean isLoad;
    public MWeekAdapter(Context context, List<CaricatureData> data,boolean isLoad) {
        super(R.layout.item_fictions_thisweek,data);
        this.context=context;
        this.isLoad=isLoad;
    }
    @Override
    protected void convert(BaseViewHolder helper, CaricatureData item) {
        helper.setText(R.id.txt_name,item.getmName())
                .setText(R.id.txt_popular,item.getmHeat());
        if(isLoad){
            // fitCenter keeps the whole banner inside iamge_fi without cropping. The request keeps
            // source size and caches the transformed result on disk.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_fail)
                    .fitCenter()
                    .override(Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(item.getBanner())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.iamge_fi));
        }else {
            // Setting the drawable in this branch keeps each bind giving the view an image.
            helper.setImageResource(R.id.iamge_fi,R.mipmap.icon_fail);
        }

    }
}
