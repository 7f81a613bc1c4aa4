/*
 * Shows today's works in item_fictions_today. Each row gets the work name. When image loading is
 * enabled at construction, Glide loads a styled version of the cover; otherwise the placeholder
 * resource is set directly.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.Indexentity;

import java.util.List;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

public class TodayAdapter extends BaseQuickAdapter<Indexentity, BaseViewHolder> {
    private Context context;
    /**
     * Set once in the constructor; when false, convert never starts a Glide request.
     */
    boolean isLoad;

    public TodayAdapter(Context context, List<Indexentity> data, boolean isLoad) {
        super(R.layout.item_fictions_today, data);
        this.context = context;
        this.isLoad = isLoad;
    }

    @Override
    protected void convert(BaseViewHolder helper, Indexentity item) {
        helper.setText(R.id.txt_name, item.getFiName());
        if (isLoad){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_fail_vertical)
                    .centerCrop()
                    .override(SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(item.getFiCover() + "?x-oss-process=style/110_150")
                    .apply(options)
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.iamge_fi));

        }else {
            helper.setImageResource(R.id.iamge_fi,R.mipmap.icon_fail_vertical);
        }
    }
}
