/*
 * Wraps the locally stored account in DbManager and refreshes it from the server. getHttpUserInfo
 * posts the uid through HttpData. On a success status it replaces the stored user with the
 * returned one plus the phone and password it was called with; every other outcome ends in the
 * callback's onFailed. Callbacks run on the main thread, where HttpData delivers responses.
 */
package com.dorvatra.factory.data;

import com.dorvatra.factory.db.DbManager;
import com.dorvatra.factory.entity.UserInfoData;
import com.dorvatra.factory.http.HttpUrl;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前账号：本地保存的用户信息(数据库里只存一个用户)，以及从服务器获取用户信息
 */
public class AccountData implements IAccountHttpData {

    /**
     * Each AccountData creates its own DbManager.
     */
    private DbManager dbManager = new DbManager();

    /**
     * 本地保存的用户，没有时返回 null
     */
    public UserInfoData getUserinfo() {
        return dbManager.getUserInfo();
    }

    public void updateUserinfo(UserInfoData userInfoData) {
        dbManager.updateUserInfo(userInfoData);
    }

    public void deleteUserInfo(UserInfoData userInfoData) {
        dbManager.deleteUserInfo(userInfoData);
    }

    /**
     * 登录成功后获取用户信息：把 uid 发给 api/user/info，返回的用户连同手机号和密码保存到本地
     * (替换之前保存的用户)，启动页用它们自动登录。
     */
    public void getHttpUserInfo(final String phone, final String pwd, String uid, final responseCurrentAccountInfo callback) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        new HttpData().getHttpPostData(HttpUrl.API_USER_INFO, map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    // Only status "10" counts as success; a missing status or data field throws
                    // JSONException and also ends in onFailed.
                    if ("10".equals(jsonData.getString("status"))) {
                        JSONObject data = jsonData.getJSONObject("data");
                        // Written into the JSON before parsing so they go into the same
                        // UserInfoData as the server fields.
                        data.put("uPhone", phone);
                        data.put("uPwd", pwd);
                        UserInfoData userInfoData = new Gson().fromJson(data.toString(), UserInfoData.class);
                        // Delete then insert keeps at most one stored user; with none stored yet,
                        // the insert alone runs.
                        UserInfoData stored = dbManager.getUserInfo();
                        if (stored != null) {
                            dbManager.deleteUserInfo(stored);
                        }
                        dbManager.insertUserInfo(userInfoData);
                        callback.onSuccess(userInfoData);
                    } else {
                        callback.onFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailed();
                }
            }

            @Override
            public void responseFailed() {
                callback.onFailed();
            }
        });
    }
}
