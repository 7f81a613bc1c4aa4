/*
 * Pages through the user's reward goods of type "1" for a list view with initial load,
 * pull-to-refresh and load-more. Each request posts uid, type and page to the same endpoint. page
 * is the next page to fetch, and resultData is the list the view shows. getData and onRefresh set
 * page to 2 on success and replace resultData. A non-empty load-more appends to resultData and
 * increments page, so it depends on an earlier successful getData or onRefresh having set
 * resultData.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.AwardFictionResultData;
import com.dorvatra.factory.iview.fragment.IAwardFicitionFragment;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AwardFictionPresenter implements IAwardFictionPresenter{
    private IAwardFicitionFragment mView;
    /**
     * Captured only in the constructor, and only when AppConfig.isLogin is true and user info is
     * present; otherwise it is sent empty.
     */
    private String uid="";
    /**
     * Next page to request. Example: after refresh, page is 2. Two load-mores with items request
     * pages 2 and 3 and leave page at 4.
     */
    private int page = 1;
    private AccountData accountData ;
    /**
     * List shared by all three callbacks. It is replaced by getData or refresh and grown by
     * load-more.
     */
    AwardFictionResultData resultData ;
    public AwardFictionPresenter(IAwardFicitionFragment view){
        this.mView = view ;
        accountData = new AccountData();
        if (AppConfig.isLogin && accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
    }

    /**
     * 获取小说礼物数据
     */
    @Override
    public void getData() {
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "1");
        map.put("page", page + "");
        httpData.getHttpPostData("api/user/reward/getUserRewardGoods", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                resultData = new Gson().fromJson(json, AwardFictionResultData.class);
                if ("10".equals(resultData.getStatus())){
                    // The first page is on screen, so the following load-more requests page 2.
                    page = 2 ;
                    mView.setData(resultData.getData());

                }else{
                    ToastUtil.customToastView(resultData.getMsg());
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
        // Set before the request map is built, so the refresh request always carries page 1.
        page = 1 ;
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "1");
        map.put("page", page + "");
        httpData.getHttpPostData("api/user/reward/getUserRewardGoods", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                AwardFictionResultData data = new Gson().fromJson(json, AwardFictionResultData.class);
                if ("10".equals(data.getStatus())){
                    page = 2 ;
                    // The kept list is replaced only on success, so a failed refresh leaves the
                    // old items for the next load-more to extend.
                    resultData = data;
                    mView.setRefresh(resultData.getData());
                }else{
                    mView.refreshError();
                    ToastUtil.customToastView(data.getMsg());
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
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "1");
        map.put("page", page + "");
        httpData.getHttpPostData("api/user/reward/getUserRewardGoods", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                AwardFictionResultData data = new Gson().fromJson(json, AwardFictionResultData.class);
                if ("10".equals(data.getStatus())) {
                    // An empty page leaves page unchanged and calls isLast, so a repeated
                    // load-more requests the same page again.
                    if (data.getData().size() != 0) {
                        page++;
                        // The view receives the full accumulated list, not only the newly fetched
                        // page.
                        resultData.getData().addAll(data.getData());
                        mView.setLoad(resultData.getData());
                    } else {
                        mView.isLast();
                    }
                } else {
                    mView.loadError();
                    ToastUtil.customToastView(data.getMsg());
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
