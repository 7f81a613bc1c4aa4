/*
 * Drives a work detail screen, sending wType or pType "20" with the work requests. getData stores
 * the work in workResultData, and giveLike and getRead read it later, so they rely on an earlier
 * successful getData. The other methods each post one request (collection, score, balance, reward,
 * presents) and pass a status "10" result to the view; failures go to netError or showMsg. The uid
 * field is shared and refreshed from AccountData in most methods, while getPresentInfo and
 * addPresentLog use a local uid. One HttpData and one Gson instance serve all requests except
 * getRead, which creates its own HttpData.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PresentInfoResult;
import com.dorvatra.factory.entity.PresentRecordResultData;
import com.dorvatra.factory.entity.WorkDetaltResultData;
import com.dorvatra.factory.iview.activity.IFictionsDetails2Activity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FictionDetails2Presenter implements IFictionDetails2Presenter{

    /**
     * Replaced by every getData response whatever its status; giveLike and getRead read its data
     * and comments directly.
     */
    private WorkDetaltResultData workResultData;
    private PayInfoResultData payInfoResultData;
    private HttpData httpData = new HttpData();
    private Gson gson = new Gson();
    private IFictionsDetails2Activity mView;
    private AccountData accountData;
    /**
     * Overwritten only when user info exists; otherwise it keeps its previous value, which starts
     * empty.
     */
    private String uid = "";
    /**
     * Written by getRead and read again inside its response to fill the chapter's cid.
     */
    private String order = "";

    public FictionDetails2Presenter(IFictionsDetails2Activity mView) {
        this.mView = mView;
        accountData = new AccountData();
    }

    @Override
    public void getData(String workId) {
        if(accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wId", workId);
        map.put("wType", "20");
        httpData.getHttpPostData("api/work", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // The whole body is parsed into the wrapper; status "10" shows the work, and
                // anything else is reported as netError.
                workResultData = gson.fromJson(json, WorkDetaltResultData.class);
                if("10".equals(workResultData.getStatus())){
                    mView.setViewContent(workResultData.getData());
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

    @Override
    public void giveLike(String id, final int position) {
        // Login is checked first, then the comment's isLike at position: "0" sends the like
        // request, any other value shows the already-liked message.
        if(!AppConfig.isLogin){
            mView.showMsg("登录账号才能点赞哦！");
        }else if("0".equals(workResultData.getData().getComments().get(position).getIsLike())){
            if(accountData.getUserinfo() != null){
                uid = accountData.getUserinfo().getId();
            }
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("cId", id);
            httpData.getHttpPostData("api/user/like", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    try {
                        JSONObject jsonData = new JSONObject(json);
                        String status = jsonData.getString("status");
                        jsonData.getString("msg");
                        // Only status "10" notifies the view; other statuses and parse errors show
                        // nothing to the user.
                        if("10".equals(status)){
                            mView.likeSuccess(position);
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
        }else{
            mView.showMsg("你已经点过赞了哦！");
        }
    }

    @Override
    public void addCollection(String wId, String opt) {
        if(!AppConfig.isLogin){
            mView.showMsg("登录账号才能收藏哦！");
        }else{
            if(accountData.getUserinfo() != null){
                uid = accountData.getUserinfo().getId();
            }
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("wId", wId);
            map.put("wType", "20");
            map.put("opt", opt);
            httpData.getHttpPostData("api/user/opt/collection", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    try {
                        JSONObject jsonData = new JSONObject(json);
                        String status = jsonData.getString("status");
                        jsonData.getString("msg");
                        if("10".equals(status)){
                            mView.collectSuccess();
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

    @Override
    public void scoring(String workId, final String score) {
        if(accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("score", score);
        map.put("wId", workId);
        map.put("wType", "20");
        httpData.getHttpPostData("api/user/score", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    jsonData.getString("msg");
                    if("10".equals(status)){
                        // The view gets back the score that was sent, not a value read from the
                        // response.
                        mView.scoringSuccess(score);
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

    @Override
    public void getPayInfo(String wId) {
        if(accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "10");
        map.put("wId", wId);
        map.put("wType", "20");
        httpData.getHttpPostData("api/pay/info", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // Both a non-"10" status and a failed request show the same balance-failed
                // message, not netError.
                payInfoResultData = gson.fromJson(json, PayInfoResultData.class);
                if("10".equals(payInfoResultData.getStatus())){
                    mView.setPayInfo(payInfoResultData);
                }else{
                    mView.showMsg("获取余额失败！");
                }
            }

            @Override
            public void responseFailed() {
                mView.showMsg("获取余额失败！");
            }
        });
    }

    @Override
    public void reward(String workId, String gold) {
        if(accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("gold", gold);
        map.put("wId", workId);
        map.put("wType", "20");
        httpData.getHttpPostData("api/user/reward", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    // msg is shown whether or not the reward succeeded; on success rewardSuccess
                    // receives the requested gold before the message is shown.
                    String msg = jsonData.getString("msg");
                    if("10".equals(status)){
                        mView.rewardSuccess(gold);
                    }
                    mView.showMsg(msg);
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

    @Override
    public void getRead() {
        if(accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        // An empty hid starts reading at order "1", otherwise reading resumes at hid; example: hid
        // "" -> "1", hid "12" -> "12".
        if("".equals(workResultData.getData().getWork().getHid())){
            order = "1";
        }else{
            order = workResultData.getData().getWork().getHid();
        }
        // This local instance shadows the field, so each getRead call posts through a fresh
        // HttpData.
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "20");
        map.put("order", order);
        map.put("pid", workResultData.getData().getWork().getId());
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
                        // cid, pid and uid are filled from the request values, because the parsed
                        // chapter data is not read for them.
                        chapterData.setCid(order);
                        chapterData
                                .setPid(workResultData.getData().getWork().getId());
                        chapterData.setUid(finalUid);
                        mView.intentRead(chapterData);
                    }else{
                        String msg = jsonDta.getString("msg");
                        mView.showMsg(msg);
                    }
                } catch (JSONException e) {
                    mView.netError();
                    e.printStackTrace();
                }
            }

            @Override
            public void responseFailed() {
                mView.netError();
            }
        });
    }

    @Override
    public void getPresentRecord(String pid) {
        Map<String, String> map = new HashMap<>();
        // No uid is sent here; the record is looked up only by pid and pType "20".
        map.put("pid", pid);
        map.put("pType", "20");
        httpData.getHttpPostData("api/user/reward/getPresentRecord", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                PresentRecordResultData mData = gson.fromJson(json, PresentRecordResultData.class);
                if("10".equals(mData.getStatus())){
                    mView.setPresentRecordEntity(mData.getData());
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

    @Override
    public void getPresentInfo() {
        String uid = "";
        if(accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        httpData.getHttpPostData("api/user/reward/getPresents", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                PresentInfoResult mData = gson.fromJson(json, PresentInfoResult.class);
                // On status "10" both the user's gold and the present list are set; any other
                // status shows netError.
                if("10".equals(mData.getStatus())){
                    mView.setUserGold(mData.getData().getUserGold());
                    mView.setPresentInfoEntity(mData.getData().getPresentInfo());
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

    @Override
    public void addPresentLog(String presentId, final int num, String pid) {
        String uid = "";
        if(accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }

        // Object values let num and pType go as integers, unlike the string-only maps of the other
        // requests.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("presentId", presentId);
        map.put("num", num);
        map.put("pType", 20);
        map.put("pid", pid);
        httpData.getHttpPostData("api/user/reward/addPresentLog", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData  = new JSONObject(json);
                    String status = jsonData.getString("status");
                    String msg = jsonData.getString("msg");
                    // msg is shown on both branches; on success the same msg, not num, is also
                    // passed to rewardSuccess.
                    if("10".equals(status)){
                        mView.showMsg(msg);
                        mView.rewardSuccess(msg);
                    }else{
                        mView.showMsg(msg);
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
