/*
 * Binds each work in a ranking's reward detail list. Its cover is loaded into image_works with
 * rounded corners, a cross-fade and a half-size thumbnail first. The total gold the work received
 * is written as text.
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
import com.dorvatra.factory.entity.RankingRewardDetailData;

import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

public class RewardDetailAdapter extends BaseQuickAdapter<RankingRewardDetailData, BaseViewHolder> {
  private Context context;

  public RewardDetailAdapter(Context context, List<RankingRewardDetailData> data) {
    super(R.layout.item_reward_detail, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, RankingRewardDetailData item) {

    // RoundedCorners takes a radius in pixels, here 10; override(SIZE_ORIGINAL) asks Glide to
    // decode at the source's own size rather than the view's size.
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
    // String.valueOf turns the total into a string before it reaches the text view.
    helper.setText(R.id.txt_gold, String.valueOf(item.getTotalGold()));
  }


}
