/*
 * Shows each saved search in item_history by putting its keyword into txt_works_name; no Context
 * is needed, so the constructor takes only the list.
 */
package com.dorvatra.caricature.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.SearchHistoryData;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryData,BaseViewHolder> {
  public SearchHistoryAdapter( List<SearchHistoryData> data) {
    super(R.layout.item_history, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, SearchHistoryData item) {
    helper.setText(R.id.txt_works_name,item.getKeyWord());
  }
}
