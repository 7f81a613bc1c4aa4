/*
 * Binds a ClassifyFictionFragment to the views under a root view, and later releases them. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It
 * attaches debounced click listeners that all forward to the fragment's onViewClicked(View), and
 * it loads two colors and four drawables from the root view's context. Nine clickable views are
 * also kept in this object, so unbind() can detach their listeners. unbind() is meant to run once
 * after construction; a second call throws IllegalStateException.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class ClassifyFictionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is what makes a repeated
   * unbind() fail instead of clearing twice.
   */
  private ClassifyFictionFragment target;

  /**
   * This field and the eight like it below each hold one view that has a click listener. The
   * constructor sets them and unbind() clears them, because some of these views have no field in
   * the fragment to reach them through.
   */
  private View view2131755444;

  private View view2131755446;

  private View view2131755422;

  private View view2131755426;

  private View view2131755429;

  private View view2131755432;

  private View view2131755435;

  private View view2131755438;

  private View view2131755441;

  @UiThread
  public ClassifyFictionFragment_ViewBinding(final ClassifyFictionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has the wrong type. The
    // quoted description names the field in that error message.
    target.imageAllType = Utils.findRequiredViewAsType(source, R.id.image_all_type, "field 'imageAllType'", ImageView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.imageLianzaiState = Utils.findRequiredViewAsType(source, R.id.image_lianzai_state, "field 'imageLianzaiState'", ImageView.class);
    target.imageWanjieState = Utils.findRequiredViewAsType(source, R.id.image_wanjie_state, "field 'imageWanjieState'", ImageView.class);
    target.imageAllConsume = Utils.findRequiredViewAsType(source, R.id.image_all_consume, "field 'imageAllConsume'", ImageView.class);
    target.imageMianfeiConsume = Utils.findRequiredViewAsType(source, R.id.image_mianfei_consume, "field 'imageMianfeiConsume'", ImageView.class);
    target.imageFufeiConsume = Utils.findRequiredViewAsType(source, R.id.image_fufei_consume, "field 'imageFufeiConsume'", ImageView.class);
    // rlPopularity is both a field and a click target, so it is found once, cast for the field,
    // and the same View is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_popularity, "field 'rlPopularity' and method 'onViewClicked'");
    target.rlPopularity = Utils.castView(view, R.id.rl_popularity, "field 'rlPopularity'", RelativeLayout.class);
    view2131755444 = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // main loop has run once after a click. Two quick taps in the same frame therefore reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment can tell the targets apart by id, since
        // all nine share this one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new, "field 'rlNew' and method 'onViewClicked'");
    target.rlNew = Utils.castView(view, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
    view2131755446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerFiction = Utils.findRequiredViewAsType(source, R.id.recycler_fiction, "field 'recyclerFiction'", RecyclerView.class);
    target.txtAllType = Utils.findRequiredViewAsType(source, R.id.txt_all_type, "field 'txtAllType'", TextView.class);
    target.txtAllState = Utils.findRequiredViewAsType(source, R.id.txt_all_state, "field 'txtAllState'", TextView.class);
    target.txtLianzai = Utils.findRequiredViewAsType(source, R.id.txt_lianzai, "field 'txtLianzai'", TextView.class);
    target.txtWanjie = Utils.findRequiredViewAsType(source, R.id.txt_wanjie, "field 'txtWanjie'", TextView.class);
    target.txtAllConsume = Utils.findRequiredViewAsType(source, R.id.txt_all_consume, "field 'txtAllConsume'", TextView.class);
    target.txtMianfei = Utils.findRequiredViewAsType(source, R.id.txt_mianfei, "field 'txtMianfei'", TextView.class);
    target.txtFufei = Utils.findRequiredViewAsType(source, R.id.txt_fufei, "field 'txtFufei'", TextView.class);
    target.imageAllState = Utils.findRequiredViewAsType(source, R.id.image_all_state, "field 'imageAllState'", ImageView.class);
    target.txtPopularity = Utils.findRequiredViewAsType(source, R.id.txt_popularity, "field 'txtPopularity'", TextView.class);
    target.txtNew = Utils.findRequiredViewAsType(source, R.id.txt_new, "field 'txtNew'", TextView.class);
    // The rl_* views from here on are click targets only; the fragment gets no field for them, and
    // only this object's fields keep them for unbind().
    view = Utils.findRequiredView(source, R.id.rl_all_type, "method 'onViewClicked'");
    view2131755422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_state, "method 'onViewClicked'");
    view2131755426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lianzai, "method 'onViewClicked'");
    view2131755429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wanjie, "method 'onViewClicked'");
    view2131755432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_consume, "method 'onViewClicked'");
    view2131755435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mianfei, "method 'onViewClicked'");
    view2131755438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fufei, "method 'onViewClicked'");
    view2131755441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Colors and drawables are resolved through the root view's context. ContextCompat picks the
    // right call for the platform level, so this works on older releases too.
    Context context = source.getContext();
    target.pink = ContextCompat.getColor(context, R.color.color_pink);
    target.gray = ContextCompat.getColor(context, R.color.color_gray);
    target.renqi1 = ContextCompat.getDrawable(context, R.mipmap.renqi1);
    target.renqi2 = ContextCompat.getDrawable(context, R.mipmap.renqi2);
    target.gengxin1 = ContextCompat.getDrawable(context, R.mipmap.gengxin1);
    target.gengxin2 = ContextCompat.getDrawable(context, R.mipmap.gengxin2);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a second
    // call fails at the guard and does no more work.
    ClassifyFictionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding views after its view
    // hierarchy is gone. The colors and drawables are left in place.
    target.imageAllType = null;
    target.recyclerType = null;
    target.imageLianzaiState = null;
    target.imageWanjieState = null;
    target.imageAllConsume = null;
    target.imageMianfeiConsume = null;
    target.imageFufeiConsume = null;
    target.rlPopularity = null;
    target.rlNew = null;
    target.recyclerFiction = null;
    target.txtAllType = null;
    target.txtAllState = null;
    target.txtLianzai = null;
    target.txtWanjie = null;
    target.txtAllConsume = null;
    target.txtMianfei = null;
    target.txtFufei = null;
    target.imageAllState = null;
    target.txtPopularity = null;
    target.txtNew = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view
    // before the view reference itself is cleared.
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755446.setOnClickListener(null);
    view2131755446 = null;
    view2131755422.setOnClickListener(null);
    view2131755422 = null;
    view2131755426.setOnClickListener(null);
    view2131755426 = null;
    view2131755429.setOnClickListener(null);
    view2131755429 = null;
    view2131755432.setOnClickListener(null);
    view2131755432 = null;
    view2131755435.setOnClickListener(null);
    view2131755435 = null;
    view2131755438.setOnClickListener(null);
    view2131755438 = null;
    view2131755441.setOnClickListener(null);
    view2131755441 = null;
  }
}
