/*
 * Pages through a consume list for the view's type. getData loads the page held in page, which
 * starts at 1, onRefresh reloads page 1, and onLoadMoreRequested appends the next page to the
 * stored result. page holds the number of the next page to request: each successful getData or
 * refresh sets it to 2, and each non-empty extra page adds one. resultData is the list the view
 * shows, so a load-more needs an earlier successful getData or onRefresh. Errors appear as toasts,
 * and refresh and load-more errors also notify the view.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.HistoryResultData;
import com.dorvatra.factory.iview.fragment.IHistoryFragment;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HistoryPresenter implements IHistoryPresenter {
    /**
     * Number of the next page to send.
     */
    private int page=1;
    private IHistoryFragment mView;
    private HistoryResultData resultData;
    private AccountData accountData;
    /**
     * Empty unless logged in with stored user info; an empty uid is then sent.
     */
    private String uid = "";
    public HistoryPresenter(IHistoryFragment mView) {
        this.mView = mView;
        accountData = new AccountData();
        if(AppConfig.isLogin && accountData.getUserinfo()!=null){
            uid = accountData.getUserinfo().getId();
        }
    }

    public void getData(){
        HttpData httpData = new HttpData();
        Map<String,String> map = new HashMap<>();
        map.put("opt",mView.getType());
        map.put("uid",uid);
        map.put("page",""+page);

        httpData.getHttpPostData("api/user/consume/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                resultData = new Gson().fromJson(json,HistoryResultData.class);
                if("10".equals(resultData.getStatus())) {
                    // Whatever page was sent, the next load-more asks for page 2.
                    page=2;
                    mView.setData(resultData);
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

    public void onRefresh() {//刷新
        // Reset before the request is built, so it asks for page 1.
        page = 1;

        HttpData httpData = new HttpData();
        Map<String,String> map = new HashMap<>();
        map.put("opt",mView.getType());
        map.put("uid",uid);
        map.put("page",""+page);

        httpData.getHttpPostData("api/user/consume/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                HistoryResultData data = new Gson().fromJson(json,HistoryResultData.class);
                if("10".equals(data.getStatus())) {
                    page = 2;
                    // The stored list is replaced only on success, so a failed refresh keeps the
                    // old entries.
                    resultData = data;
                    mView.setRefresh(resultData);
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

    public void onLoadMoreRequested() {//加载

        HttpData httpData = new HttpData();
        Map<String,String> map = new HashMap<>();
        map.put("opt",mView.getType());
        map.put("uid",uid);
        // After a refresh page is 2; a reply with items appends them and makes it 3, while an
        // empty reply calls isLast and keeps it at 2.
        map.put("page",""+page);

        httpData.getHttpPostData("api/user/consume/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                HistoryResultData data = new Gson().fromJson(json,HistoryResultData.class);
                if("10".equals(data.getStatus())) {
                    // An empty page leaves page unchanged, so the next load-more asks for the same
                    // page again.
                    if(data.getData().size()!=0){
                        page++;
                        // Appends into the stored result's list, so the view gets the full list
                        // and not only the new page.
                        resultData.getData().addAll(data.getData());
                        mView.setLoad(resultData);
                    }else{
                        mView.isLast();
                    }
                }else{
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
