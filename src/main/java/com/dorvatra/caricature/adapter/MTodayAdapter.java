/*
 * Fills item_caricature_today rows with a name, a tag line built from getmTags and the flat image.
 * Glide loads the image only when isLoad was true at construction; otherwise icon_fail is shown.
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

public class MTodayAdapter extends BaseQuickAdapter<CaricatureData, BaseViewHolder> {
    private Context context;
    boolean isLoad;
    public MTodayAdapter(Context context, List<CaricatureData> data,boolean isLoad) {
        super(R.layout.item_caricature_today,data);
        this.context=context;
        this.isLoad=isLoad;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaricatureData item) {
        // Brackets and double quotes are removed, then the string is split on commas; an empty
        // string gives one empty tag.
        String[] tags = item.getmTags().replace("[","").replace("]","").replace("\"","").split(",");
        String tage = "";
        // The first and second tags are separated by two spaces and the second and third by one,
        // so tags a, b, c, d give "a  b c". One or two tags show only the first.
        if(tags.length>=3) {
            tage = tags[0] +"  "+tags[1]+" "+tags[2];
        }else if(tags.length>0){
            tage = tags[0];
        }
        helper.setText(R.id.txt_name,item.getmName())
                .setText(R.id.txt_sm,tage);
        if(isLoad){
            // centerCrop fills iamge_fi and crops whatever overflows. The request keeps source
            // size and caches the transformed result on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_fail)
                    .override(Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(item.getmFlat())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.iamge_fi));
        }else {
            // With loading off, icon_fail is set on every bind.
            helper.setImageResource(R.id.iamge_fi,R.mipmap.icon_fail);
        }

    }
}
