/*
 * Pages through the user's reward goods of type "0" for a list view with initial load,
 * pull-to-refresh and load-more. All three requests post uid, type and the current page to the
 * same endpoint. page is the next page to request, and resultData holds the accumulated list. A
 * successful getData or onRefresh sets page to 2, and each non-empty load-more appends to
 * resultData and increments page. Load-more therefore needs a successful getData or onRefresh
 * first, so there is a list to append to.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.AwardCaricatureResultData;
import com.dorvatra.factory.iview.fragment.IAwardCaricatureFragment;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AwardCaricaturePresenter implements IAwardCaricaturePresenter {
    private IAwardCaricatureFragment mView;
    /**
     * Set once in the constructor. It stays empty unless AppConfig.isLogin is true and user info
     * exists, so a later login needs a new presenter.
     */
    private String uid = "";
    /**
     * Next page to request. Example: after getData succeeds, page is 2. A load-more that returns
     * items requests 2 and sets page to 3. An empty one calls isLast and leaves page at 3.
     */
    private int page = 1;
    private AccountData accountData;
    /**
     * Accumulated list shown by the view. Initial load and refresh replace it; load-more appends
     * to it.
     */
    AwardCaricatureResultData resultData ;

    public AwardCaricaturePresenter(IAwardCaricatureFragment view) {
        mView = view;
        accountData = new AccountData();
        if (AppConfig.isLogin && accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
    }

    /**
     * 获取漫画礼物数据
     */
    @Override
    public void getData() {
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "0");
        map.put("page", page + "");
        httpData.getHttpPostData("api/user/reward/getUserRewardGoods", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                resultData = new Gson().fromJson(json, AwardCaricatureResultData.class);
                if ("10".equals(resultData.getStatus())) {
                    // Page 1 has just been shown, so the next load-more asks for page 2.
                    page = 2;
                    mView.setData(resultData.getData());
                } else {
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
        // Reset before the request is built, so refresh always asks for page 1. page stays 1 if
        // the refresh fails.
        page = 1;
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "0");
        map.put("page", page + "");
        httpData.getHttpPostData("api/user/reward/getUserRewardGoods", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                AwardCaricatureResultData data = new Gson().fromJson(json, AwardCaricatureResultData.class);
                if ("10".equals(data.getStatus())) {
                    page = 2;
                    // Only a successful refresh replaces the kept list, so a failed refresh leaves
                    // the earlier pages in place.
                    resultData = data;
                    mView.setRefresh(resultData.getData());
                } else {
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
        map.put("type", "0");
        map.put("page", page + "");
        httpData.getHttpPostData("api/user/reward/getUserRewardGoods", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                AwardCaricatureResultData data = new Gson().fromJson(json, AwardCaricatureResultData.class);
                if ("10".equals(data.getStatus())) {
                    // An empty page means there are no more items. page is not advanced, and the
                    // view is told the list has ended.
                    if (data.getData().size() != 0) {
                        page++;
                        // Appends to the kept list and passes the whole list, not just the new
                        // page, to setLoad.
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
