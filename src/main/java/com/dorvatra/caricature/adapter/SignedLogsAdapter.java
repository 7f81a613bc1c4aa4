/*
 * Fills the sign-in reward rows of sign_layout, one per TimeBaseEntity, with the day text and the
 * gold reward.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.TimeBaseEntity;

import java.util.List;

public class SignedLogsAdapter extends BaseQuickAdapter<TimeBaseEntity, BaseViewHolder> {
    private Context context;

    public SignedLogsAdapter(Context context, List<TimeBaseEntity> data) {
        super(R.layout.sign_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBaseEntity item) {
        // The gold text is prefixed with ×, so a gold value of 5 reads ×5.
        helper.setText(R.id.tv_gold, "×" + item.getGoldTextView())
                .setText(R.id.txt_days, item.getDayTextView());


    }
}
