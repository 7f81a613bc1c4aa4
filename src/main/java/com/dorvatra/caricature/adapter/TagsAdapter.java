/*
 * Shows each string in the list as one tag cell, putting the text into txt_tag of
 * item_tags_adapter.
 */
package com.dorvatra.caricature.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;

import java.util.List;

/**
 * 作品详情页的标签条。
 */
public class TagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TagsAdapter(List<String> data) {
        super(R.layout.item_tags_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_tag, item);
    }
}
