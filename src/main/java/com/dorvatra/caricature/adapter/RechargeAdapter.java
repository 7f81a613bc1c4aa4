/*
 * Fills each recharge-package row with its price, gold amount and bonus gold, and changes the row
 * background to mark the package flagged as selected.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.PayInfoItemData;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<PayInfoItemData, BaseViewHolder> {

    public RechargeAdapter(Context context, List<PayInfoItemData> data) {
        super(R.layout.item_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayInfoItemData item) {
        // The price is divided by 100 before 元 is appended, so it is stored in hundredths of the
        // shown unit.
        helper.setText(R.id.txt_money, String.valueOf(item.getPrice() / 100) + "元")
                .setText(R.id.txt_gold, String.valueOf(item.getGold()) + "金币")
                .setText(R.id.txt_give, "+" + String.valueOf(item.getGiveGold()) + "币");
        // Both branches set a background, so a reused row never keeps the highlight of an earlier
        // package.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.rl_item, R.mipmap.jinbi2);
        } else {
            helper.setBackgroundRes(R.id.rl_item, R.mipmap.jinbi1);
        }

    }
}
