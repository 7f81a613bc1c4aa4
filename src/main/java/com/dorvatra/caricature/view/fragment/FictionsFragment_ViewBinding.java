/*
 * Looks up three required views by id in a FictionsFragment layout and assigns them to its fields
 * as a RecyclerView, a RelativeLayout and a TextView. unbind nulls those fields and rejects a
 * second call. No click listeners are attached, so nothing else needs to be detached.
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

public class FictionsFragment_ViewBinding implements Unbinder {
  private FictionsFragment target;

  @UiThread
  public FictionsFragment_ViewBinding(FictionsFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws at bind time with a message naming the
    // field.
    target.bookcaseRecycler = Utils.findRequiredViewAsType(source, R.id.bookcase_recycler, "field 'bookcaseRecycler'", RecyclerView.class);
    target.noFind = Utils.findRequiredViewAsType(source, R.id.layout_no_find, "field 'noFind'", RelativeLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FictionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookcaseRecycler = null;
    target.noFind = null;
    target.state = null;
  }
}
