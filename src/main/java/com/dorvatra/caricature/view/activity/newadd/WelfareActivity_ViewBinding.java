/*
 * Binds the five @BindView fields of WelfareActivity, including the RecyclerView, to their views
 * by id and clears them in unbind.
 */
package com.dorvatra.caricature.view.activity.newadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class WelfareActivity_ViewBinding implements Unbinder {
  private WelfareActivity target;

  @UiThread
  public WelfareActivity_ViewBinding(WelfareActivity target) {
    // Searches from the decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareActivity_ViewBinding(WelfareActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a layout without one of these ids, or with a
    // different view class, fails at bind time with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewGold = Utils.findRequiredViewAsType(source, R.id.txt_gold, "field 'textViewGold'", TextView.class);
    target.imageViewGold = Utils.findRequiredViewAsType(source, R.id.image_gold, "field 'imageViewGold'", ImageView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageViewBack'", ImageView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareActivity target = this.target;
    // Once target is nulled a second unbind throws, so unbinding happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewGold = null;
    target.imageViewGold = null;
    target.imageViewBack = null;
    target.imageBg = null;
  }
}
