/*
 * Binds recyclerPay of a PayComicFragment to the view with id recycler_pay under the given root,
 * and clears it on unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.dorvatra.caricature.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class PayComicFragment_ViewBinding implements Unbinder {
  private PayComicFragment target;

  @UiThread
  public PayComicFragment_ViewBinding(PayComicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and names the field
    // in its message.
    target.recyclerPay = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'recyclerPay'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayComicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.recyclerPay = null;
  }
}
