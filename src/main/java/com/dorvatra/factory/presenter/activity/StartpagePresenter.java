/*
 * Signs the stored user back in. LogIn reads the saved account from AccountData, posts its phone
 * and password to the login endpoint and, on a "10" status, uses the returned id to fetch full
 * user info through AccountData. Only that second success sets AppConfig.isLogin and forwards the
 * newest flag and message count to the view. With no saved account nothing is sent and the view
 * gets no callback.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.IAccountHttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.UserInfoData;
import com.dorvatra.factory.iview.activity.IStartpageActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StartpagePresenter implements IStartpagePresenter {
    private IStartpageActivity mView;
    private AccountData accountData;
    /**
     * Kept in a field so the response callback can reuse the same phone and password for the
     * user-info request.
     */
    private UserInfoData userInfoData;

    public StartpagePresenter(IStartpageActivity activity) {
        mView = activity;
        accountData = new AccountData();
    }

    @Override
    public void LogIn() {
        userInfoData = accountData.getUserinfo();
        if (userInfoData != null) {
            HttpData httpData = new HttpData();
            Map<String, String> map = new HashMap<>();
            map.put("account", userInfoData.getuPhone());
            map.put("pwd", userInfoData.getuPwd());
            httpData.getHttpPostData("api/user/login", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    try {
                        JSONObject jsonData = new JSONObject(json);
                        String status = jsonData.getString("status");
                        // The data field is read as the user id; getString throws if it or status
                        // is missing, and the catch only prints the trace, so the view gets no
                        // call.
                        String uid = jsonData.getString("data");

                        if ("10".equals(status)) {
                            accountData.getHttpUserInfo(userInfoData.getuPhone(), userInfoData.getuPwd(), uid,
                                    new IAccountHttpData.responseCurrentAccountInfo() {
                                        @Override
                                        public void onSuccess(UserInfoData account) {
                                            AppConfig.isLogin = true;
                                            // Only the exact flag "Y" triggers hasNewest; the
                                            // message count is forwarded either way.
                                            if ("Y".equals(account.getHasNewest())){
                                                mView.hasNewest();
                                            }
                                            mView.msgCount(account.getMsgCount());
                                        }

                                        @Override
                                        public void onFailed() {
                                            mView.netWorkError();
                                        }
                                    });
                        }
                    } catch (JSONException e) {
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
}
