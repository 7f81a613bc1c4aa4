/*
 * Posts a user's comment on a work and reports the outcome to the view; when logged out, only a
 * message is shown and nothing is sent.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.iview.fragment.IEmotionFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EmotionPresenter implements IEmotionPresenter {
    private IEmotionFragment mView;
    private AccountData accountData = new AccountData();
    private HttpData httpData = new HttpData();

    public EmotionPresenter(IEmotionFragment view) {
        mView = view;
    }

    @Override
    public void addComments(String cId, String wId, String wType, String content) {
        if (!AppConfig.isLogin) {
            mView.showMsg("登录账户后才能评论哦！");
        } else {
            // uid stays empty when no user info is stored, even though the login flag is set.
            String uid = "";
            if (accountData.getUserinfo() != null) {
                uid = accountData.getUserinfo().getId();
            }
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("cId", cId);
            map.put("wId", wId);
            map.put("wType", wType);
            map.put("content", content);
            httpData.getHttpPostData("api/user/evaluate", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    try {
                        // status and msg are both read before branching, so a body without msg
                        // throws JSONException and is only logged, even with status "10". On "10"
                        // the view is told of success and shown the server's msg; any other status
                        // shows a fixed message instead of msg.
                        JSONObject jsonData = new JSONObject(json);
                        String status = jsonData.getString("status");
                        String msg = jsonData.getString("msg");
                        if ("10".equals(status)) {
                            mView.commentSuccess();
                            mView.showMsg(msg);
                        } else {
                            mView.showMsg("输入内容不合法……");
                        }
                    } catch (JSONException e) {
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
}
