/*
 * Shows each ChargeHistoryData in an item_charge_history row: the flag text, the formatted date,
 * the gold as "+N金币" and the total fee in yuan.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.entity.ChargeHistoryData;
import com.dorvatra.utils.timer.AboutTimeUtils;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<ChargeHistoryData, BaseViewHolder> {
    private Context context;
    private AccountData accountData;

    public HistoryAdapter(Context context, List<ChargeHistoryData> data) {
        super(R.layout.item_charge_history,data);
        this.context=context;
        accountData = new AccountData();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeHistoryData item) {
        helper.setText(R.id.txt_state,item.getFlag())
                .setText(R.id.txt_time,AboutTimeUtils.stampToDate(item.getOptDate()))
                .setText(R.id.txt_money,"+"+item.getGold()+"金币")
                .setText(R.id.txtmoney,"￥"+Integer.parseInt(item.getTotalFee())/100);
    }
}
