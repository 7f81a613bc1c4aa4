/*
 * Loads the current user's sign-in log with one POST carrying the user id and hands the parsed
 * data to the view. The id is read from AccountData on each getData call and is an empty string
 * when no user info exists. Status "10" feeds setUserSignLogsEntity, while any other status or a
 * failed request calls netError.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.UserSignLogsResultData;
import com.dorvatra.factory.iview.activity.IUserSignLogsActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UserSignLogsPresenter implements IUserSignLogsPresenter {

    private IUserSignLogsActivity mView ;
    private HttpData httpData ;
    private Gson gson ;
    private UserSignLogsResultData mData ;
    private AccountData accountData ;

    public UserSignLogsPresenter(IUserSignLogsActivity view){
        this.mView = view ;
        httpData = new HttpData();
        gson = new Gson();
        accountData = new AccountData();
    }

    @Override
    public void getData() {
        // Stays empty when no user info is stored, and the request is still sent.
        String uid = "";
        if (accountData.getUserinfo()!= null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        httpData.getHttpPostData("api/user/reward/getUserSignLogs", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // The whole response is kept in mData, which is overwritten on every successful
                // callback.
                mData = gson.fromJson(json, UserSignLogsResultData.class);
                if ("10".equals(mData.getStatus())){
                    mView.setUserSignLogsEntity(mData.getData());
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
}
