/*
 * Binds IndexListData items to item_fictions_reference rows. convert sets nothing, so each row
 * shows the layout's own default content.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.IndexListData;

import java.util.List;

public class IndexAdapter extends BaseQuickAdapter<IndexListData, BaseViewHolder> {

    /**
     * Only the layout and list reach BaseQuickAdapter; the context is not stored.
     */
    public IndexAdapter(Context context, List<IndexListData> data) {
        super(R.layout.item_fictions_reference, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexListData item) {
    }
}
