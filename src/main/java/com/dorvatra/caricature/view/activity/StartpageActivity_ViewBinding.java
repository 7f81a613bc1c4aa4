/*
 * Finds the start screen's layoutStart and imageInit views by id and assigns them to
 * StartpageActivity's fields; unbind clears the fields and the target. No click listeners are
 * bound, so there is nothing to detach.
 */
package com.dorvatra.caricature.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class StartpageActivity_ViewBinding implements Unbinder {
  private StartpageActivity target;

  @UiThread
  public StartpageActivity_ViewBinding(StartpageActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartpageActivity_ViewBinding(StartpageActivity target, View source) {
    this.target = target;

    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    target.imageInit = Utils.findRequiredViewAsType(source, R.id.image_init, "field 'imageInit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartpageActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStart = null;
    target.imageInit = null;
  }
}
