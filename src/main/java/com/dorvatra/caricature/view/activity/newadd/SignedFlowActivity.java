/*
 * Shows a sign-in summary of signed days, full weeks and total gold, fetched through
 * UserSignLogsPresenter. initWidget opens the loading dialog and creates the presenter, and
 * initData then calls presenter.getData(), so initData depends on initWidget having run first or
 * the presenter is still null. The presenter answers through setUserSignLogsEntity, netError or
 * showMsg. The back arrow leaves the screen and the go button opens SignedActivity.
 */
package com.dorvatra.caricature.view.activity.newadd;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.widget.LoadMainDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.UserSignLogsEntity;
import com.dorvatra.factory.iview.activity.IUserSignLogsActivity;
import com.dorvatra.factory.presenter.activity.UserSignLogsPresenter;
import com.dorvatra.utils.toast.ToastUtil;

public class SignedFlowActivity extends BaseActivity implements IUserSignLogsActivity, View.OnClickListener {

    @BindView(R.id.image_back)
    ImageView imageViewBack;
    @BindView(R.id.go)
    TextView textViewSigned;
    @BindView(R.id.txt_days)
    TextView textViewDays;
    @BindView(R.id.txt_weeks)
    TextView textViewWeeks;
    @BindView(R.id.txt_golds)
    TextView textViewGolds;
    LoadMainDialog loadMainDialog;
    /**
     * Built with this activity as its view, so its results return through the
     * IUserSignLogsActivity callbacks below.
     */
    UserSignLogsPresenter presenter;


    @Override
    protected void initWidows() {
        super.initWidows();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_signed_flow;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The loading dialog is shown before initData sends the request.
        // setUserSignLogsEntity, netError and showMsg each dismiss it.
        loadMainDialog = new LoadMainDialog(SignedFlowActivity.this);
        loadMainDialog.show();
        presenter = new UserSignLogsPresenter(this);
        imageViewBack.setOnClickListener(this);
        textViewSigned.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void netError() {
        // The null and isShowing guard means a callback that arrives after the dialog is already
        // gone leaves it alone.
        if (loadMainDialog != null && loadMainDialog.isShowing()) {
            loadMainDialog.dismiss();
        }
        ToastUtil.customToastView("网络错误！");
    }

    @Override
    public void showMsg(String msg) {
        if (loadMainDialog != null && loadMainDialog.isShowing()) {
            loadMainDialog.dismiss();
        }
        ToastUtil.customToastView(msg);
    }

    @Override
    public void setUserSignLogsEntity(UserSignLogsEntity mData) {
        if (loadMainDialog != null && loadMainDialog.isShowing()) {
            loadMainDialog.dismiss();
        }
        // mData must be non-null. Each number is concatenated with a unit suffix, so a signed
        // value of 5 is shown as 5 followed by the day unit.
        textViewDays.setText(mData.getSigned() + "天");
        textViewWeeks.setText(mData.getFullSigned() + "周");
        textViewGolds.setText(mData.getSumGold() + "金币");
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the go button register this listener in initWidget, so these two
        // cases cover every click it receives.
        switch (v.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.go:
                Intent intentSign = new Intent(SignedFlowActivity.this, SignedActivity.class);
                startActivity(intentSign);
                break;
        }
    }
}
