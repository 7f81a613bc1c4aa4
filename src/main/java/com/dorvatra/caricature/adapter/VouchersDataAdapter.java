/*
 * Shows the user's cash coupons. Each row gets the amount, the minimum recharge and the validity
 * range. The coupon state string picks the state badge, the text colours and the card background.
 * State "0" gets the active look with white and yellow text; every other state gets grey text and
 * the second background.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.CashCouponsEntity;

import java.util.List;

public class VouchersDataAdapter extends BaseQuickAdapter<CashCouponsEntity, BaseViewHolder> {
    private Context context;

    public VouchersDataAdapter(Context context, List<CashCouponsEntity> data) {
        super(R.layout.item_vouchers_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashCouponsEntity item) {
        // Cash and condition are divided by 100 for display in yuan; the dates print on two lines,
        // the start and then ~ followed by the end.
        helper.setText(R.id.tv_voucher_count, "￥" + item.getCashNum() / 100)
                .setText(R.id.tv_voucher_rules, "充值>=" + item.getUseCondition() / 100 + "元可用")
                .setText(R.id.tv_voucher_dates, "有效期:" + item.getUseStartTimeStr() + "\n~" + item.getUseEndTimeStr());
        // "1" and "2" get their own badges, while "0" and any unknown value share anniu1; a null
        // state throws NullPointerException here.
        if (item.getCashCouponState().equals("0")) {
            helper.setImageResource(R.id.image_voucher_state, R.mipmap.anniu1);
        } else if (item.getCashCouponState().equals("1")) {
            helper.setImageResource(R.id.image_voucher_state, R.mipmap.shiyong);
        } else if (item.getCashCouponState().equals("2")) {
            helper.setImageResource(R.id.image_voucher_state, R.mipmap.guoqi);
        } else {
            helper.setImageResource(R.id.image_voucher_state, R.mipmap.anniu1);
        }
        // Colours are set on every bind, so a reused row never keeps the white text of an active
        // coupon.
        if (item.getCashCouponState().equals("0")) {
            helper.setTextColor(R.id.tv_voucher_count,Color.WHITE);
            helper.setTextColor(R.id.tv_voucher_rules,Color.WHITE);
            helper.setTextColor(R.id.tv_voucher_dates,Color.YELLOW);
            helper.setTextColor(R.id.tv_font,Color.WHITE);
        } else {
            helper.setTextColor(R.id.tv_voucher_count,Color.GRAY);
            helper.setTextColor(R.id.tv_voucher_rules,Color.GRAY);
            helper.setTextColor(R.id.tv_voucher_dates,Color.GRAY);
            helper.setTextColor(R.id.tv_font,Color.GRAY);
        }
        if (item.getCashCouponState().equals("0")) {
            helper.setBackgroundRes(R.id.layout, R.mipmap.daijinjuan);

        } else {
            helper.setBackgroundRes(R.id.layout, R.mipmap.djj_bg2);
        }
    }
}
