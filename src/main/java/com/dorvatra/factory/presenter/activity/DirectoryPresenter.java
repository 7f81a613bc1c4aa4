/*
 * Loads a work's chapter table from "api/work/table", hands it to the view, and lets the view
 * reverse its order or open a chapter. getData has to succeed before updateOrder or intentRead can
 * do anything, because it fills resultData and both of those read it. intentRead checks the
 * chapter's isFree and isPay flags and the login state. It then either fetches the chapter through
 * getRead or sends the user to login. getRead posts to "api/chapter" and passes the parsed
 * chapter, with the chapter's current list index, to the view.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.DirecotryResultData;
import com.dorvatra.factory.iview.activity.IDirectoryActivity;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectoryPresenter implements IDirectoryPresenter{

    private IDirectoryActivity mView;
    /**
     * Last chapter table from getData; updateOrder reverses its chapter list in place, and
     * intentRead and getRead index into it by position.
     */
    private DirecotryResultData resultData;
    private AccountData accountData;

    public DirectoryPresenter(IDirectoryActivity mView) {
        this.mView = mView;
        accountData = new AccountData();
    }

    @Override
    public void getData() {
        // When no user info is stored an empty uid is sent, so the table can still be requested
        // without a login.
        String uid = "";
        if(accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wType", mView.getType());
        map.put("wId", mView.getWorkId());
        // Always requested ascending; the other order comes from reversing the list locally in
        // updateOrder, not from a new request.
        map.put("sort", "ASC");
        httpData.getHttpPostData("api/work/table", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    // Only status "10" replaces resultData; any other status shows the server's
                    // msg as a toast and leaves the previous table as it was.
                    if("10".equals(status)){
                        Gson gson = new Gson();
                        resultData = gson.fromJson(jsonData.getString("data"),
                                DirecotryResultData.class);
                        mView.setData(resultData);
                    }else{
                        String msg = jsonData.getString("msg");
                        ToastUtil.customToastView(msg);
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

    @Override
    public void updateOrder() {
        if(resultData == null || resultData.equals("")){
            return;
        }
        // Reverses the same list object in place, so positions the view sends to intentRead
        // afterwards refer to the new order; a second call restores ascending.
        Collections.reverse(resultData.getChapters());
        mView.setData(resultData);
    }

    @Override
    public void intentRead(final int position) {
        // Checked in this order: isFree "0" opens directly; isPay "0" opens only when logged in;
        // isPay "2" always goes to login; anything else opens. Example: isFree "1", isPay "0",
        // logged out -> intentLogin.
        if("0".equals(resultData.getChapters().get(position).getIsFree())){
            getRead(position);
        }else if("0".equals(resultData.getChapters().get(position).getIsPay())){
            if(AppConfig.isLogin){
                getRead(position);
            }else{
                mView.intentLogin();
            }
        }else if("2".equals(resultData.getChapters().get(position).getIsPay())){
            mView.intentLogin();
        }else{
            getRead(position);
        }
    }

    private void getRead(final int position){
        String uid = "";
        if(accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("type", mView.getType());
        map.put("uid", uid);
        // Keep the chapter itself, so the response still finds it if the list is reversed meanwhile.
        final Object chapter = resultData.getChapters().get(position);
        // The chapter's order is what the server uses to find it, and the response later copies
        // the same value into cid.
        final String order = resultData.getChapters().get(position).getOrder();
        map.put("order", order);
        map.put("pid", mView.getWorkId());
        // uid is reassigned above, so the callback needs this unchanged copy.
        final String finalUid = uid;
        httpData.getHttpPostData("api/chapter", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonDta = new JSONObject(json);
                    String status = jsonDta.getString("status");
                    if("10".equals(status)){
                        Gson gson = new Gson();
                        ChapterData chapterData = gson
                                .fromJson(jsonDta.getString("data"), ChapterData.class);
                        chapterData.setCid(order);
                        chapterData.setPid(mView.getWorkId());
                        chapterData.setUid(finalUid);
                        // indexOf matches by equals; when the chapter is no longer found (-1) the
                        // original position is used. Example: 10 chapters, position 2, list
                        // reversed before the reply -> index 7.
                        int index = resultData.getChapters().indexOf(chapter);
                        mView.intentRead(chapterData, index < 0 ? position : index);
                    }else{
                        String msg = jsonDta.getString("msg");
                        ToastUtil.customToastView(msg);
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
