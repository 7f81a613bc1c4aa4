/*
 * Fills ScoreDialog's five view fields from the source layout and wires the cancel and confirm
 * views to onViewClicked through debouncing click listeners. The two clickable views are also held
 * here, so unbind can remove their listeners. unbind clears every field and refuses a second call.
 */
package com.dorvatra.caricature.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class ScoreDialog_ViewBinding implements Unbinder {
  private ScoreDialog target;

  private View view2131755231;

  private View view2131755746;

  /**
   * Searches from the dialog window's decor view, so the dialog's content must already be set.
   */
  @UiThread
  public ScoreDialog_ViewBinding(ScoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDialog_ViewBinding(final ScoreDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has the
    // wrong type.
    target.ratinbar = Utils.findRequiredViewAsType(source, R.id.ratinbar, "field 'ratinbar'", RatingBar.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.txtEvaluation = Utils.findRequiredViewAsType(source, R.id.txt_evaluation, "field 'txtEvaluation'", TextView.class);
    // Cancel and confirm are both fields and click targets, so the found view is cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    view2131755231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onViewClicked'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    view2131755746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratinbar = null;
    target.txtPoint = null;
    target.txtEvaluation = null;
    target.txtCancel = null;
    target.txtConfirm = null;

    // Detaching the listeners releases the dialog reference held by each anonymous listener.
    view2131755231.setOnClickListener(null);
    view2131755231 = null;
    view2131755746.setOnClickListener(null);
    view2131755746 = null;
  }
}
