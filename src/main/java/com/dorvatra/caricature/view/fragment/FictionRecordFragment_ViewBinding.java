/*
 * Binds the views of a FictionRecordFragment layout to the fragment's fields, and sends clicks on
 * the layout_all and layout_del containers to its onViewClicked. unbind later undoes all of this.
 * The constructor must run on the inflated root before the fragment uses these fields. unbind
 * clears the target fields and the two kept view references, and it may run only once.
 */
package com.dorvatra.caricature.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class FictionRecordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value afterward marks the binding as cleared.
   */
  private FictionRecordFragment target;

  /**
   * These separate references to the clickable views let unbind detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private View layoutAllView;
  private View layoutDelView;

  @UiThread
  public FictionRecordFragment_ViewBinding(final FictionRecordFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recyclerRecord'", RecyclerView.class);
    target.imageAll = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'imageAll'", ImageView.class);
    target.layoutButtom = Utils.findRequiredViewAsType(source, R.id.layout_buttom, "field 'layoutButtom'", LinearLayout.class);
    // The lookup and the cast are split so one View can be stored on the fragment and also get a
    // listener. The description names both the field and the method for the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll' and method 'onViewClicked'");
    target.layoutAll = Utils.castView(view, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
    layoutAllView = view;
    // DebouncingOnClickListener ignores a second click posted before the first has been handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_del, "field 'layoutDel' and method 'onViewClicked'");
    target.layoutDel = Utils.castView(view, R.id.layout_del, "field 'layoutDel'", LinearLayout.class);
    layoutDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCount = Utils.findRequiredViewAsType(source, R.id.layout_count, "field 'layoutCount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FictionRecordFragment target = this.target;
    // A second unbind throws here instead of nulling fields on a fragment this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRecord = null;
    target.imageAll = null;
    target.layoutButtom = null;
    target.layoutAll = null;
    target.layoutDel = null;
    target.layoutCount = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    layoutAllView.setOnClickListener(null);
    layoutAllView = null;
    layoutDelView.setOnClickListener(null);
    layoutDelView = null;
  }
}
