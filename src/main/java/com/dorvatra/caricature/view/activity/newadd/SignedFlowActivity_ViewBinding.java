/*
 * Binds the five @BindView fields of SignedFlowActivity to their views by id and clears them again
 * in unbind.
 */
package com.dorvatra.caricature.view.activity.newadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class SignedFlowActivity_ViewBinding implements Unbinder {
  private SignedFlowActivity target;

  @UiThread
  public SignedFlowActivity_ViewBinding(SignedFlowActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedFlowActivity_ViewBinding(SignedFlowActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an exception naming
    // the field, so the layout and the fields must stay in step.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageViewBack'", ImageView.class);
    target.textViewSigned = Utils.findRequiredViewAsType(source, R.id.go, "field 'textViewSigned'", TextView.class);
    target.textViewDays = Utils.findRequiredViewAsType(source, R.id.txt_days, "field 'textViewDays'", TextView.class);
    target.textViewWeeks = Utils.findRequiredViewAsType(source, R.id.txt_weeks, "field 'textViewWeeks'", TextView.class);
    target.textViewGolds = Utils.findRequiredViewAsType(source, R.id.txt_golds, "field 'textViewGolds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedFlowActivity target = this.target;
    // Clearing target first makes unbind usable only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewSigned = null;
    target.textViewDays = null;
    target.textViewWeeks = null;
    target.textViewGolds = null;
  }
}
