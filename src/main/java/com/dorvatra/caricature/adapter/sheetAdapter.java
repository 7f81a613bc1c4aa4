/*
 * Binds each voucher to a row with its total fee as "充值X元" and its bonus as "赠送Y金币". The getter
 * values are concatenated exactly as returned, with no formatting.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.VoucherEntity;

import java.util.List;

/**
 * 充值赠送表：每行是充值金额和对应赠送的金币。
 */
public class sheetAdapter extends BaseQuickAdapter<VoucherEntity, BaseViewHolder> {
    public sheetAdapter(Context context, List<VoucherEntity> data) {
        super(R.layout.item_sheet_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherEntity item) {
        helper.setText(R.id.txt_sheet_fee, "充值" + item.getTotalFee() + "元")
                .setText(R.id.txt_sheet_gold, "赠送" + item.getGiveGold() + "金币");
    }
}
