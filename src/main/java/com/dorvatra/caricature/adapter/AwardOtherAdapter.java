/*
 * Fills each item_award_other_layout row with an award's creation time and its goods name, with
 * the time formatted by AboutTimeUtils.stampToDate; no images are loaded.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.AwardOtherEntity;
import com.dorvatra.utils.timer.AboutTimeUtils;

import java.util.List;

public class AwardOtherAdapter extends BaseQuickAdapter<AwardOtherEntity, BaseViewHolder> {
    private Context context;

    public AwardOtherAdapter(Context context, @Nullable List<AwardOtherEntity> data) {
        super(R.layout.item_award_other_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardOtherEntity item) {
        // The raw createTime value goes straight to stampToDate. Both setText calls chain on the
        // same holder.
        helper.setText(R.id.txt_data, AboutTimeUtils.stampToDate(item.getCreateTime()))
                .setText(R.id.txt_goods, item.getGoodsName());
    }
}
