/*
 * Looks up SearchActivity's views by id and assigns them to its fields, then routes clicks on the
 * delete icon, the search icon and the back text to onViewClicked. unbind reverses both steps.
 * Each required lookup throws if the id is missing from the layout or the view has the wrong type,
 * and the message names the field or method involved.
 */
package com.dorvatra.caricature.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which uses it to detect a repeated call.
   */
  private SearchActivity target;

  /**
   * The three views that carry listeners are kept so unbind can detach them; assignments below
   * fill them with image_delete, image_search and txt_back in that order.
   */
  private View view2131755345;

  private View view2131755217;

  private View view2131755342;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // This form searches under the window's decor view, so the content view must already be set
    // for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.imageReset = Utils.findRequiredViewAsType(source, R.id.image_reset, "field 'imageReset'", ImageView.class);
    target.txtHistory = Utils.findRequiredViewAsType(source, R.id.txt_history, "field 'txtHistory'", TextView.class);
    target.txtSearchContent = Utils.findRequiredViewAsType(source, R.id.txt_search_content, "field 'txtSearchContent'", TextView.class);
    target.llSearchTip = Utils.findRequiredViewAsType(source, R.id.ll_search_tip, "field 'llSearchTip'", LinearLayout.class);
    target.recyclerWorks = Utils.findRequiredViewAsType(source, R.id.recycler_works, "field 'recyclerWorks'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onViewClicked'");
    target.imageDelete = Utils.castView(view, R.id.image_delete, "field 'imageDelete'", ImageView.class);
    view2131755345 = view;
    // The debounced listener forwards the clicked view to onViewClicked, which switches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_search, "field 'imageSearch' and method 'onViewClicked'");
    target.imageSearch = Utils.castView(view, R.id.image_search, "field 'imageSearch'", ImageView.class);
    view2131755217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_back has no field on the activity, only this listener.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    view2131755342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.imageReset = null;
    target.txtHistory = null;
    target.txtSearchContent = null;
    target.llSearchTip = null;
    target.recyclerWorks = null;
    target.editSearch = null;
    target.imageDelete = null;
    target.rlHistory = null;
    target.imageSearch = null;

    // Listeners are removed so the views no longer hold the activity through them.
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
    view2131755217.setOnClickListener(null);
    view2131755217 = null;
    view2131755342.setOnClickListener(null);
    view2131755342 = null;
  }
}
