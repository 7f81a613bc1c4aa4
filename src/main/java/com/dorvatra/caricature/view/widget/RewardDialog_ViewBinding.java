/*
 * Connects a RewardDialog's annotated fields to the views of its layout and sends clicks to the
 * dialog's onViewClicked. The two-argument constructor looks up each view in the source view and
 * assigns it to the dialog's field. For the nine tiles and for the charge, cancel and confirm
 * views, it also installs a DebouncingOnClickListener that forwards the click. It then loads the
 * two colours and two drawables through the source view's context. The twelve clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners. unbind clears
 * everything and can succeed only once.
 */
package com.dorvatra.caricature.view.widget;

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

/**
 * The dialog reference stays set until unbind; its null state is how a second unbind call is
 * detected.
 */
public class RewardDialog_ViewBinding implements Unbinder {
  private RewardDialog target;

  /**
   * Clickable views remembered for unbind. Each gets exactly one listener in the constructor and
   * has it removed in unbind.
   */
  private View view2131755719;

  private View view2131755722;

  private View view2131755725;

  private View view2131755728;

  private View view2131755731;

  private View view2131755734;

  private View view2131755737;

  private View view2131755740;

  private View view2131755743;

  private View view2131755718;

  private View view2131755231;

  private View view2131755746;

