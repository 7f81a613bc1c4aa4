/*
 * Shows each string in the list as its own label cell, putting the text into txt_label of
 * item_label_adapter.
 */
package com.dorvatra.caricature.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;

import java.util.List;

/**
 * 列表行里的小标签，一个标签一格。
 */
public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter(List<String> data) {
        super(R.layout.item_label_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_label, item);
    }
}
