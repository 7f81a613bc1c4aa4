/*
 * Shows voucher offers: each row gets the cash amount, the minimum recharge, the validity in days
 * and the amount with a yuan sign.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.VoucherEntity;

import java.util.List;

public class VoucherAdapter extends BaseQuickAdapter<VoucherEntity, BaseViewHolder> {
    private Context context;

    public VoucherAdapter(Context context, List<VoucherEntity> data) {
        super(R.layout.item_voucher_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherEntity item) {
        // The text is filled first, and string concatenation turns a null field into the text
        // "null", so the check below hides the row's views in that case.
        helper.setText(R.id.tv_voucher, item.getCashNum() + "元代金券")
                .setText(R.id.tv_voucher_rule, "充值>=" + item.getUseCondition() + "元可用")
                .setText(R.id.tv_voucher_data, "有效期" + item.getUserfulLife() + "天")
                .setText(R.id.tv_voucher_yuan, "￥" + item.getCashNum());
        // If the cash, the condition or the validity is null, setGone with false sets all four
        // texts and the layout container to GONE.
        if (item.getCashNum() == null || item.getUseCondition() == null || item.getUserfulLife() == null) {
            helper.setGone(R.id.tv_voucher, false)
                    .setGone(R.id.tv_voucher_rule, false)
                    .setGone(R.id.tv_voucher_data, false)
                    .setGone(R.id.tv_voucher_yuan, false)
                    .setGone(R.id.layout, false);
        }
    }
}
