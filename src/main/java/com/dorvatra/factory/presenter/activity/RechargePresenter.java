/*
 * Loads the recharge fee list and places payment orders for the view, posting form maps through
 * HttpData and parsing replies with Gson. getPayInfo hands the fee list to the view together with
 * the stored user's name and avatar. payOrder sends the chosen fee and coupon and passes the order
 * reply to the view's pay method. Both read the user id from AccountData at call time and route
 * any non-success reply or transport failure to netError.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PayResultData;
import com.dorvatra.factory.iview.activity.IRechargeActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RechargePresenter implements IRechargePresenter {

    private HttpData httpData;
    private AccountData accountData;
    private IRechargeActivity mView;
    private Gson gson;
    /**
     * Starts empty and is overwritten only when AccountData has a user, so with nobody stored the
     * last id seen, or the empty string, is sent.
     */
    private String uid;

    /**
     * Hold the most recently parsed replies; each response replaces them.
     */
    private PayInfoResultData payInfoResultData;
    private PayResultData payResultData;

    public RechargePresenter(IRechargeActivity mView) {
        httpData = new HttpData();
        gson = new Gson();
        accountData = new AccountData();
        this.mView = mView;

        uid = "";
    }

    public void getPayInfo() {
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "20");
        httpData.getHttpPostData("api/pay/info", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                payInfoResultData = gson.fromJson(json, PayInfoResultData.class);
                // Only the status string "10" counts as success; any other value, including a
                // missing one, goes to netError.
                if ("10".equals(payInfoResultData.getStatus())) {
                    if (accountData.getUserinfo() != null) {
                        mView.setViewContent(payInfoResultData, accountData.getUserinfo().getuName(), accountData.getUserinfo().getuAvatar());
                    } else {
                        // With no stored user the fee list is still shown, with null name and
                        // avatar.
                        mView.setViewContent(payInfoResultData, null, null);
                    }
                } else {
                    mView.netError();
                }

            }

            @Override
            public void responseFailed() {
                mView.netError();
            }
        });
    }

    public void payOrder(final int feeId, final int totalFee) {
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("feeId", String.valueOf(feeId));
        map.put("totalFee", String.valueOf(totalFee));
        // The coupon id is read from the view at call time and sent as given, alongside the fee id
        // and amount converted to decimal strings.
        map.put("userCashCouponId", mView.getUserCashCouponId());
        httpData.getHttpPostData("api/wx/oppo/pay", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                payResultData = gson.fromJson(json, PayResultData.class);
                if ("10".equals(payResultData.getStatus())) {
                    mView.pay(payResultData);
                } else {
                    mView.netError();
                }
            }

            @Override
            public void responseFailed() {
                mView.netError();
            }
        });
    }

}
