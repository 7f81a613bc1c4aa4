/*
 * Fetches a user's consumption history page by page from api/user/consume/list and hands it to the
 * view. getData and onRefresh load the page held in page, and onLoadMoreRequested appends the next
 * page to the list kept in resultData; all three share that counter. A status of "10" counts as
 * success, while any other status or a failed request shows a toast, and refresh and load-more
 * also notify the view. onLoadMoreRequested expects resultData to have been set by an earlier
 * successful getData or onRefresh.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.RewardHistoryResultData;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RHistoryPresenter implements  IHistoryPresenter {
    private IRHistoryFragment mView;
    /**
     * Taken once at construction, and only when logged in with user info present; otherwise the
     * empty string is sent.
     */
    private String uid="";
    private RewardHistoryResultData resultData;
    /**
     * Next page to request, starting at 1 and advanced only after a successful response, so a
     * failed request is retried with the same number.
     */
    private int page=1;
    private AccountData accountData;
    public RHistoryPresenter(IRHistoryFragment view) {
        this.mView=view;
        accountData=new AccountData();
        if (AppConfig.isLogin && accountData.getUserinfo() != null) {
            uid=accountData.getUserinfo().getId();
        }
    }

    @Override
    public void getData() {
        HttpData httpData=new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("opt", mView.getType());
        map.put("uid", uid);
        // getData does not reset page, so a second call after a success requests page 2 rather
        // than page 1.
        map.put("page", page+"");
        httpData.getHttpPostData("api/user/consume/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                    resultData=new Gson().fromJson(json,RewardHistoryResultData.class);
                if ("10".equals(resultData.getStatus())) {
                    mView.setData(resultData);
                    page++;
                }else {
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
        // Restarting at 1 makes the refreshed list replace earlier pages; the response is parsed
        // into a local so resultData changes only on success.
        page=1;
        HttpData httpData=new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("opt", mView.getType());
        map.put("uid", uid);
        map.put("page", page+"");
        httpData.getHttpPostData("api/user/consume/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                RewardHistoryResultData data=new Gson().fromJson(json,RewardHistoryResultData.class);
                if ("10".equals(data.getStatus())) {
                    resultData=data;
                    mView.setRefresh(resultData);
                    page++;
                }else {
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
        HttpData httpData=new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("opt", mView.getType());
        map.put("uid", uid);
        map.put("page", page+"");
        httpData.getHttpPostData("api/user/consume/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                RewardHistoryResultData data=new Gson().fromJson(json,RewardHistoryResultData.class);
                if ("10".equals(data.getStatus())) {
                    // An empty page marks the end: page stays put and the view is told it reached
                    // the last item.
                    if (data.getData().size() != 0) {
                        page++;
                        // Appending to the kept list and passing that same object keeps every
                        // loaded page in one list, e.g. pages 1 and 2 of 10 rows each give 20
                        // rows.
                        resultData.getData().addAll(data.getData());
                        mView.setLoad(resultData);
                    } else {
                        mView.isLast();
                    }
                }else {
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
