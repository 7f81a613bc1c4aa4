/*
 * Drives a work-detail view for works sent with wType "10": getData loads the work, and the other
 * methods post like, collection, score, pay-info, reward and present requests, reporting results
 * back to the view. Most requests send the current user's id as "uid", or an empty string when
 * AccountData has no user info. A status of "10" is success; most failures end in netError.
 * giveLike reads comment data stored by getData, so a successful getData must come before it.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PresentInfoResult;
import com.dorvatra.factory.entity.PresentRecordResultData;
import com.dorvatra.factory.entity.WorkDetaltResultData;
import com.dorvatra.factory.iview.activity.IComicDetails2Activity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ComicDetails2Presenter implements IComicDetails2Presenter {
    /**
     * One HttpData and one Gson instance are reused by every request this presenter makes.
     */
    private HttpData httpData = new HttpData();
    private Gson gson = new Gson();
    private IComicDetails2Activity mView;
    /**
     * Written by every getData response and read by giveLike to look up a comment's like state by
     * position.
     */
    private WorkDetaltResultData workResultData;
    private PayInfoResultData payInfoResultData;
    /**
     * Queried on each request for the signed-in user's id.
     */
    private AccountData accountData = new AccountData();

    public ComicDetails2Presenter(IComicDetails2Activity view) {
        this.mView = view;
    }

    @Override
    public void getData(String workId) {
        // An anonymous request still carries the "uid" key, with an empty value.
        String uid = "";
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wId", workId);
        map.put("wType", "10");
        httpData.getHttpPostData("api/work", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String body) {
                // Stored before the status check, so it always holds the latest response,
                // successful or not.
                workResultData = gson.fromJson(body, WorkDetaltResultData.class);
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
    public void giveLike(String id, int position) {
        if (!AppConfig.isLogin){
            mView.showMsg("登录账号才能点赞哦！");
        } else {
            // Any value other than "0", null included, takes the already-liked branch and shows a
            // message without a request.
            if ("0"
                    .equals(workResultData.getData().getComments().get(position).getIsLike())) {//没点过赞
                String uid = "";
                if (accountData.getUserinfo() != null) {
                    uid = accountData.getUserinfo().getId();
                }
                Map<String, String> maps = new HashMap<>();
                maps.put("uid", uid);
                maps.put("cId", id);
                httpData.getHttpPostData("api/user/like", maps, new OnResponseListener() {
                    @Override
                    public void responseSuccess(String body) {
                        try {
                            JSONObject jsonData = new JSONObject(body);
                            String status = jsonData.getString("status");
                            String msg = jsonData.getString("msg");
                            // Only status "10" reaches likeSuccess; any other status produces no
                            // callback, and a body missing status or msg throws JSONException,
                            // which is printed and dropped.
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
        // When AppConfig.isLogin is false only a message is shown and no request is sent.
        if (!AppConfig.isLogin){
            mView.showMsg("登录账号才能收藏哦！");
        } else {
            String uid = "";
            if (accountData.getUserinfo() != null) {
                uid = accountData.getUserinfo().getId();
            }
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("wId", wId);
            map.put("wType", "10");
            // The opt value goes to the server unchanged; the view hears collectSuccess only on
            // status "10" and nothing on another status.
            map.put("opt", opt);
            httpData.getHttpPostData("api/user/opt/collection", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String body) {
                    try {
                        JSONObject jsonData = new JSONObject(body);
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
    public void scoring(String workId, String score) {
        String uid = "";
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("score", score);
        map.put("wId", workId);
        map.put("wType", "10");
        httpData.getHttpPostData("api/user/score", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String body) {
                try {
                    JSONObject jsonData = new JSONObject(body);
                    String status = jsonData.getString("status");
                    String msg = jsonData.getString("msg");
                    if ("10".equals(status)) {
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
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "10");
        map.put("wId", wId);
        map.put("wType", "10");
        httpData.getHttpPostData("api/pay/info", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String body) {
                payInfoResultData = gson.fromJson(body, PayInfoResultData.class);
                if ("10".equals(payInfoResultData.getStatus())) {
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
    public void reward(String workId, String gold) {
        String uid = "";
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("gold", gold);
        map.put("wId", workId);
        map.put("wType", "10");
        httpData.getHttpPostData("api/user/reward", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String body) {
                try {
                    JSONObject jsonData = new JSONObject(body);
                    String status = jsonData.getString("status");
                    String msg = jsonData.getString("msg");
                    if ("10".equals(status)) {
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
    public void getPresentRecord(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("pType", "10");
        httpData.getHttpPostData("api/user/reward/getPresentRecord", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String body) {
                PresentRecordResultData mData = gson.fromJson(body, PresentRecordResultData.class);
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
        String uid = "";
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        httpData.getHttpPostData("api/user/reward/getPresents", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String body) {
                PresentInfoResult mData = gson.fromJson(body, PresentInfoResult.class);
                if ("10".equals(mData.getStatus())) {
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
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
        // Typed Map<String, Object> so num and pType go as Integer values, whereas
        // getPresentRecord sends pType as the string "10".
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("presentId", presentId);
        map.put("num", num);
        map.put("pType", 10);
        map.put("pid", pid);
        httpData.getHttpPostData("api/user/reward/addPresentLog", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String body) {
                try {
                    JSONObject jsonData = new JSONObject(body);
                    String status = jsonData.getString("status");
                    String msg = jsonData.getString("msg");
                    if ("10".equals(status)) {
                        mView.showMsg(msg);
                        mView.rewardSuccess(msg);
                    } else {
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