  /**
   * Searches from the dialog window's decor view, so it only works once the dialog's content has
   * been set and the layout's views sit under that decor view.
   */
  @UiThread
  public RewardDialog_ViewBinding(RewardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This is the constructor ButterKnife.bind(this, view) reaches from RewardDialog, with the
   * inflated layout as source.
   */
  @UiThread
  public RewardDialog_ViewBinding(final RewardDialog target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view through lookup, cast, storage and listener
    // setup.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout change that drops one of these ids therefore fails while the
    // dialog is being built.
    target.txtRemain = Utils.findRequiredViewAsType(source, R.id.txt_remain, "field 'txtRemain'", TextView.class);
    target.txtReward = Utils.findRequiredViewAsType(source, R.id.txt_reward, "field 'txtReward'", TextView.class);
    target.txt10 = Utils.findRequiredViewAsType(source, R.id.txt_10, "field 'txt10'", TextView.class);
    target.image10 = Utils.findRequiredViewAsType(source, R.id.image_10, "field 'image10'", ImageView.class);
    // Clickable tiles are first looked up as plain views, so the same reference can be cast into
    // the dialog field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_10, "field 'rl10' and method 'onViewClicked'");
    target.rl10 = Utils.castView(view, R.id.rl_10, "field 'rl10'", RelativeLayout.class);
    view2131755719 = view;
    // The debouncing listener ignores clicks that follow another click too quickly, so a double
    // tap does not run onViewClicked twice. Every listener here calls the same method, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txt30 = Utils.findRequiredViewAsType(source, R.id.txt_30, "field 'txt30'", TextView.class);
    target.image30 = Utils.findRequiredViewAsType(source, R.id.image_30, "field 'image30'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_30, "field 'rl30' and method 'onViewClicked'");
    target.rl30 = Utils.castView(view, R.id.rl_30, "field 'rl30'", RelativeLayout.class);
    view2131755722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same lookup, cast, store and listen sequence as the 10 tile. Any new tile needs this block
    // plus matching lines in unbind.
    target.txt60 = Utils.findRequiredViewAsType(source, R.id.txt_60, "field 'txt60'", TextView.class);
    target.image60 = Utils.findRequiredViewAsType(source, R.id.image_60, "field 'image60'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_60, "field 'rl60' and method 'onViewClicked'");
    target.rl60 = Utils.castView(view, R.id.rl_60, "field 'rl60'", RelativeLayout.class);
    view2131755725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txt80 = Utils.findRequiredViewAsType(source, R.id.txt_80, "field 'txt80'", TextView.class);
    target.image80 = Utils.findRequiredViewAsType(source, R.id.image_80, "field 'image80'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_80, "field 'rl80' and method 'onViewClicked'");
    target.rl80 = Utils.castView(view, R.id.rl_80, "field 'rl80'", RelativeLayout.class);
    view2131755728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txt120 = Utils.findRequiredViewAsType(source, R.id.txt_120, "field 'txt120'", TextView.class);
    target.image120 = Utils.findRequiredViewAsType(source, R.id.image_120, "field 'image120'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_120, "field 'rl120' and method 'onViewClicked'");
    target.rl120 = Utils.castView(view, R.id.rl_120, "field 'rl120'", RelativeLayout.class);
    view2131755731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txt200 = Utils.findRequiredViewAsType(source, R.id.txt_200, "field 'txt200'", TextView.class);
    target.image200 = Utils.findRequiredViewAsType(source, R.id.image_200, "field 'image200'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_200, "field 'rl200' and method 'onViewClicked'");
    target.rl200 = Utils.castView(view, R.id.rl_200, "field 'rl200'", RelativeLayout.class);
    view2131755734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txt400 = Utils.findRequiredViewAsType(source, R.id.txt_400, "field 'txt400'", TextView.class);
    target.image400 = Utils.findRequiredViewAsType(source, R.id.image_400, "field 'image400'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_400, "field 'rl400' and method 'onViewClicked'");
    target.rl400 = Utils.castView(view, R.id.rl_400, "field 'rl400'", RelativeLayout.class);
    view2131755737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txt600 = Utils.findRequiredViewAsType(source, R.id.txt_600, "field 'txt600'", TextView.class);
    target.image600 = Utils.findRequiredViewAsType(source, R.id.image_600, "field 'image600'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_600, "field 'rl600' and method 'onViewClicked'");
    target.rl600 = Utils.castView(view, R.id.rl_600, "field 'rl600'", RelativeLayout.class);
    view2131755740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txt1000 = Utils.findRequiredViewAsType(source, R.id.txt_1000, "field 'txt1000'", TextView.class);
    target.image1000 = Utils.findRequiredViewAsType(source, R.id.image_1000, "field 'image1000'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_1000, "field 'rl1000' and method 'onViewClicked'");
    target.rl1000 = Utils.castView(view, R.id.rl_1000, "field 'rl1000'", RelativeLayout.class);
    view2131755743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The charge, cancel and confirm views have no field in the dialog. They are only found,
    // remembered and given a listener, with no cast.
    view = Utils.findRequiredView(source, R.id.txt_charge, "method 'onViewClicked'");
    view2131755718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    view2131755231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
    view2131755746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // Colours and drawables are resolved through the source view's context after all views are
    // bound. This is before the dialog's constructor goes on to read anything.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.color_white);
    target.black = ContextCompat.getColor(context, R.color.black_reward);
    // bgSelect and bgUnSelect are each loaded once here. The dialog then sets them as backgrounds
    // on the tiles instead of loading a new drawable per tile.
    target.bgSelect = ContextCompat.getDrawable(context, R.drawable.bg_reward);
    target.bgUnSelect = ContextCompat.getDrawable(context, R.drawable.bg_reward_unselect);

  }

  /**
   * Works once per binding object. The first call nulls target, so any later call fails at once
   * with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the dialog's view fields are null, so reset and the tile cases in
    // onViewClicked must not run after unbind.
    target.txtRemain = null;
    target.txtReward = null;
    target.txt10 = null;
    target.image10 = null;
    target.rl10 = null;
    target.txt30 = null;
    target.image30 = null;
    target.rl30 = null;
    target.txt60 = null;
    target.image60 = null;
    target.rl60 = null;
    target.txt80 = null;
    target.image80 = null;
    target.rl80 = null;
    target.txt120 = null;
    target.image120 = null;
    target.rl120 = null;
    target.txt200 = null;
    target.image200 = null;
    target.rl200 = null;
    target.txt400 = null;
    target.image400 = null;
    target.rl400 = null;
    target.txt600 = null;
    target.image600 = null;
    target.rl600 = null;
    target.txt1000 = null;
    target.image1000 = null;
    target.rl1000 = null;

    // Removing each listener also drops the dialog reference that the anonymous listener captured
    // through the final target parameter.
    view2131755719.setOnClickListener(null);
    view2131755719 = null;
    view2131755722.setOnClickListener(null);
    view2131755722 = null;
    view2131755725.setOnClickListener(null);
    view2131755725 = null;
    view2131755728.setOnClickListener(null);
    view2131755728 = null;
    view2131755731.setOnClickListener(null);
    view2131755731 = null;
    view2131755734.setOnClickListener(null);
    view2131755734 = null;
    view2131755737.setOnClickListener(null);
    view2131755737 = null;
    view2131755740.setOnClickListener(null);
    view2131755740 = null;
    view2131755743.setOnClickListener(null);
    view2131755743 = null;
    // The three button views are released in the same way as the tiles, after their listeners are
    // removed.
    view2131755718.setOnClickListener(null);
    view2131755718 = null;
    view2131755231.setOnClickListener(null);
    view2131755231 = null;
    view2131755746.setOnClickListener(null);
    view2131755746 = null;
  }
}
