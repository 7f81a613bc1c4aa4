/*
 * Binds each chapter entry (DirecotryData) to an item_directoy row. Each row gets its name, a lock
 * icon chosen from the free and paid flags, and a red background if the chapter's id equals the
 * history id given at construction.
 */
package com.dorvatra.caricature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.DirecotryData;

import java.util.List;

public class DirectoryAdapter extends BaseQuickAdapter<DirecotryData, BaseViewHolder> {
    private String history;
    Context context;

    public DirectoryAdapter(Context context, @Nullable List<DirecotryData> ddata, String history) {
        super(R.layout.item_directoy, ddata);
        this.history = history;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, DirecotryData item) {

        helper.setText(R.id.txt_context, item.getName());
        if ("0".equals(item.getIsFree())) {
            // Free chapters get background resource 0, which removes any icon left from a recycled
            // row.
            helper.setBackgroundRes(R.id.image_jiesuo, 0);
        } else {
            //付费章节
            if ("1".equals(item.getIsPay())) {
                helper.setBackgroundRes(R.id.image_jiesuo, R.mipmap.jiesuo3);
            } else {
                helper.setBackgroundRes(R.id.image_jiesuo, R.mipmap.jiesuo1);
            }
        }
        // history is fixed at construction, so moving the highlight needs a new adapter. getId
        // must not return null for this comparison.
        if (item.getId().equals(history)) {

            helper.setBackgroundColor(R.id.layout_item, context.getResources().getColor(R.color.color_red));
        } else {
            helper.setBackgroundColor(R.id.layout_item, context.getResources().getColor(R.color.color_white));
        }
    }


}
