/*
 * Binds ClassifyComicFragment to its inflated layout: the constructor looks up each required view
 * in source and stores it in the matching field of the fragment. It attaches a debouncing click
 * listener to nine layouts, each forwarding to the fragment's onViewClicked, and resolves two
 * colors and four drawables through the view's context. unbind reverses the view wiring: it clears
 * the fragment's view fields and detaches every listener it set. The constructor must run on the
 * UI thread, and unbind may run only once per binding.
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

/**
 * Holds the fragment until unbind; a null value marks the binding as already cleared.
 */
public class ClassifyComicFragment_ViewBinding implements Unbinder {
  private ClassifyComicFragment target;

  /**
   * Keeps every view that got a click listener so unbind can detach it; seven of these, such as
   * rl_all_type, have no field on the fragment and are reachable only through these references.
   */
  private View rlPopularityView;
  private View rlNewView;
  private View rlAllTypeView;
  private View rlAllStateView;
  private View rlLianzaiView;
  private View rlWanjieView;
  private View rlAllConsumeView;
  private View rlMianfeiView;
  private View rlFufeiView;

  @UiThread
  public ClassifyComicFragment_ViewBinding(final ClassifyComicFragment target, View source) {
    this.target = target;

    View view;
    target.imageAllType = Utils.findRequiredViewAsType(source, R.id.image_all_type, "field 'imageAllType'", ImageView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.imageLianzaiState = Utils.findRequiredViewAsType(source, R.id.image_lianzai_state, "field 'imageLianzaiState'", ImageView.class);
    target.imageWanjieState = Utils.findRequiredViewAsType(source, R.id.image_wanjie_state, "field 'imageWanjieState'", ImageView.class);
    target.imageAllConsume = Utils.findRequiredViewAsType(source, R.id.image_all_consume, "field 'imageAllConsume'", ImageView.class);
    target.imageMianfeiConsume = Utils.findRequiredViewAsType(source, R.id.image_mianfei_consume, "field 'imageMianfeiConsume'", ImageView.class);
    target.imageFufeiConsume = Utils.findRequiredViewAsType(source, R.id.image_fufei_consume, "field 'imageFufeiConsume'", ImageView.class);
    // rl_popularity is both a fragment field and a click target, so it is found once and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.rl_popularity, "field 'rlPopularity' and method 'onViewClicked'");
    target.rlPopularity = Utils.castView(view, R.id.rl_popularity, "field 'rlPopularity'", RelativeLayout.class);
    rlPopularityView = view;
    // Every listener calls the same onViewClicked, which tells the views apart by their id.
    // Debouncing lets a fast double tap reach it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new, "field 'rlNew' and method 'onViewClicked'");
    target.rlNew = Utils.castView(view, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
    rlNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerComic = Utils.findRequiredViewAsType(source, R.id.recycler_comic, "field 'recyclerComic'", RecyclerView.class);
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
    // From here on, views are bound only for clicks, so no castView call or fragment field is
    // involved.
    view = Utils.findRequiredView(source, R.id.rl_all_type, "method 'onViewClicked'");
    rlAllTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_state, "method 'onViewClicked'");
    rlAllStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lianzai, "method 'onViewClicked'");
    rlLianzaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wanjie, "method 'onViewClicked'");
    rlWanjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_consume, "method 'onViewClicked'");
    rlAllConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mianfei, "method 'onViewClicked'");
    rlMianfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fufei, "method 'onViewClicked'");
    rlFufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The colors and drawables come from the context of the bound view, so they follow that
    // context's theme and configuration.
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
    // Reads the target into a local, then nulls the field before clearing anything, so a second
    // unbind throws instead of touching a released fragment.
    ClassifyComicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the layout's views so the fragment does not keep them
    // alive after its view is gone. The colors and drawables stay set.
    target.imageAllType = null;
    target.recyclerType = null;
    target.imageLianzaiState = null;
    target.imageWanjieState = null;
    target.imageAllConsume = null;
    target.imageMianfeiConsume = null;
    target.imageFufeiConsume = null;
    target.rlPopularity = null;
    target.rlNew = null;
    target.recyclerComic = null;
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

    // Each listener captures the fragment, so removing it from the view ends that link; the stored
    // view reference is then dropped as well.
    rlPopularityView.setOnClickListener(null);
    rlPopularityView = null;
    rlNewView.setOnClickListener(null);
    rlNewView = null;
    rlAllTypeView.setOnClickListener(null);
    rlAllTypeView = null;
    rlAllStateView.setOnClickListener(null);
    rlAllStateView = null;
    rlLianzaiView.setOnClickListener(null);
    rlLianzaiView = null;
    rlWanjieView.setOnClickListener(null);
    rlWanjieView = null;
    rlAllConsumeView.setOnClickListener(null);
    rlAllConsumeView = null;
    rlMianfeiView.setOnClickListener(null);
    rlMianfeiView = null;
    rlFufeiView.setOnClickListener(null);
    rlFufeiView = null;
  }
}
