/*
 * Binds CaricatureFragment's list, state text and no-result layout to their views by id within a
 * root view supplied by the caller, and nulls them again in unbind.
 */
package com.dorvatra.caricature.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class CaricatureFragment_ViewBinding implements Unbinder {
  private CaricatureFragment target;

  @UiThread
  public CaricatureFragment_ViewBinding(CaricatureFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view class fails immediately, naming the field.
    target.bookcaseRecycler = Utils.findRequiredViewAsType(source, R.id.bookcase_recycler, "field 'bookcaseRecycler'", RecyclerView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'state'", TextView.class);
    target.noFind = Utils.findRequiredViewAsType(source, R.id.layout_no_find, "field 'noFind'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaricatureFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookcaseRecycler = null;
    target.state = null;
    target.noFind = null;
  }
}
