/*
 * Binds ReadFictionActivity's seven views by id from a root view. It then loads two colours and
 * eight drawables from that root's context into the activity's fields. unbind later nulls only the
 * seven view fields, so the colours and drawables stay set after unbinding. Butter Knife's
 * Unbinder interface lets the activity release the views through one call.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.widget.ClockText;

public class ReadFictionActivity_ViewBinding implements Unbinder {
  private ReadFictionActivity target;

  @UiThread
  public ReadFictionActivity_ViewBinding(ReadFictionActivity target) {
    // With no explicit root, the window's decor view is used, so the content layout must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadFictionActivity_ViewBinding(ReadFictionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of a different
    // type.
    target.recyclerRead = Utils.findRequiredViewAsType(source, R.id.recycler_read, "field 'recyclerRead'", RecyclerView.class);
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'layoutMenu'", LinearLayout.class);
    target.layoutContext = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContext'", LinearLayout.class);
    target.pgbBattery = Utils.findRequiredViewAsType(source, R.id.pgb_battery, "field 'pgbBattery'", ProgressBar.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.dl_info, "field 'layoutTitle'", RelativeLayout.class);
    target.txtFname = Utils.findRequiredViewAsType(source, R.id.txt_fname, "field 'txtFname'", TextView.class);
    target.txtClock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'txtClock'", ClockText.class);
    // Colours and drawables are resolved through the root view's context via ContextCompat, which
    // also works on older platform versions. They are plain values rather than views.
    Context context = source.getContext();
    target.back = ContextCompat.getColor(context, R.color.color_main_back);
    target.white = ContextCompat.getColor(context, R.color.color_white);
    target.bgRead = ContextCompat.getDrawable(context, R.drawable.bg_white);
    target.bgRead1 = ContextCompat.getDrawable(context, R.drawable.bg_white1);
    target.bgGreen = ContextCompat.getDrawable(context, R.drawable.bg_grey);
    target.bgGreen1 = ContextCompat.getDrawable(context, R.drawable.bg_grey1);
    target.bgYellow = ContextCompat.getDrawable(context, R.drawable.bg_read);
    target.bgYellow1 = ContextCompat.getDrawable(context, R.drawable.bg_read1);
    target.bgBlack = ContextCompat.getDrawable(context, R.drawable.bg_blue);
    target.bgBlack1 = ContextCompat.getDrawable(context, R.drawable.bg_blue1);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFictionActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the colour and drawable fields set above keep their values.
    target.recyclerRead = null;
    target.layoutMenu = null;
    target.layoutContext = null;
    target.pgbBattery = null;
    target.layoutTitle = null;
    target.txtFname = null;
    target.txtClock = null;
  }
}
