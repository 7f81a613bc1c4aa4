/*
 * Lists spending-history rows. Each entry shows what the gold was spent on, the formatted time,
 * the gold amount as a negative, the work name and the chapter name.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.RewardHistoryData;
import com.dorvatra.utils.timer.AboutTimeUtils;

import java.util.List;

public class RewardHistoryAdapter extends BaseQuickAdapter<RewardHistoryData, BaseViewHolder> {

  public RewardHistoryAdapter(Context context, List<RewardHistoryData> data) {
    super(R.layout.item_charge_history, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, RewardHistoryData item) {
    String state = "作品打赏";
    // Only a pType of exactly "N" is labelled as a chapter payment; any other value keeps the
    // work-reward label, and a null pType throws NullPointerException.
    if (item.getpType().equals("N")) {
      state = "章节付费";
    }
   helper.setText(R.id.txt_state, state)
            .setText(R.id.txt_time, AboutTimeUtils.stampToDate(item.getOptDate()))
            .setText(R.id.txt_money, "-" + item.getGold() + "金币")
            .setText(R.id.txtmoney, item.getName())
            .setText(R.id.txtzj_name,item.getcName());
    helper.setText(R.id.txt_name, item.getName());
  }
}
