/*
 * Shows this week's works in item_fictions_thisweek: each row gets the name and heat value as
 * text, and Glide loads the cover.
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

public class WeekAdapter extends BaseQuickAdapter<Indexentity, BaseViewHolder> {
  private Context context;

  public WeekAdapter(Context context, List<Indexentity> data) {
    super(R.layout.item_fictions_thisweek, data);
    this.context = context;

  }

  @Override
  protected void convert(BaseViewHolder helper, Indexentity item) {
    helper.setText(R.id.txt_name, item.getFiName())
            .setText(R.id.txt_popular, item.getFiHeat());
    // fitCenter keeps the whole cover visible inside the view, RESOURCE keeps only the decoded
    // result on disk, and icon_fail shows until the image arrives.
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_fail)
            .dontAnimate()
            .fitCenter()
            .override(SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    // thumbnail(0.5f) starts a parallel request at half size, which is shown first if it finishes
    // before the full image.
    Glide.with(context)
            .load(item.getFiCover())
            .apply(options)
            .transition(withCrossFade())
            .thumbnail(0.5f)
            .into((ImageView) helper.getView(R.id.iamge_fi));
  }
}
