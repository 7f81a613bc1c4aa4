/*
 * Shows each string in the list as the text of txt_type in an item_comic_type row, with no other
 * binding.
 */
package com.dorvatra.caricature.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;

import java.util.List;

public class ComicTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ComicTypeAdapter(@Nullable List<String> data) {
        super(R.layout.item_comic_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_type, item);

    }
}
