/*
 * Pages through the user's reward goods of type "2" for a list view with initial load,
 * pull-to-refresh and load-more. All requests post uid, type and page to one endpoint and parse
 * the body into AwardOtherResultData. page is the next page to fetch. resultData is the list
 * handed to the view: it is replaced by a successful getData or onRefresh and appended to by a
 * non-empty load-more. Load-more therefore relies on one of the first two having succeeded.
 * Failures both call the view's error hook and show a toast.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.AwardCaricatureResultData;
import com.dorvatra.factory.entity.AwardFictionResultData;
import com.dorvatra.factory.entity.AwardOtherResultData;
import com.dorvatra.factory.iview.fragment.IAwardFragment;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AwardPresenter implements IAwardPresenter {

    private IAwardFragment mView;
    /**
     * Read once in the constructor, and only when AppConfig.isLogin is true and user info exists;
     * otherwise every request sends an empty uid.
     */
    private String uid="";
    /**
     * Next page to request. Example: getData succeeds and sets page to 2. A load-more with items
     * requests 2 and sets 3. Refresh then requests 1 and sets page back to 2.
     */
    private int page = 1;
    private AccountData accountData ;
    AwardFictionResultData mData ;
    AwardCaricatureResultData datas ;
    /**
     * Accumulated list passed to setData, setRefresh and setLoad.
     */
    AwardOtherResultData resultData ;

    public AwardPresenter(IAwardFragment view){
        this.mView = view ;
        accountData = new AccountData();
        if (AppConfig.isLogin && accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
    }

    /**
     * 获取默认列表数据
     */
    @Override
    public void getData() {
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "2");
        map.put("page", page + "");
        httpData.getHttpPostData("api/user/reward/getUserRewardGoods", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                resultData = new Gson().fromJson(json, AwardOtherResultData.class);
                if ("10".equals(resultData.getStatus())){
                    // After page 1 is shown, load-more continues from page 2.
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
        // Refresh always starts from page 1, whatever page load-more had reached.
        page = 1 ;
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "2");
        map.put("page", page + "");
        httpData.getHttpPostData("api/user/reward/getUserRewardGoods", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                AwardOtherResultData data = new Gson().fromJson(json, AwardOtherResultData.class);
                if ("10".equals(data.getStatus())){
                    page = 2 ;
                    // Replaced only when status is "10", so earlier items survive a failed
                    // refresh.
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
        map.put("type", "2");
        map.put("page", page + "");
        httpData.getHttpPostData("api/user/reward/getUserRewardGoods", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                AwardOtherResultData data = new Gson().fromJson(json, AwardOtherResultData.class);
                if ("10".equals(data.getStatus())) {
                    // An empty page stops paging: page is not incremented and isLast tells the
                    // view the list has ended.
                    if (data.getData().size() != 0) {
                        page++;
                        // New items are added to the kept list, and setLoad gets the whole list.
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
