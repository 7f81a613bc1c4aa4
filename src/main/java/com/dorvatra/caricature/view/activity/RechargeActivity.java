/*
 * Shows the user's avatar, name and gold balance above a two-column grid of recharge amounts, and
 * pays for the amount the user picks. Each onResume asks RechargePresenter for pay info, which
 * comes back through setViewContent, or through netError on failure. Tapping a grid item marks it
 * selected and stores its id and price. The commit button sends these to payOrder, and the order
 * that returns through pay is handed to GameCenterSDK.doSinglePay, whose success reloads the pay
 * info so the balance updates. The cash coupon id from the launching intent reaches the presenter
 * through getUserCashCouponId.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.RechargeAdapter;
import com.dorvatra.caricature.controller.utils.ButtonUtils;
import com.dorvatra.caricature.view.widget.CircleImageView;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.PayInfoItemData;
import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PayItemData;
import com.dorvatra.factory.entity.PayResultData;
import com.dorvatra.factory.iview.activity.IRechargeActivity;
import com.dorvatra.factory.presenter.activity.RechargePresenter;
import com.dorvatra.utils.toast.ToastUtil;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值页
 */

public class RechargeActivity extends BaseActivity implements IRechargeActivity {


    @BindView(R.id.image_user_icon)
    CircleImageView imageUserIcon;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_gold)
    TextView txtGold;
    @BindView(R.id.recycler_money)
    RecyclerView recyclerMoney;
    @BindView(R.id.txt_qq)
    TextView txtQq;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    /**
     * Price of the selected item in the unit the server sends; the total label divides it by 100.
     * It stays 0 until an item is tapped.
     */
    private int price;
    /**
     * Read from the launching intent and handed to the presenter on request; null when the intent
     * carries no such extra.
     */
    private String userCashCouponId;
    private Context mContext;
    private RechargeAdapter rechargeAdapter;
    public static final String ID = "id";

    /**
     * Starts as the empty list handed to the adapter and is replaced in setViewContent by the
     * server's list, so click positions index the items currently shown.
     */
    private List<PayInfoItemData> payInfoItemData = new ArrayList<>();
    private RechargePresenter rechargePresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initView();
    }

    /**
     * Id of the selected item; together with price, 0 marks that nothing has been chosen yet.
     */
    private int id;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The literal key "id" is the same value as the ID constant.
        userCashCouponId = getIntent().getStringExtra("id");
        Log.i("testss", "=========" + userCashCouponId);
        return super.initArgs(bundle);
    }

    @Override
    protected void initData() {
        super.initData();

        // onResume calls getPayInfo on this presenter, so it has to exist before the first resume.
        rechargePresenter = new RechargePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance and the items, for example after
        // returning from payment.
        rechargePresenter.getPayInfo();
    }

    private void initView() {
        mContext = this;
        recyclerMoney.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rechargeAdapter = new RechargeAdapter(mContext, payInfoItemData);
        // The loading view shows while the list is empty; netError swaps it for the empty view.
        rechargeAdapter.setEmptyView(R.layout.view_loading, recyclerMoney);
        recyclerMoney.setAdapter(rechargeAdapter);
        recyclerMoney.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing every flag first keeps exactly one item selected; setNewData then
                // redraws the grid with the new flags.
                reset();
                payInfoItemData.get(position).setSelect(true);
                rechargeAdapter.setNewData(payInfoItemData);

                id = payInfoItemData.get(position).getId();
                price = payInfoItemData.get(position).getPrice();

                // Integer division: a price of 600 shows "6元", and 650 also shows "6元".
                txtTotal.setText(String.valueOf(payInfoItemData.get(position).getPrice() / 100) + "元");
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.rl_commit:
                // Both are 0 only before any item has been tapped.
                if (id == 0 && price == 0) {
                    ToastUtil.customToastView("请选择金额");
                    return;
                }
                // The repeat-tap check is keyed on R.id.txt_pay; a tap judged too soon shows a
                // toast and sends no order.
                if (!ButtonUtils.isDoubleClick(R.id.txt_pay)) {
                    rechargePresenter.payOrder(id, price);
                } else {
                    ToastUtil.customToastView("点击太频繁，请稍后……");
                }

                break;
        }
    }

    @Override
    public void netError() {
        ToastUtil.customToastView("网络错误");
        rechargeAdapter.setEmptyView(R.layout.view_empty, recyclerMoney);
    }

    @Override
    public void setViewContent(PayInfoResultData payInfoResultData, String userName, String userIcon) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_fail);
        Glide.with(mContext)
                .load(userIcon)
                .apply(options)
                .thumbnail(0.5f)
                .into(imageUserIcon);
        txtName.setText(userName);
        // Keeping the field on the same list the adapter shows keeps click positions in step with
        // the grid.
        payInfoItemData = payInfoResultData.getData().getPayInfo();
        txtGold.setText(String.valueOf(payInfoResultData.getData().getuGold()));

        rechargeAdapter.setNewData(payInfoResultData.getData().getPayInfo());

    }


    @Override
    public void pay(PayResultData payResultData) {
        doPay(payResultData.getData());
    }

    @Override
    public void pays(String url) {

    }

    /**
     * Clears the selected flag on every item; with an empty list it does nothing.
     */
    private void reset() {
        for (int i = 0; i < payInfoItemData.size(); i++) {
            payInfoItemData.get(i).setSelect(false);
        }
    }

    @Override
    public String getUserCashCouponId() {
        return userCashCouponId;
    }


    private void doPay(PayItemData payResultData) {
        // The order number, attach value and amount come from the server's order response, as do
        // the description, name and callback URL set below.
        PayInfo payInfo = new PayInfo(payResultData.getOrder(),
                payResultData.getAttach(), payResultData.getAmount());
        payInfo.setProductDesc(payResultData.getProductDesc());
        payInfo.setProductName(payResultData.getProductName());
        payInfo.setUseCachedChannel(false);
        payInfo.setShowCpSmsChannel(false);
        payInfo.setCallbackUrl(payResultData.getCallbackUrl());
        GameCenterSDK.getInstance().doSinglePay(RechargeActivity.this, payInfo, new SinglePayCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                // Reloading after success shows the new gold balance.
                rechargePresenter.getPayInfo();
                Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                // Result code 1004 shows the cancel message and every other code shows the failure
                // message; neither reloads the pay info.
                if (1004 != resultCode) {
                    Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RechargeActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCallCarrierPay(PayInfo payInfo, boolean bySelectSMSPay) {

                Toast.makeText(RechargeActivity.this, "运营商支付", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
