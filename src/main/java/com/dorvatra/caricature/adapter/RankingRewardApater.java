/*
 * Binds ranking reward rows into a RecyclerView through BaseQuickAdapter, which calls convert once
 * per bound row. The row's layout position chooses its look: positions 0, 1 and 2 show medal,
 * background and crown images and load the avatar into image_icon_sp. Later rows hide those
 * images, show the item's num as text and load the avatar into image_icon. Every row shows the
 * user name and a formatted total reward, and fills a nested horizontal list from the item's
 * detail list. Taps on rl_show are passed on as child clicks to whatever listener the host
 * registers on the adapter.
 */
package com.dorvatra.caricature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.RankingRewardData;

import java.text.DecimalFormat;
import java.util.List;

public class RankingRewardApater extends BaseQuickAdapter<RankingRewardData,BaseViewHolder> {

    private Context context;

    /**
     * Fixes item_ranking_reward as the layout for every row.
     */
    public RankingRewardApater(Context context, @Nullable List<RankingRewardData> data) {
        super(R.layout.item_ranking_reward, data);
        this.context = context;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, RankingRewardData item) {
        // Same options for every row: centre crop, icon_fail while loading, original size, and
        // corners rounded at 5 pixels.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_fail)
                .override(Target.SIZE_ORIGINAL)
                .transform(new RoundedCorners(5));
        // At least five integer digits, grouped by thousands, and exactly three decimals, so a
        // total of 1234.5 shows as 01,234.500.
        DecimalFormat df = new DecimalFormat("#00,000.000");
        helper.setText(R.id.txt_name, item.getuName())
                .setText(R.id.txt_reward_value,df.format(item.getTotalReward()))
                .addOnClickListener(R.id.rl_show);
        // Rank images follow the layout position, not the item's num; every branch sets all four
        // rank views, so a recycled row's rank views always match its current position.
        if (helper.getLayoutPosition() == 0) {
            Glide.with(context)
                    .load(item.getuAvatar())
                    .apply(options)
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.image_icon_sp));
            helper.setVisible(R.id.image_ranking, true)
                    .setImageResource(R.id.image_bg_ranking, R.mipmap.icon1)
                    .setVisible(R.id.image_bg_ranking, true)
                    .setImageResource(R.id.image_ranking, R.mipmap.ranking1)
                    .setVisible(R.id.txt_ranking,false)
                    .setImageResource(R.id.image_crown,R.mipmap.first1)
                    .setVisible(R.id.image_crown,true);
        } else if (helper.getLayoutPosition() == 1) {
            Glide.with(context)
                    .load(item.getuAvatar())
                    .apply(options)
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.image_icon_sp));
            helper.setVisible(R.id.image_ranking, true)
                    .setImageResource(R.id.image_bg_ranking, R.mipmap.icon2)
                    .setVisible(R.id.image_bg_ranking, true)
                    .setImageResource(R.id.image_ranking, R.mipmap.ranking2)
                    .setVisible(R.id.txt_ranking,false)
                    .setImageResource(R.id.image_crown,R.mipmap.second2)
                    .setVisible(R.id.image_crown,true);
        } else if (helper.getLayoutPosition() == 2) {
            Glide.with(context)
                    .load(item.getuAvatar())
                    .apply(options)
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.image_icon_sp));
            helper.setVisible(R.id.image_ranking, true)
                    .setImageResource(R.id.image_bg_ranking, R.mipmap.icon3)
                    .setVisible(R.id.image_bg_ranking, true)
                    .setImageResource(R.id.image_ranking, R.mipmap.ranking3)
                    .setVisible(R.id.txt_ranking,false)
                    .setImageResource(R.id.image_crown,R.mipmap.third3)
                    .setVisible(R.id.image_crown,true);
        } else {
            // Rows past the top three load the avatar into image_icon instead of image_icon_sp and
            // show the rank as the number from getNum.
            Glide.with(context)
                    .load(item.getuAvatar())
                    .apply(options)
                    .thumbnail(0.5f)
                    .into((ImageView) helper.getView(R.id.image_icon));
            helper.setVisible(R.id.txt_ranking,true)
                    .setVisible(R.id.image_bg_ranking,false)
                    .setText(R.id.txt_ranking, String.valueOf(item.getNum()))
                    .setVisible(R.id.image_ranking, false)
                    .setVisible(R.id.image_crown,false);
        }
        // A new layout manager and RewardDetailAdapter are made on every bind, so the nested list
        // always shows the current item's detail; nested scrolling is turned off so this inner
        // list takes no part in nested scrolling with its parent.
        RecyclerView recyclerView = helper.getView(R.id.recycler_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setNestedScrollingEnabled(false);
        RewardDetailAdapter rewardDetailAdapter = new RewardDetailAdapter(context,item.getDetail());
        recyclerView.setAdapter(rewardDetailAdapter);
    }
}
