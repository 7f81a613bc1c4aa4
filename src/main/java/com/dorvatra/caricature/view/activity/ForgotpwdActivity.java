/*
 * Password-reset screen that reads a phone number, a verification code and two password entries,
 * and hands code sending and the password update to ForgotpwdPresenter. The presenter reads the
 * inputs back through the getters and reports through sendCodeSuccess, sendCodeError,
 * updateSuccess, netWork and phoneError. A successful code request starts a countdown on the send
 * button, and that countdown is cancelled on a repeat request and on destroy.
 */
package com.dorvatra.caricature.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.iview.activity.IForgotpwdActivity;
import com.dorvatra.factory.presenter.activity.ForgotpwdPresenter;
import com.dorvatra.utils.statusbar.StatusBarUtil;
import com.dorvatra.utils.timer.CountTimerUtils;
import com.dorvatra.utils.toast.ToastUtil;

public class ForgotpwdActivity extends BaseActivity implements IForgotpwdActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_newpwd)
    EditText editNewpwd;
    @BindView(R.id.edit_okpwd)
    EditText editOkpwd;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_ok)
    TextView txtOk;
    private ForgotpwdPresenter forgotpwdPresenter;
    private CountTimerUtils mCountDownTimerUtils;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forgotpwd;
    }

    @Override
    protected void initData() {
        super.initData();
        // The send_code and txt_ok clicks call into this presenter, so they depend on initData
        // having run first.
        forgotpwdPresenter = new ForgotpwdPresenter(this);
    }

    @OnClick({R.id.image_back, R.id.send_code, R.id.txt_ok, R.id.txt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                this.onBackPressed();
                break;
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.send_code:
                forgotpwdPresenter.senCode();
                break;
            case R.id.txt_ok:
                forgotpwdPresenter.uodatePwd();
                break;
        }
    }

    @Override
    public String getPhone() {
        // All four getters trim, so input made only of spaces reaches the presenter as an empty
        // string.
        return editPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return editCode.getText().toString().trim();
    }

    @Override
    public String getNewPwd() {
        return editNewpwd.getText().toString().trim();
    }

    @Override
    public String getOkPwd() {
        return editOkpwd.getText().toString().trim();
    }

    @Override
    public void sendCodeSuccess(String msg) {
        // Cancelling the previous countdown first stops two timers from both updating sendCode
        // when a code is requested again before the last countdown ended.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        // Runs 60000 ms in 1000 ms steps, which gives sixty one-second ticks.
        mCountDownTimerUtils = new CountTimerUtils(sendCode, 60000L, 1000L);
        mCountDownTimerUtils.start();
        // Only the empty string skips the toast; any other message is shown.
        if (!"".equals(msg)) {
            ToastUtil.customToastView(msg);
        }
    }

    @Override
    public void sendCodeError(String msg) {
        if (!"".equals(msg)) {
            ToastUtil.customToastView(msg);
        }
    }

    @Override
    public void updateSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity goes away so it no longer updates sendCode after
        // destroy.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    @Override
    public void netWork() {
        ToastUtil.customToastView("网络错误");
    }

    @Override
    public void phoneError() {
        ToastUtil.customToastView("请输入手机号码");
    }

    private int mColor;

    @Override
    protected void setStatusBar() {
        mColor = getResources().getColor(R.color.color_white);
        StatusBarUtil.setColor(this, mColor, 0);
    }
}
