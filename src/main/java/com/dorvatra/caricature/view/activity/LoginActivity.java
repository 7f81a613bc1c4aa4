/*
 * Login screen where tapping login shows a loading dialog and asks LoginPresenter to sign in. The
 * presenter reads the inputs through getPhone and getPwd. It reports back through loginSucces,
 * loginError or netWorkError, and each of these first dismisses the dialog. Other taps close the
 * screen or open registration, password recovery or the agreement.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.widget.LoadingDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.iview.activity.ILoginActivity;
import com.dorvatra.factory.presenter.activity.LoginPresenter;
import com.dorvatra.utils.statusbar.StatusBarUtil;
import com.dorvatra.utils.toast.ToastUtil;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements ILoginActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.layout_pwd)
    LinearLayout layoutPwd;
    @BindView(R.id.txt_forgetpwd)
    TextView txtForgetpwd;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    private LoginPresenter loginPresenter;
    private LoadingDialog loadingDialog;
    private int mColor;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        return super.initArgs(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter gets this activity as its view, so it calls the input getters and the
        // result callbacks below.
        loginPresenter = new LoginPresenter(this);
        loadingDialog = new LoadingDialog(this, "登录中……");
    }

    @OnClick({R.id.image_back, R.id.txt_registered, R.id.txt_forgetpwd, R.id.txt_login, R.id.txt_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.txt_registered:
                startActivity(new Intent(this, RegActivity.class));
                break;
            case R.id.txt_forgetpwd:
                startActivity(new Intent(this, ForgotpwdActivity.class));
                break;
            case R.id.txt_login:
                // The dialog is shown before the request so every result callback has one to
                // dismiss. The callbacks check isShowing, so a dialog that is already closed is
                // left alone.
                loadingDialog.show();
                loginPresenter.Login();
                break;
            case R.id.txt_protocol:
                startActivity(new Intent(this, ShowAgreementActivity.class));
                break;
        }
    }

    @Override
    public String getPhone() {
        // Trimmed, so " 138 " is sent as "138". The password is trimmed the same way, so its
        // leading and trailing spaces are dropped too.
        return editPhone.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return editPwd.getText().toString().trim();
    }

    @Override
    public void loginSucces() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        finish();
    }

    @Override
    public void loginError(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // An empty message only dismisses the dialog, with no toast.
        if (!"".equals(msg)) {
            ToastUtil.customToastView(msg);
        }
    }

    @Override
    public void netWorkError() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtil.customToastView("网络错误");
    }

    @Override
    protected void setStatusBar() {
        // Tints the status bar white instead of using the base styling.
        mColor = getResources().getColor(R.color.color_white);
        StatusBarUtil.setColor(this, mColor, 0);
    }
}
