/*
 * Shows a rating dialog where a star bar sets a score on a ten-point scale, shows it in two text
 * views, and passes the score to a confirm listener. The rating listener rounds the star count,
 * picks a tip from tips, stores twice the count as score, and raises zero stars back to one.
 * Cancel and confirm each call their optional listener and then dismiss.
 */
package com.dorvatra.caricature.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvatra.caricature.R;

public class ScoreDialog extends Dialog {

    @BindView(R.id.ratinbar)
    RatingBar ratinbar;
    @BindView(R.id.txt_point)
    TextView txtPoint;
    @BindView(R.id.txt_evaluation)
    TextView txtEvaluation;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;

    /**
     * Passed to the confirm listener. It stays "6" if the rating is never changed after
     * construction.
     */
    private String score = "6";
    /**
     * Indexed by the rounded star count from 0 to 5. Entry 0 is blank.
     */
    private String[] tips = {"","不好看 (｡˘•ε•˘｡)","一般般 (´・ω・)ﾉ","还不错 (●'◡'●)ﾉ","很好看 o(*≧▽≦)ツ","超级棒 ✪ω✪"};

    public ScoreDialog(Context context) {
        super(context, R.style.TransDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_score_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Installed after binding, so it does not fire for the rating the layout starts with.
        ratinbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Math.round turns a half star such as 2.5 into 3, so the tip and the score use
                // the same whole count.
                txtEvaluation.setText(tips[Math.round(v)]);
                // Stars map to a ten-point score; zero stars is pushed back to one
                switch (Math.round(v)) {
                    case 0:
                        score = "2";
                        // setRating(1) fires this listener again with 1. That keeps score at "2"
                        // and replaces the blank tip shown for zero.
                        ratingBar.setRating(1);
                        break;
                    case 1:
                        score = "2";
                        break;
                    case 2:
                        score = "4";
                        break;
                    case 3:
                        score = "6";
                        break;
                    case 4:
                        score = "8";
                        break;
                    case 5:
                        score = "10";
                        break;
                }
                // The point text is rebuilt on every change, including the nested call made by the
                // zero case.
                txtPoint.setText(score + "分");
            }
        });

    }

    @OnClick({R.id.txt_cancel, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.OnClick(view);
                }
                dismiss();
                break;
            // Sends the current score string, for example "8" after four stars, and then closes
            // the dialog.
            case R.id.txt_confirm:
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.OnClick(view,score);
                }
                dismiss();
                break;
        }
    }

    /**
     * One slot per callback. Calling the setter again replaces the listener, and null turns it
     * off.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener {
        void OnClick(View v, String score);
    }

    public void setConfirmClickListenerr(OnConfirmClickListener onConfirmClickListener){
        this.onConfirmClickListener = onConfirmClickListener;
    }


    private OnCancelClickListener onCancelClickListener;

    public interface OnCancelClickListener {
        void OnClick(View v);
    }

    public void setCancelClickListener(OnCancelClickListener onCancelClickListener){
        this.onCancelClickListener = onCancelClickListener;
    }
}
