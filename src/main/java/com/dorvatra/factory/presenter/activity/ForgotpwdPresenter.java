/*
 * Drives a password reset in two steps that read their inputs from the view at call time. senCode
 * posts the phone to api/user/code, and uodatePwd checks the two passwords locally before posting
 * phone, code and new password to api/user/pwd/reset. Status "10" reports success; any other
 * status shows the server msg through sendCodeError, while transport failures and unparsable
 * replies call netWork.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.iview.activity.IForgotpwdActivity;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码
 */

public class ForgotpwdPresenter implements IForgotpwdPresenter {
    private IForgotpwdActivity mView;

    public ForgotpwdPresenter(IForgotpwdActivity view) {
        mView = view;
    }

    public void senCode() {
        // Only an empty phone is rejected here; any other text is sent as is.
        if ("".equals(mView.getPhone())) {
            mView.phoneError();
        } else {
            HttpData httpData = new HttpData();
            Map<String, String> map = new HashMap<>();
            map.put("phone", mView.getPhone());
            map.put("type", "20");
            httpData.getHttpPostData("api/user/code", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    try {
                        JSONObject jsonData = new JSONObject(json);
                        String status = jsonData.getString("status");
                        String msg = jsonData.getString("msg");
                        if ("10".equals(status)) {
                            mView.sendCodeSuccess(msg);
                        } else {
                            mView.sendCodeError(msg);
                        }
                    } catch (JSONException e) {
                        mView.netWork();
                        e.printStackTrace();
                    }
                }

                @Override
                public void responseFailed() {
                    mView.netWork();
                }
            });
        }
    }

    public void uodatePwd() {
        // Equality is checked first, so a mismatched pair gets the mismatch message even if both
        // are short. A matching pair under 8 characters, for example 7, gets the length message.
        if (!mView.getNewPwd().equals(mView.getOkPwd())) {
            ToastUtil.customToastView("两次密码不一致");
        } else if (mView.getNewPwd().length() < 8 || mView.getOkPwd().length() < 8) {
            ToastUtil.customToastView("请输入8-16位长度的密码");
        } else {
            HttpData httpData = new HttpData();
            Map<String, String> map = new HashMap<>();
            // The code is sent without a local emptiness check.
            map.put("phone", mView.getPhone());
            map.put("code", mView.getCode());
            map.put("pwd", mView.getNewPwd());
            httpData.getHttpPostData("api/user/pwd/reset", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    try {
                        JSONObject jsonData = new JSONObject(json);
                        String status = jsonData.getString("status");
                        if ("10".equals(status)) {
                            mView.updateSuccess();
                        } else {
                            // Reset errors reuse sendCodeError to show the server's msg.
                            String msg = jsonData.getString("msg");
                            mView.sendCodeError(msg);
                        }
                    } catch (JSONException e) {
                        mView.netWork();
                        e.printStackTrace();
                    }
                }

                @Override
                public void responseFailed() {
                    mView.netWork();
                }
            });
        }
    }
}
