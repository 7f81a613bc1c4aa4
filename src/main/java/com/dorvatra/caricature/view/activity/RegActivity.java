/*
 * First step of registration: collects a phone number and an SMS code, which RegPresenter reads
 * through getPhone and getCode. Send-code results return through senCodeSuccess or senCodeError. A
 * passed check returns through intentNext, which opens RegNameActivity with the phone number. A
 * CountTimerUtils bound to the send-code button counts down after a successful send and is
 * cancelled on destroy.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.iview.activity.IRegActivity;
import com.dorvatra.factory.presenter.activity.RegPresenter;
import com.dorvatra.utils.log.LogUtils;
import com.dorvatra.utils.statusbar.StatusBarUtil;
import com.dorvatra.utils.timer.CountTimerUtils;
import com.dorvatra.utils.toast.ToastUtil;

public class RegActivity extends BaseActivity implements IRegActivity {
    private String TAG = RegActivity.class.getSimpleName();
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.txt_next)
    TextView txt_next;
    @BindView(R.id.input_phone)
    EditText editPhone;
    CountTimerUtils mCountDownTimerUtils;
    private RegPresenter regPresenter;
    private int mColor;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reg;
    }




    @Override
    protected void initData() {
        super.initData();
        regPresenter = new RegPresenter(this);
    }



    @OnClick({R.id.image_back, R.id.send_code,R.id.txt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.send_code:
                regPresenter.sendCode();
                break;
            case R.id.txt_next:
                regPresenter.toNext();
                break;
        }
    }


    /**
     * 正常发送短信
     */
    @Override
    public void senCodeSuccess(String msg) {
        // An empty message shows no toast.
        if (!msg.equals("")) {
            ToastUtil.customToastView(msg);
        }

        // Cancelling the previous timer stops two countdowns from driving the same button.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        // On this exact message the next button is hidden and onTick(60000) is called once without
        // start, so no countdown runs.
        if (msg.equals("您的手机号码我已经记住了哟，不能再给你记了哦")) {
            txt_next.setVisibility(View.GONE);
            // 60000 ms in total with a 1000 ms interval gives about 60 one-second ticks.
            mCountDownTimerUtils = new CountTimerUtils(sendCode, 60000, 1000);
            mCountDownTimerUtils.onTick(60000);
        } else {
            mCountDownTimerUtils = new CountTimerUtils(sendCode, 60000, 1000);
            mCountDownTimerUtils.start();
        }

    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown so it cannot keep updating the button after the screen is
        // gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * 发送错误
     */
    @Override
    public void senCodeError(String msg) {
        if (!msg.equals("")) {
            ToastUtil.customToastView(msg);
        }

    }

    @Override
    public String getPhone() {
        // Trimmed, so leading and trailing spaces never reach the presenter.
        return editPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return editCode.getText().toString().trim();
    }

    @Override
    public void intentNext() {
        LogUtils.d(TAG, "验证通过");
        Intent intent = new Intent(RegActivity.this, RegNameActivity.class);
        // The key "phone" matches RegNameActivity.PHONE, which reads it back.
        intent.putExtra("phone", getPhone());
        startActivity(intent);
    }


    @Override
    protected void setStatusBar() {
        mColor = getResources().getColor(R.color.color_white);
        StatusBarUtil.setColor(this, mColor, 0);
    }
}
