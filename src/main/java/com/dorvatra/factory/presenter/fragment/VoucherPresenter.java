/*
 * Loads the user's cash coupons page by page from api/user/cashCoupon/getUsersCashCoupons and
 * passes the coupon list to the view. getData and onRefresh fetch the current page and, on a "10"
 * status, set page to 2. onLoadMoreRequested fetches page and appends the rows to the list in
 * resultData, moving page on only when rows came back. Failures show a toast, and refresh and
 * load-more also notify the view. Load-more expects resultData from an earlier successful getData
 * or onRefresh.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.CashCouponsResultData;
import com.dorvatra.factory.iview.fragment.IVoucherFragment;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class VoucherPresenter implements IVoucherPresenter {
    private IVoucherFragment mView;
    /**
     * Set once at construction when logged in with user info; otherwise sent as the empty string.
     */
    private String uid="";
    CashCouponsResultData resultData;
    /**
     * Next page to request; set to 2 after any successful getData or onRefresh, whatever page was
     * sent.
     */
    private int page=1;
    private AccountData accountData;
    public VoucherPresenter(IVoucherFragment view) {
        this.mView=view;
        accountData =new AccountData();
        if (AppConfig.isLogin&& accountData.getUserinfo()!=null){
            uid= accountData.getUserinfo().getId();
        }
    }

    @Override
    public void getData() {
        HttpData httpData=new HttpData();
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        // page is not reset here, so calling getData after some load-mores requests a later page,
        // yet page still drops back to 2 on success.
        map.put("page",""+page);
        httpData.getHttpPostData("api/user/cashCoupon/getUsersCashCoupons", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                resultData=new Gson().fromJson(json,CashCouponsResultData.class);
                if ("10".equals(resultData.getStatus())){
                    page=2;
                    mView.setData(resultData.getData());
                }else {
                    ToastUtil.customToastView("网络错误！");
                }
            }

            @Override
            public void responseFailed() {
                ToastUtil.customToastView("网络错误");
            }
        });
    }

    @Override
    public void onRefresh() {
        page=1;
        HttpData httpData=new HttpData();
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("page",""+page);
        httpData.getHttpPostData("api/user/cashCoupon/getUsersCashCoupons", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // Parsed into a local so resultData is only replaced when the status is "10".
                CashCouponsResultData data=new Gson().fromJson(json,CashCouponsResultData.class);
                if ("10".equals(data.getStatus())){
                    page=2;
                    resultData=data;
                    mView.setRefresh(resultData.getData());
                }else {
                    mView.refreshError();
                    ToastUtil.customToastView("网络错误");
                }
            }

            @Override
            public void responseFailed() {
                mView.refreshError();
                ToastUtil.customToastView("网络错误");
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        HttpData httpData=new HttpData();
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("page",""+page);
        httpData.getHttpPostData("api/user/cashCoupon/getUsersCashCoupons", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                CashCouponsResultData data=new Gson().fromJson(json,CashCouponsResultData.class);
                if ("10".equals(data.getStatus())){
                    // An empty page means no more coupons; page stays and the view is told it
                    // reached the end.
                    if (data.getData().size()!=0){
                        page++;
                        // The appended list is the same object handed to the view, so earlier
                        // pages stay in it.
                        resultData.getData().addAll(data.getData());
                        mView.setLoad(resultData.getData());
                    }else {
                        mView.isLast();
                    }
                }else {
                    mView.loadError();
                    ToastUtil.customToastView("网络错误");
                }
            }

            @Override
            public void responseFailed() {
                mView.loadError();
                ToastUtil.customToastView("网络错误");
            }
        });
    }

}
