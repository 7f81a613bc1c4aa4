/*
 * Logs a user in through two chained network calls and reports the outcome to the login screen.
 * Login posts the phone and password from the view to the login endpoint. On status "10" it passes
 * the returned uid, with the same credentials, to AccountData to fetch the account details. Only
 * when that second call succeeds is the global AppConfig.isLogin flag set and the view told of
 * success. A server rejection reaches the view as the server's msg, while transport failures and
 * unparsable JSON both go to netWorkError.
 */
package com.dorvatra.factory.presenter.activity;

import android.util.Log;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.IAccountHttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.UserInfoData;
import com.dorvatra.factory.iview.activity.ILoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements ILoginPresenter {
    private ILoginActivity mView;
    /**
     * Created once per presenter and reused for the user-info lookup after each accepted login.
     */
    private AccountData accountData;

    public LoginPresenter(ILoginActivity view) {
        mView = view;
        accountData = new AccountData();
    }


    @Override
    public void Login() {
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("account", mView.getPhone());
        map.put("pwd", mView.getPwd());
        httpData.getHttpPostData("api/user/login", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    if ("10".equals(status)) {
                        String uid = jsonData.getString("data");
                        // getPhone and getPwd are read from the view again here, so the values
                        // used are whatever the view holds when the first response arrives.
                        accountData.getHttpUserInfo(mView.getPhone(), mView.getPwd(), uid, new IAccountHttpData.responseCurrentAccountInfo() {
                            @Override
                            public void onSuccess(UserInfoData account) {
                                AppConfig.isLogin = true;
                                mView.loginSucces();
                            }

                            @Override
                            public void onFailed() {
                                mView.netWorkError();
                            }
                        });
                    } else {
                        String msg = jsonData.getString("msg");
                        mView.loginError(msg);
                        Log.i("TESTSS", msg);
                    }
                } catch (JSONException e) {
                    mView.netWorkError();
                    e.printStackTrace();
                }
            }

            @Override
            public void responseFailed() {
                mView.netWorkError();
            }
        });
    }
}
