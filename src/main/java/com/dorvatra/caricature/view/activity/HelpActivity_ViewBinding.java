/*
 * Butter Knife binding for HelpActivity. The constructor finds each annotated view by id under a
 * root view and stores it in the activity's fields, attaches click listeners that forward to
 * onViewClicked, and loads the two arrow drawables. unbind reverses the fields and listeners and
 * may run only once per binding. The clickable rows are kept in this object's own fields because
 * the activity holds no reference to them, yet unbind must detach their listeners.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View rlBackView;
  private View llConsumeView;
  private View llGoldUseView;
  private View llCollectionView;
  private View llFeedbackView;

  /**
   * Uses the activity's decor view as root, so any id in the window can be found; the content
   * layout must already be set.
   */
  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is missing under source or has another
    // type. A layout change that drops or retypes a view therefore fails at bind time rather than
    // later as a null.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.imageConsume = Utils.findRequiredViewAsType(source, R.id.image_consume, "field 'imageConsume'", ImageView.class);
    target.txtConsume = Utils.findRequiredViewAsType(source, R.id.txt_consume, "field 'txtConsume'", TextView.class);
    target.rlConsume = Utils.findRequiredViewAsType(source, R.id.rl_consume, "field 'rlConsume'", RelativeLayout.class);
    target.imageGoldUse = Utils.findRequiredViewAsType(source, R.id.image_gold_use, "field 'imageGoldUse'", ImageView.class);
    target.txtGoldUse = Utils.findRequiredViewAsType(source, R.id.txt_gold_use, "field 'txtGoldUse'", TextView.class);
    target.rlGoldUse = Utils.findRequiredViewAsType(source, R.id.rl_gold_use, "field 'rlGoldUse'", RelativeLayout.class);
    target.imageCollection = Utils.findRequiredViewAsType(source, R.id.image_collection, "field 'imageCollection'", ImageView.class);
    target.txtCollection = Utils.findRequiredViewAsType(source, R.id.txt_collection, "field 'txtCollection'", TextView.class);
    target.rlCollection = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'rlCollection'", RelativeLayout.class);
    target.imageFeedback = Utils.findRequiredViewAsType(source, R.id.image_feedback, "field 'imageFeedback'", ImageView.class);
    target.txtFeedback = Utils.findRequiredViewAsType(source, R.id.txt_feedback, "field 'txtFeedback'", TextView.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    // One local is reused for each click target; the matching field keeps the reference for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has moved past
    // the previous one, shared across all such listeners. A quick double tap therefore toggles a
    // section once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consume, "method 'onViewClicked'");
    llConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_use, "method 'onViewClicked'");
    llGoldUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrows are loaded through the root view's context, so they resolve against that
    // context's resources.
    Context context = source.getContext();
    target.arrowDown = ContextCompat.getDrawable(context, R.mipmap.arrow_down);
    target.arrowUp = ContextCompat.getDrawable(context, R.mipmap.arrow_up);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.imageConsume = null;
    target.txtConsume = null;
    target.rlConsume = null;
    target.imageGoldUse = null;
    target.txtGoldUse = null;
    target.rlGoldUse = null;
    target.imageCollection = null;
    target.txtCollection = null;
    target.rlCollection = null;
    target.imageFeedback = null;
    target.txtFeedback = null;
    target.rlFeedback = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llConsumeView.setOnClickListener(null);
    llConsumeView = null;
    llGoldUseView.setOnClickListener(null);
    llGoldUseView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
  }
}
