/*
 * Renders a list of category labels and marks the one whose item is flagged as selected.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.TypeData;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TypeData, BaseViewHolder> {

  public TypeAdapter(Context context, List<TypeData> data) {
    super(R.layout.item_type, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, TypeData item) {
    // setSelected puts the TextView into the selected state, which state-list backgrounds and
    // colours in the layout can react to; both branches set it so a reused row loses an old
    // selection.
    if (item.isSelect()) {
      helper.setText(R.id.txt_type, item.getType());
      ((TextView) (helper.getView(R.id.txt_type))).setSelected(true);
    } else {
      helper.setText(R.id.txt_type, item.getType());
      ((TextView) (helper.getView(R.id.txt_type))).setSelected(false);
    }
  }
}
