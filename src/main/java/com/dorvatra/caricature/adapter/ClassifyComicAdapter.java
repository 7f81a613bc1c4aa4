/*
 * Binds WorkItemData entries to item_classify_comic cells. Glide loads the cover into image_works
 * with a placeholder, rounded corners and a cross-fade, and the work's name goes into txt_works.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.WorkItemData;

import java.util.List;

public class ClassifyComicAdapter extends BaseQuickAdapter<WorkItemData, BaseViewHolder> {

    private Context context;

    public ClassifyComicAdapter(Context context, @Nullable List<WorkItemData> data) {
        super(R.layout.item_classify_comic, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemData item) {
        // Loads at the original size with centerCrop and RoundedCorners(10), and shows
        // icon_fail_vertical while the request runs.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_fail_vertical)
                .override(Target.SIZE_ORIGINAL)
                .transform(new RoundedCorners(10));

        // withCrossFade fades the loaded drawable in over the placeholder, and thumbnail(0.5f)
        // adds a half-resolution request that can show first.
        Glide.with(context).
                load(item.getCover())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_works));
        helper.setText(R.id.txt_works, item.getName());

    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Adds nothing beyond the base recycling.
        super.onViewRecycled(holder);

    }
}
