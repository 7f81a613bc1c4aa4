/*
 * Fills item_mhot rows from CaricatureData. Each row gets an image_count drawable for the first
 * four layout positions, the name, and up to three tags parsed from an array-like string. The flat
 * image is loaded with Glide only when isLoad was true at construction; otherwise icon_fail is set
 * directly.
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

public class MHotAdapter extends BaseQuickAdapter<CaricatureData, BaseViewHolder>{
    private Context context;
    boolean isLoad;

    public MHotAdapter(Context context, List<CaricatureData> data,boolean isLoad) {
        super(R.layout.item_mhot,data);
        this.context=context;
        this.isLoad=isLoad;
    }
    @Override
    protected void convert(BaseViewHolder helper, CaricatureData item) {
        // Layout positions 0 to 3 map to mtwo, mthree, mfour and mfine. Higher positions match no
        // case and keep whatever image_count already shows.
        switch (helper.getLayoutPosition()){
            case 0:
                helper.setImageResource(R.id.image_count,R.mipmap.mtwo);
                break;
            case 1:
                helper.setImageResource(R.id.image_count,R.mipmap.mthree);
                break;
            case 2:
                helper.setImageResource(R.id.image_count,R.mipmap.mfour);
                break;
            case 3:
                helper.setImageResource(R.id.image_count,R.mipmap.mfine);
                break;
        }
        // Brackets and double quotes are stripped and the rest is split on commas, so
        // ["a","b","c","d"] becomes a, b, c, d. A space after a comma stays at the start of the
        // next tag.
        String[] tags = item.getmTags().replace("[","").replace("]","").replace("\"","").split(",");
        String tage = "";
        // Three or more tags show the first three joined by single spaces ("a b c"), and one or
        // two tags show only the first. An empty string splits into one empty tag, so tage stays
        // empty.
        if(tags.length>=3) {
            tage = tags[0] +" "+tags[1]+" "+tags[2];
        }else if(tags.length>0){
            tage = tags[0];
        }
        helper.setText(R.id.txt_count_name, item.getmName()).setText(R.id.txt_count_sm, tage);
        if(isLoad){
            // fitCenter keeps the whole image visible inside image_icon. RESOURCE disk caching
            // stores the transformed result.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_fail)
                    .override(Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(item.getmFlat())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.image_icon));
        }else {
            helper.setImageResource(R.id.image_icon,R.mipmap.icon_fail);
        }


    }
}
