/*
 * Binds seven views of an EmotionFragment and routes clicks on the send button to its
 * onViewClicked(), which takes no argument. unbind() nulls those fields and removes the listener;
 * a second call throws IllegalStateException.
 */
package com.dorvatra.caricature.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;
import com.dorvatra.customview.EmotionKeyboardView.NoHorizontalScrollerViewPager;

public class EmotionFragment_ViewBinding implements Unbinder {
  private EmotionFragment target;

  /**
   * This field keeps the send button so unbind() can remove its click listener.
   */
  private View view2131755617;

  @UiThread
  public EmotionFragment_ViewBinding(final EmotionFragment target, View source) {
    this.target = target;

    View view;
    target.barEmotionBtn = Utils.findRequiredViewAsType(source, R.id.bar_emotion_btn, "field 'barEmotionBtn'", ImageView.class);
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", EditText.class);
    target.rlEditbarBg = Utils.findRequiredViewAsType(source, R.id.rl_editbar_bg, "field 'rlEditbarBg'", LinearLayout.class);
    // The send button is both a field and a click target, so it is looked up once and the same
    // View is cast and kept.
    view = Utils.findRequiredView(source, R.id.bar_btn_send, "field 'barBtnSend' and method 'onViewClicked'");
    target.barBtnSend = Utils.castView(view, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
    view2131755617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's onViewClicked() takes no parameters.
        target.onViewClicked();
      }
    });
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.recyclerviewEmotion = Utils.findRequiredViewAsType(source, R.id.recyclerview_emotion, "field 'recyclerviewEmotion'", RecyclerView.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the views are cleared, so a repeated unbind() stops at the guard.
    this.target = null;

    target.barEmotionBtn = null;
    target.barEditText = null;
    target.rlEditbarBg = null;
    target.barBtnSend = null;
    target.vpEmotionviewLayout = null;
    target.recyclerviewEmotion = null;
    target.llEmotionLayout = null;

    view2131755617.setOnClickListener(null);
    view2131755617 = null;
  }
}
