/*
 * Shows recommended works in the item_fictions_today layout. Every row gets the work name. The
 * cover comes from Glide, or from a fixed placeholder resource when image loading was turned off
 * at construction.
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

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

public class ReferenceAdapter extends BaseQuickAdapter<Indexentity, BaseViewHolder> {
    private Context context;
    /**
     * Set at construction; when false, this adapter makes no Glide image requests.
     */
    boolean isLoad;

    public ReferenceAdapter(Context context, List<Indexentity> data, boolean isLoad) {
        super(R.layout.item_fictions_today, data);
        this.context = context;
        this.isLoad = isLoad;
    }

    @Override
    protected void convert(BaseViewHolder helper, Indexentity item) {
        helper.setText(R.id.txt_name, item.getFiName());
        if (isLoad) {
            RequestOptions options = new RequestOptions()
                    .optionalCenterCrop()
                    .placeholder(R.mipmap.icon_fail_vertical)
                    .override(SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(item.getFiCover()).apply(options)
                    .transition(withCrossFade())
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.iamge_fi));
        } else {
            // Setting the placeholder directly also replaces any cover a reused row may still
            // show.
            helper.setImageResource(R.id.iamge_fi,R.mipmap.icon_fail_vertical);
        }
    }
}
