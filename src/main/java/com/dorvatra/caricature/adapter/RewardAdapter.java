/*
 * Draws the top three rows of a reward ranking. The row's position picks the first, second or
 * third place background and rank badge, the gold total fills the reward text, and Glide loads the
 * user's avatar. Rows at position three or later fall into the empty default branch, so nothing in
 * them is bound.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.RewardData;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<RewardData, BaseViewHolder> {
  private Context context;

  public RewardAdapter(Context context, List<RewardData> data) {
    super(R.layout.item_reward, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, RewardData item) {
    // Built once per bind and shared by whichever branch runs; centerCrop fills the avatar view,
    // and icon_fail shows until the avatar arrives.
    RequestOptions userOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.icon_fail);
    // Layout position 0 maps to first place, 1 to second and 2 to third; for example, the item at
    // index 1 gets the second and second2 images.
    switch (helper.getLayoutPosition()) {
      case 0:
        helper.setImageResource(R.id.image_background, R.mipmap.first)
                .setImageResource(R.id.image_ranking, R.mipmap.first1)
                .setText(R.id.txt_reward, item.getuGold());

        Glide.with(context).load(item.getuAvatar())
                .apply(userOptions)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_user_icom));
        break;
      case 1:
        helper.setImageResource(R.id.image_background, R.mipmap.second)
                .setImageResource(R.id.image_ranking, R.mipmap.second2)
                .setText(R.id.txt_reward, item.getuGold());

        Glide.with(context).load(item.getuAvatar())
                .apply(userOptions)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_user_icom));
        break;
      case 2:
        helper.setImageResource(R.id.image_background, R.mipmap.third)
                .setImageResource(R.id.image_ranking, R.mipmap.third3)
                .setText(R.id.txt_reward, item.getuGold());
        Glide.with(context)
                .load(item.getuAvatar())
                .apply(userOptions)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_user_icom));
        break;
      default:

        break;
    }
  }
}
