/*
 * Dialog that hosts the MyProgressView from activity_clean_dialog and relays that view's
 * animation-end event to its own OnAnimatorListener. Taps outside the dialog do not close it. The
 * listener field is read only when the animation ends, so setOnAnimatorListener must be called
 * before then.
 */
package com.dorvatra.customview.cleananimation;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dorvatra.customview.R;

/**
 * 描    述：清洁
 */
public class CleanDialog extends Dialog {

    private OnAnimatorListener onAnimatorListener;

    public CleanDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        final View view = LayoutInflater.from(context).inflate(R.layout.activity_clean_dialog, null);

        //消除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        final MyProgressView myProgressView = (MyProgressView) view.findViewById(R.id.cleanView);
        myProgressView.setOnAnimatorListener(new MyProgressView.onAnimatorListener() {
            @Override
            public void onAnimationEnd() {
                // Reads the field when the event fires rather than when the callback is created,
                // so a listener set after construction is still reached.
                onAnimatorListener.onAnimationEnd();
            }
        });
    }

    /**
     * 设置动画监听
     */
    public void setOnAnimatorListener(OnAnimatorListener onAnimatorListener) {
        this.onAnimatorListener = onAnimatorListener;
    }


    public interface OnAnimatorListener {
        void onAnimationEnd();
    }

}
