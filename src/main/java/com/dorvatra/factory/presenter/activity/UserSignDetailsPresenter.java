/*
 * Fetches the current user's sign-in details and submits a new sign-in. Each is one POST whose
 * only parameter is the user id, read from AccountData when the method is called. Results come
 * back through OnResponseListener callbacks. A status of "10" leads to the view setters or a
 * message. Any other status, a failed request, or unparsable JSON in getSign ends in
 * mView.netError().
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.UserSignDetailsResultData;
import com.dorvatra.factory.iview.activity.IUserSignDetailActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSignDetailsPresenter implements IUserSignLogsPresenter {

    private IUserSignDetailActivity mView ;
    private HttpData httpData ;
    private Gson gson ;
    /**
     * Holds the last parsed detail response and is overwritten by each successful getData
     * callback.
     */
    private UserSignDetailsResultData mData ;
    private AccountData accountData ;

    public UserSignDetailsPresenter(IUserSignDetailActivity view){
        this.mView = view ;
        httpData = new HttpData();
        gson = new Gson();
        accountData = new AccountData();
    }

    /**
     * 获取签到详情
     */
    @Override
    public void getData() {
        // uid starts empty, so the request still goes out, with an empty id, when no user info is
        // stored.
        String uid = "";
        if (accountData.getUserinfo()!= null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        httpData.getHttpPostData("api/user/reward/getUserSignDetail", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // Gson maps the whole body onto UserSignDetailsResultData. Only status "10" goes
                // on to the five view setters, called in this order: sign list, date, month, today
                // flag, three-day map.
                mData = gson.fromJson(json, UserSignDetailsResultData.class);
                if ("10".equals(mData.getStatus())){
                    mView.setUserSignDetailsDataEntity(mData.getData().getSignList());
                    mView.setDate(mData.getData().getDate());
                    mView.setMonth(mData.getData().getMonth());
                    mView.setTodayIfLogin(mData.getData().isTodayIfLogin());
                    mView.setThreeDayMapEntity(mData.getData().getThreeDayMap());
                }else{
                    mView.netError();
                }
            }

            @Override
            public void responseFailed() {
                mView.netError();
            }
        });
    }

    /**
     * 添加签到
     */
    public void getSign (){
        String uid = "";
        if (accountData.getUserinfo()!= null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        httpData.getHttpPostData("api/user/reward/addUserSign", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    // Only status and msg are read here. A missing key throws JSONException, and
                    // the catch turns that into netError.
                    JSONObject jsonDta = new JSONObject(json);
                    String status = jsonDta.getString("status");
                    if ("10".equals(status)){
                        String msg = jsonDta.getString("msg");
                        mView.showMsg(msg);
                    }else{
                        mView.netError();
                    }
                } catch (JSONException e) {
                    mView.netError();
                    e.printStackTrace();
                }
            }

            @Override
            public void responseFailed() {
                mView.netError();
            }
        });
    }
}
