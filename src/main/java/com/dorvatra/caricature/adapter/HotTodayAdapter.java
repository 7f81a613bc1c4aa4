/*
 * Fills item_heat_today rows from Indexentity with name, heat, type and author text, rank styling
 * for the first five bound rows, and a cover. The cover is either loaded with Glide or replaced by
 * a fixed placeholder, depending on isLoad. Rank comes from the count field rather than from the
 * row's adapter position. count rises by one on each convert call and is only zeroed in the
 * constructor.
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
import com.dorvatra.factory.entity.Indexentity;

import java.util.List;

public class HotTodayAdapter extends BaseQuickAdapter<Indexentity, BaseViewHolder> {
    private Context context;
    private int count;
    /**
     * Fixed at construction; when false, this adapter starts no network image loads.
     */
    boolean isLoad;

    public HotTodayAdapter(Context context, List<Indexentity> data, boolean isLoad) {
        super(R.layout.item_heat_today,data);
        this.context=context;
        count=0;
        this.isLoad=isLoad;
    }

    @Override
    protected void convert(BaseViewHolder helper, Indexentity item) {
        // Incremented before the switch, so the first bind sees 1.
        count=count+1;
        helper.setText(R.id.txt_name, item.getFiName())
                .setText(R.id.text_charm, item.getFiHeat())
                .setText(R.id.text_classify, item.getFiType())
                .setText(R.id.text_author, item.getFiAuthor());

        //作品排行榜
        switch(count){
            case 1:
                helper.setBackgroundColor(R.id.layout_content,context.getResources().getColor(R.color.bg_h));
                helper.setBackgroundColor(R.id.layout_fgx,context.getResources().getColor(R.color.bg_h2));
                helper.setImageResource(R.id.image_count,R.mipmap.one);
                break;
            case 2:
                helper.setBackgroundColor(R.id.layout_content,context.getResources().getColor(R.color.bg_h));
                helper.setBackgroundColor(R.id.layout_fgx,context.getResources().getColor(R.color.bg_h2));
                helper.setImageResource(R.id.image_count,R.mipmap.two);
                break;
            case 3:
                helper.setBackgroundColor(R.id.layout_content,context.getResources().getColor(R.color.bg_h));
                helper.setBackgroundColor(R.id.layout_fgx,context.getResources().getColor(R.color.bg_h2));
                helper.setImageResource(R.id.image_count,R.mipmap.three);
                break;
            case 4:
                helper.setBackgroundColor(R.id.layout_content,context.getResources().getColor(R.color.bg_f));
                helper.setBackgroundColor(R.id.layout_fgx,context.getResources().getColor(R.color.bg_f2));
                helper.setImageResource(R.id.image_count,R.mipmap.four);
                break;
            case 5:
                helper.setBackgroundColor(R.id.layout_content,context.getResources().getColor(R.color.bg_f));
                helper.setBackgroundColor(R.id.layout_fgx,context.getResources().getColor(R.color.bg_f2));
                helper.setImageResource(R.id.image_count,R.mipmap.fine);
                break;
        }
        // When true, the cover from getFiCover is center-cropped at source size with a crossfade.
        // DiskCacheStrategy.RESOURCE stores only the decoded, transformed result on disk.
        if(isLoad){
            //设置封面
            RequestOptions icon = new RequestOptions()
                    .centerCrop()
                    .override(Target.SIZE_ORIGINAL)
                    .placeholder(R.mipmap.icon_fail_vertical)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

               Glide.with(context)
                        .load(item.getFiCover())
                        .apply(icon)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .thumbnail(0.5f)
                        .into((ImageView) helper.getView(R.id.image_fi));
        }else {
            // With loading off, the placeholder drawable is set directly, so the row still gets an
            // image on every bind.
            helper.setImageResource(R.id.image_fi,R.mipmap.icon_fail_vertical);
        }
    }
}
