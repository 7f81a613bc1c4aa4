/*
 * Shows comic search results as cover-and-name tiles. Each WorkItemData's cover is loaded into
 * image_works, cropped to fill, with 10-pixel rounded corners, a cross-fade and a half-size
 * thumbnail first. The work name is set below it.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.WorkItemData;

import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

public class SearchComicAdapter extends BaseQuickAdapter<WorkItemData, BaseViewHolder> {
    private Context context;

    public SearchComicAdapter(Context context, List<WorkItemData> data) {
        super(R.layout.item_search_comic, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemData item) {
        // A new options object is built on every bind; icon_fail_vertical is shown while the cover
        // loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_fail_vertical)
                .override(SIZE_ORIGINAL)
                .transform(new RoundedCorners(10));
        Glide.with(context)
                .load(item.getCover())
                .apply(options)
                .transition(withCrossFade())
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_works));
        helper.setText(R.id.txt_works, item.getName());
    }
}
