/*
 * Backs the comic detail screen by posting form maps through HttpData to one endpoint per method
 * and reporting each reply to the IComicDetailsActivity view through callbacks. A reply counts as
 * successful only when its status field is "10". Transport failures and most other statuses go to
 * netError. The user id is read from AccountData on every call, and it is sent empty when no user
 * info is stored. getData keeps the parsed work detail in a field that giveLike later reads, and
 * getPayInfo keeps its last reply the same way.
 */
package com.dorvatra.factory.presenter.activity;

import android.util.Log;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PresentInfoResult;
import com.dorvatra.factory.entity.PresentRecordResultData;
import com.dorvatra.factory.entity.WorkDetaltResultData;
import com.dorvatra.factory.iview.activity.IComicDetailsActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ComicDetailsPresenter implements IComicDetailsPresenter {
    private IComicDetailsActivity mView;
    private HttpData httpData = new HttpData();
    private Gson gson = new Gson();
    /**
     * Last parsed work detail reply. Only getData sets it, and giveLike reads it to check a
     * comment's like flag.
     */
    private WorkDetaltResultData workResultData;
    private AccountData accountData = new AccountData();
    /**
     * Last parsed getPayInfo reply, handed to the view as a whole object.
     */
    private PayInfoResultData payInfoResultData;

    public ComicDetailsPresenter(IComicDetailsActivity view) {
        mView = view;
    }

    @Override
    public void getData(String workId) {
        // Stays empty unless user info is stored. The request is sent either way, so a guest posts
        // a blank uid.
        String uid = "";
        if (accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wId", workId);
        // This is the same wType value that DeletePresenter sends for its non-fiction list, and
        // every work request in this class uses it.
        map.put("wType", "10");
        httpData.getHttpPostData("api/work", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // Parsed into the field rather than a local, so that giveLike can look up comments
                // from this reply.
                workResultData = gson.fromJson(json, WorkDetaltResultData.class);
                // Any status other than "10" is shown as a network error, the same as a transport
                // failure.
                if ("10".equals(workResultData.getStatus())) {
                    mView.setViewContent(workResultData.getData());
                } else {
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
        // Only the local login flag is checked, and no request is made for guests.
        if (!AppConfig.isLogin) {
            mView.showMsg("登录账号才能点赞哦！");
        } else {
            // Reads the comment at position from the last getData reply, so getData must have
            // succeeded before this runs. "0" means the comment is not yet liked; any other value
            // shows the already-liked message without a request.
            if ("0".equals(workResultData.getData().getComments().get(position).getIsLike())) {
                String uid = "";
                if (accountData.getUserinfo() != null){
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
                            String msg = jsonData.getString("msg");
                            // Only status "10" reaches the view. Other statuses and unparsable
                            // replies produce no callback, and the exception is only printed.
                            if ("10".equals(status)) {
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
            } else {
                mView.showMsg("你已经点过赞了哦！");
            }
        }
    }

    @Override
    public void addCollection(String wId, String opt) {
        // Guests get a message and no request is sent.
        if (!AppConfig.isLogin) {
            mView.showMsg("登录账号才能收藏哦！");
        } else {
            String uid = "";
            if (accountData.getUserinfo() != null){
                uid = accountData.getUserinfo().getId();
            }
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("wId", wId);
            map.put("wType", "10");
            // opt is passed through unchanged. DeletePresenter sends "0" to this same endpoint
            // together with a '#'-joined id list.
            map.put("opt", opt);
            httpData.getHttpPostData("api/user/opt/collection", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    try {
                        JSONObject jsonData = new JSONObject(json);
                        String status = jsonData.getString("status");
                        String msg = jsonData.getString("msg");
                        if ("10".equals(status)) {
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
        // Unlike giveLike and addCollection, there is no login check here. A guest's request goes
        // out with an empty uid.
        String uid = "";
        if (accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("score", score);
        map.put("wId", workId);
        map.put("wType", "10");
        httpData.getHttpPostData("api/user/score", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    String msg = jsonData.getString("msg");
                    if ("10".equals(status)) {
                        // The view gets the score the caller sent, not a value read from the
                        // reply.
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
        String uid = "";
        if (accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "10");
        map.put("wId", wId);
        map.put("wType", "10");
        httpData.getHttpPostData("api/pay/info", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                payInfoResultData = gson.fromJson(json, PayInfoResultData.class);
                if ("10".equals(payInfoResultData.getStatus())) {
                    // The whole reply object goes to the view, and it is also kept in
                    // payInfoResultData.
                    mView.setPayInfo(payInfoResultData);
                } else {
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
    public void reward(String workId, final String gold) {
        String uid = "";
        if (accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("gold", gold);
        map.put("wId", workId);
        map.put("wType", "10");
        httpData.getHttpPostData("api/user/reward", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    String msg = jsonData.getString("msg");
                    if ("10".equals(status)) {
                        mView.rewardSuccess(gold);
                    }
                    // The server message is shown whatever the status, so a refused reward still
                    // gives feedback. rewardSuccess runs only for "10".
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
    public void getPresentRecord(String pid) {
        // No uid is sent, so the record is looked up only by pid and the fixed pType.
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("pType", "10");
        httpData.getHttpPostData("api/user/reward/getPresentRecord", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                PresentRecordResultData mData = gson.fromJson(json, PresentRecordResultData.class);
                if ("10".equals(mData.getStatus())) {
                    mView.setPresentRecordEntity(mData.getData());
                } else {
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
        // Fetches both the present list and the user's gold balance in one request.
        String uid = "";
        if (accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        httpData.getHttpPostData("api/user/reward/getPresents", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                PresentInfoResult mData = gson.fromJson(json, PresentInfoResult.class);
                if ("10".equals(mData.getStatus())) {
                    // Both values come from the same reply. The gold balance is stored before the
                    // present list opens the dialog that shows it.
                    mView.setUserGold(mData.getData().getUserGold());
                    mView.setPresentInfoEntity(mData.getData().getPresentInfo());
                } else {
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
    public void addPresentLog(String presentId, int num, String pid) {
        String uid = "";
        if (accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        // Object values let num and pType travel as numbers. The other requests in this class use
        // maps that hold strings only.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("presentId", presentId);
        map.put("num", num);
        map.put("pType", 10);
        map.put("pid", pid);
        httpData.getHttpPostData("api/user/reward/addPresentLog", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                Log.i("testss", "=============" + json);
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    String msg = jsonData.getString("msg");
                    if ("10".equals(status)) {
                        mView.showMsg(msg);
                        // Here rewardSuccess receives the server message rather than a gold
                        // amount, as it does in reward.
                        mView.rewardSuccess(msg);
                    } else {
                        mView.showMsg(msg);
                    }
                } catch (JSONException e) {
                    // Unlike the other JSON callbacks in this class, a parse error here also
                    // reports netError to the view.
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
}
