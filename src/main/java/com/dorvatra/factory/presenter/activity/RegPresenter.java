/*
 * Drives the phone verification step of registration: sendCode asks the server to send a code to
 * the view's phone, and toNext posts the code the user typed with the same phone and type "10"
 * before moving on. Both build a fresh HttpData per call and read status and msg from the JSON
 * reply, treating only "10" as success.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.iview.activity.IRegActivity;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegPresenter implements IRegPresenter {
    private IRegActivity mView;

    public RegPresenter(IRegActivity mView) {
        this.mView = mView;
    }

    public void sendCode() {
        HttpData httpData = new HttpData();

        Map<String, String> map = new HashMap<>();
        map.put("phone", mView.getPhone());
        map.put("type", "10");

        httpData.getHttpPostData("api/user/code", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    String msg = jsonData.getString("msg");
                    if ("10".equals(status)) {
                        mView.senCodeSuccess(msg);
                    } else {
                        mView.senCodeError(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable replies and transport failures both call senCodeError with an
                    // empty message, so the view cannot tell them apart by text.
                    mView.senCodeError("");
                }
            }

            @Override
            public void responseFailed() {
                mView.senCodeError("");
            }
        });
    }

    public void toNext() {
        HttpData httpData = new HttpData();

        Map<String, String> map = new HashMap<>();
        map.put("code", mView.getCode());
        map.put("type", "10");
        map.put("phone", mView.getPhone());

        httpData.getHttpPostData("api/user/code/checker", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    String msg = jsonData.getString("msg");
                    if ("10".equals(status)) {
                        // Only a "10" status advances; otherwise the server's msg is reported
                        // through senCodeError, the same callback sendCode uses.
                        mView.intentNext();
                    } else {
                        mView.senCodeError(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Failures in the check step are shown as a toast rather than through the
                    // view.
                    ToastUtil.customToastView("网络错误");
                }
            }

            @Override
            public void responseFailed() {
                ToastUtil.customToastView("网络错误");
            }
        });
    }

}
