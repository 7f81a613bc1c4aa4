/*
 * Shows a recharge screen with two lists filled by one request. RechargeFlowPresenter fetches the
 * VoucherEntity items, and sheetAdapter and VoucherAdapter each show that same list in their own
 * RecyclerView. A LoadMainDialog covers the screen from initWidget until the data or a network
 * error arrives. The go button opens RechargeActivity when AppConfig.isLogin is set, and
 * LoginActivity otherwise.
 */
package com.dorvatra.caricature.view.activity.newadd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.VoucherAdapter;
import com.dorvatra.caricature.adapter.sheetAdapter;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.RechargeActivity;
import com.dorvatra.caricature.view.widget.DividerItemDecoration;
import com.dorvatra.caricature.view.widget.LoadMainDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.VoucherEntity;
import com.dorvatra.factory.iview.activity.IRechargeFlowView;
import com.dorvatra.factory.presenter.activity.RechargeFlowPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RechargeFlowActivity extends BaseActivity implements View.OnClickListener, IRechargeFlowView {

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerViewVoucher;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.image_back)
    ImageView imageViewBack;
    @BindView(R.id.go)
    TextView textViewRecharge;
    LoadMainDialog loadMainDialog;
    sheetAdapter adapter;
    VoucherAdapter voucherAdapter;

    /**
     * Starts as an empty list so both adapters have something to show before the response arrives.
     */
    List<VoucherEntity> data = new ArrayList<>();
    private RechargeFlowPresenter presenter;

    @Override
    protected void initWidows() {
        super.initWidows();
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge_flow;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Shown before the presenter is created and the request sent. setVoucherEntity or
        // netError dismisses it.
        loadMainDialog = new LoadMainDialog(RechargeFlowActivity.this);
        loadMainDialog.show();
        // The presenter must exist before initData calls getData on it.
        presenter = new RechargeFlowPresenter(this);
        imageViewBack.setOnClickListener(this);
        textViewRecharge.setOnClickListener(this);
        initView();
    }

    private void initView() {
        // Both lists use a vertical LinearLayoutManager, but only this one draws a
        // DividerItemDecoration between its rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new sheetAdapter(this, data);
        recyclerView.setAdapter(adapter);

        recyclerViewVoucher.setLayoutManager(new LinearLayoutManager(this));
        // Given the same list object as the sheet adapter, so both lists show the same items.
        voucherAdapter = new VoucherAdapter(this, data);
        recyclerViewVoucher.setAdapter(voucherAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getData();
    }

    @Override
    public void netError() {
        ToastUtil.customToastView("网络错误");
        // The isShowing check skips a dialog that is already closed, for example if both callbacks
        // arrive.
        if (loadMainDialog != null && loadMainDialog.isShowing()) {
            loadMainDialog.dismiss();
        }
    }

    @Override
    public void setVoucherEntity(List<VoucherEntity> data) {
        // Replacing the field does not reach the adapters, which still hold the first empty list;
        // setNewData is what hands them the new one.
        this.data = data;
        adapter.setNewData(data);
        voucherAdapter.setNewData(data);
        if (loadMainDialog != null && loadMainDialog.isShowing()) {
            loadMainDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.go:
                // isLogin is read when the button is tapped, so a login completed before the next
                // tap sends the user to RechargeActivity.
                if (AppConfig.isLogin) {
                    startActivity(new Intent(RechargeFlowActivity.this, RechargeActivity.class));
                } else {
                    startActivity(new Intent(RechargeFlowActivity.this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
