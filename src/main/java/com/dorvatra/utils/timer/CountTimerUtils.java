/*
 * Drives the countdown on a verification-code button: after start(), onTick runs at each interval
 * and onFinish runs once at the end.
 */
package com.dorvatra.utils.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码按钮的倒计时：倒计时期间按钮不可点并显示剩余秒数，结束后可以重新获取
 */
public class CountTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division floors the seconds, e.g. 59,400 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
    }
}
