/*
 * Builds the stepper in code as three equal cells, minus, count and plus, and listens to both
 * buttons itself. One onClick moves amount within 1..goods_storage, rewrites the middle cell and
 * reports the value to the listener.
 */
package com.dorvatra.caricature.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择器：[-] 数量 [+]。数量从1起，不超过 setGoods_storage 给出的上限，每次改变都通知监听。
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 1;
    /**
     * Cap for increments; it defaults to 1, so plus does nothing until setGoods_storage raises it.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private TextView btnDecrease;
    private TextView btnIncrease;
    private TextView txtAmount;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = addCell("-");
        txtAmount = addCell(String.valueOf(amount));
        btnIncrease = addCell("+");
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    private TextView addCell(String text) {
        // 24dp converted to pixels for the screen density, used as both width and height of each
        // cell.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        cell.setTextColor(0xFF333333);
        cell.setBackgroundColor(0xFFF0F0F0);
        LayoutParams lp = new LayoutParams(size, size);
        lp.setMargins(1, 0, 1, 0);
        addView(cell, lp);
        return cell;
    }

    /**
     * 设置库存（可选的最大数量）
     */
    public void setGoods_storage(int goods_storage) {
        // Changes only the cap; amount and its text stay as they are, and the new cap applies from
        // the next click.
        this.goods_storage = goods_storage;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons carry this listener, so any other view counts as plus. Example: cap
        // 3, amount 3, plus leaves 3, and the listener still gets 3.
        if (v == btnDecrease) {
            if (amount > 1) {
                amount--;
            }
        } else if (amount < goods_storage) {
            amount++;
        }
        txtAmount.setText(String.valueOf(amount));
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
