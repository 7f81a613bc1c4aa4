/*
 * Validates the registration form and posts phone, name and password to the register endpoint,
 * passing the server's message back to the view.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.iview.activity.IRegNameActivity;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegNamePresenter implements IRegNamePresenter {
    private IRegNameActivity mView;

    public RegNamePresenter(IRegNameActivity mView) {
        this.mView = mView;
    }

    public void Reg() {
        // The match check runs first, so a short password that differs from its confirmation
        // reports the mismatch, not the length.
        if (!mView.getNewPwd().equals(mView.getokPwd())) {
            ToastUtil.customToastView("两次密码不一致");
        } else if (mView.getNewPwd().length() < 8 || mView.getokPwd().length() < 8) {
            ToastUtil.customToastView("请输入8-16位长度的密码");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("phone", mView.getPhone());
            map.put("name", mView.getName());
            map.put("pwd", mView.getNewPwd());
            HttpData httpData = new HttpData();
            httpData.getHttpPostData("api/user/register", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    try {
                        JSONObject jsonData = new JSONObject(json);
                        // getString throws JSONException when status or msg is absent, which lands
                        // in the catch below and reports a generic network error through regError.
                        String status = jsonData.getString("status");
                        String msg = jsonData.getString("msg");
                        if ("10".equals(status)) {
                            mView.regSuccess(msg);
                        } else {
                            mView.regError(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        mView.regError("网络错误");
                    }
                }

                @Override
                public void responseFailed() {
                    // A transport failure only shows a toast; the view gets no regError call.
                    ToastUtil.customToastView("网络错误");
                }
            });
        }
    }

}
