/*
 * Fetches all cash-coupon information and passes it to the recharge-flow view. getData posts with
 * no parameters and parses the reply into VoucherResultData, kept in data. On status "10" it hands
 * the data to setVoucherEntity. Any other status, or a transport failure, calls netError.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.VoucherResultData;
import com.dorvatra.factory.iview.activity.IRechargeFlowView;
import com.google.gson.Gson;

public class RechargeFlowPresenter implements IRechargeFlowPresenter {
    private HttpData httpData=new HttpData();
    private Gson gson=new Gson();
    private IRechargeFlowView mView;
    VoucherResultData data;
    public RechargeFlowPresenter(IRechargeFlowView view){
        mView=view;
    }
    @Override
    public void getData() {
        // Uses the overload without a parameter map, so no uid is sent with this request.
        httpData.getHttpPostData("api/user/cashCoupon/getAllCashCouponInfo", new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                data=gson.fromJson(json,VoucherResultData.class);
                if ("10".equals(data.getStatus())){
                    mView.setVoucherEntity(data.getData());
                }else {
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
