/*
 * Binds each daily gift entry to a row showing its day, its gold amount and a coloured state
 * label. The state is chosen in a fixed order: state "3" first, then a non-empty gift time,
 * otherwise not yet due.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.FiveGiftDataEntity;

import java.util.List;

/**
 * 新人福利的五天礼包：第几天、金币数和领取状态。状态 "3" 可领取；已有领取时间的算已领取。
 */
public class WelfareAdapter extends BaseQuickAdapter<FiveGiftDataEntity, BaseViewHolder> {
    public WelfareAdapter(Context context, List<FiveGiftDataEntity> data) {
        super(R.layout.item_welfare_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FiveGiftDataEntity item) {
        String state;
        int color;
        // Checked first, so an entry with state "3" shows as claimable even when it also has a
        // gift time.
        if ("3".equals(item.getGiftState())) {
            state = "可领取";
            color = 0xFFFF6699;
        } else if (item.getGiftTime() != null && !item.getGiftTime().isEmpty()) {
            state = "已领取";
            color = 0xFFBDBDBD;
        } else {
            state = "未到时间";
            color = 0xFF90A4AE;
        }
        // The day label comes from the row position, not from the entry, so row 0 reads 第1天. The
        // list must therefore be given in day order.
        helper.setText(R.id.txt_welfare_day, "第" + (helper.getLayoutPosition() + 1) + "天")
                .setText(R.id.txt_welfare_gold, item.getAddGold() + "金币")
                .setText(R.id.txt_welfare_state, state)
                .setBackgroundColor(R.id.txt_welfare_state, color);
    }
}
