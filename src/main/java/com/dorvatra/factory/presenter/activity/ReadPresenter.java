/*
 * Loads reading chapters by number and pays for locked ones, driving the reader view. getData
 * posts type "20", the uid, the chapter number cid and the view's pid to the chapter endpoint. It
 * decodes the data object into ChapterData, stamps it with cid, pid and uid, and records its id in
 * AppConfig through setsID. payRead needs a login and posts a consume request built from the
 * view's pid, oid and price plus that recorded id. On status "10" it reloads chapter oid through
 * getData, with AppConfig.isPayRead as the type and the same position. Server messages appear as
 * toasts.
 */
package com.dorvatra.factory.presenter.activity;

import android.util.Log;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.iview.activity.IReadActivity;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadPresenter implements IReadPresenter {
    private IReadActivity mView;
    /**
     * Last chapter decoded by getData; each accepted response replaces it.
     */
    ChapterData chapterData;//章节
    /**
     * A field rather than a local, so the uid found by one call is kept for later calls and is
     * also stamped into each ChapterData.
     */
    String uid = "";
    private String sid;
    private AccountData accountData;

    public ReadPresenter(IReadActivity view) {
        mView = view;
        accountData = new AccountData();
    }

    @Override
    public void getData(String type, final int cid, final int position) {

        if (AppConfig.isLogin && accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();

        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("type", "20");
        map.put("uid", uid);
        map.put("order", "" + cid);
        map.put("pid", mView.getPid());

        httpData.getHttpPostData("api/chapter", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonDta = new JSONObject(json);
                    String status = jsonDta.getString("status");
                    if ("10".equals(status)) {
                        chapterData = new Gson().fromJson(jsonDta.getString("data"), ChapterData.class);
                        chapterData.setCid("" + cid);
                        chapterData.setPid(mView.getPid());
                        chapterData.setUid(uid);
                        sid = chapterData.getId();
                        AppConfig.setsID(sid);
                        // Only an isFree of "1" is held back from a logged-out reader, who is sent
                        // to login instead. "2" and any other value, null included, go straight to
                        // setData.
                        if ("1".equals(chapterData.getIsFree())) {
                            if (AppConfig.isLogin) {
                                mView.setData(chapterData, type, position);
                            } else {
                                mView.intentLogin();
                            }
                        } else if ("2".equals(chapterData.getIsFree())) {
                            mView.setData(chapterData, type, position);
                        } else {
                            mView.setData(chapterData, type, position);
                        }

                    } else {
                        String msg = jsonDta.getString("msg");
                        ToastUtil.customToastView(msg);
                    }

                } catch (JSONException e) {
                    // A malformed reply is reported the same way as a failed request.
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

    @Override
    public void payRead(String autoPay, final int position) {

        if (AppConfig.isLogin && accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();
        else {
            mView.intentLogin();
            return;
        }
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wId", mView.getPid());
        map.put("wType", "20");
        map.put("oId", mView.getOid());
        // The view's oid is sent twice, as both oId and order.
        map.put("order", mView.getOid());
        map.put("aPay", autoPay);
        map.put("isGift", "N");
        map.put("gold", mView.getPrice());
        map.put("sId", AppConfig.getsID());
        httpData.getHttpPostData("api/user/consume", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    Log.v("testss", "=========" + status);
                    if ("10".equals(status)) {
                        // getOid must hold a decimal integer here, because a NumberFormatException
                        // from parseInt is not caught by the JSONException handler.
                        getData(AppConfig.isPayRead, Integer.parseInt(mView.getOid()), position);
                    } else {
                        String msg = jsonData.getString("msg");
                        ToastUtil.customToastView(msg);
                        Log.i("tests", msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void responseFailed() {
                ToastUtil.customToastView("网络错误");
            }
        });
    }
}
