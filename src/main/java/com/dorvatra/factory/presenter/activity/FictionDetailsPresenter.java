/*
 * Sends POST requests through HttpData for one work's detail screen and reports each outcome to
 * the IFictionsDetailsActivity view. Every request treats a response status of "10" as success;
 * other statuses and transport failures end in netError or showMsg. getData stores the parsed work
 * in workResultData, and giveLike and getRead later read that field, so both need a successful
 * getData first. Most methods refresh the shared uid field from AccountData before building their
 * request map, while getPresentInfo and addPresentLog use a local uid instead.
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
import com.dorvatra.factory.iview.activity.IFictionsDetailsActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小说详情控制层
 */

public class FictionDetailsPresenter implements IFictionDetailsPresenter {

    /**
     * Receives every result; set once in the constructor and never replaced.
     */
    private IFictionsDetailsActivity mView;

    /**
     * Shared by every request method except getRead, which builds its own instance.
     */
    private HttpData httpData = new HttpData();

    //数据格式化类
    private Gson gson = new Gson();
    //获取用户数据类
    private AccountData accountData = new AccountData();
    //作品详情信息
    private WorkDetaltResultData workResultData;
    //支付信息
    private PayInfoResultData payInfoResultData;
    //用户ID
    private String uid = "";
    //章节序号
    private String order = "";

    public FictionDetailsPresenter(IFictionsDetailsActivity view) {
        mView = view;
    }

    /**
     * Posts uid, wId and a fixed wType to api/work and parses the whole body into
     * WorkDetaltResultData. The parsed object is stored in workResultData before the status check,
     * so a non-"10" reply still replaces the earlier result; only status "10" passes its data to
     * setViewContent.
     */
    public void getData(String workId) {
        // With no user info, the previous uid is sent unchanged; that is the empty string until
        // some call has set it.
        if (accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wId", workId);
        map.put("wType", "20");
        httpData.getHttpPostData("api/work", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // Keeping the result in the field lets giveLike and getRead look up comments and
                // the work later.
                workResultData = gson.fromJson(json, WorkDetaltResultData.class);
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

    /**
     * Requires AppConfig.isLogin. The position indexes the comments of the work stored by getData,
     * so it must lie within that list. A like is sent only when that comment's isLike is "0"; any
     * other value, including null, shows the already-liked message.
     */
    public void giveLike(String id, final int position) {
        if (!AppConfig.isLogin) {
            mView.showMsg("登录账号才能点赞哦！");
        } else {
            if ("0".equals(workResultData.getData().getComments().get(position).getIsLike())) {
                if (accountData.getUserinfo() != null)
                    uid = accountData.getUserinfo().getId();
                Map<String, String> map = new HashMap<>();
                map.put("uid", uid);
                map.put("cId", id);
                httpData.getHttpPostData("api/user/like", map, new OnResponseListener() {
                    @Override
                    public void responseSuccess(String json) {
                        try {
                            JSONObject jsonData = new JSONObject(json);
                            String status = jsonData.getString("status");
                            // getString throws when a key is missing, so a reply without "msg"
                            // lands in the catch and skips likeSuccess even with status "10". A
                            // non-"10" status makes no view call at all.
                            String msg = jsonData.getString("msg");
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

    /**
     * Requires AppConfig.isLogin. The opt value is forwarded unchanged and never inspected here,
     * and collectSuccess is called without arguments.
     */
    public void addCollection(String wId, String opt) {
        if (!AppConfig.isLogin) {
            mView.showMsg("登录账号才能收藏哦！");
        } else {
            if (accountData.getUserinfo() != null)
                uid = accountData.getUserinfo().getId();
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

    /**
     * Runs without checking AppConfig.isLogin. The score is final so the callback can hand back
     * the same string; for example, sending "4" leads to scoringSuccess("4").
     */
    public void scoring(String workId, final String score) {
        if (accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();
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

    /**
     * Adds a fixed type value to the usual work keys. The parsed reply is kept in
     * payInfoResultData and passed whole to setPayInfo on status "10". A non-"10" status and a
     * transport failure both show the same failure message.
     */
    public void getPayInfo(String wId) {
        if (accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "10");
        map.put("wId", wId);
        map.put("wType", "20");
        httpData.getHttpPostData("api/pay/info", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                payInfoResultData = gson.fromJson(json, PayInfoResultData.class);
                if ("10".equals(payInfoResultData.getStatus())) {
                    mView.setPayInfo(payInfoResultData);
                } else {
                    mView.showMsg("获取余额失败！");
                }
            }

            @Override
            public void responseFailed() {
                mView.showMsg("获取余额失败！");
            }
        });
    }

    /**
     * For any parsed reply the server msg is shown. When the status is "10", rewardSuccess(gold)
     * is called first, with the gold string exactly as given.
     */
    public void reward(String workId, final String gold) {
        if (accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();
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

    /**
     * Builds a chapter request from the stored work, so getData must have succeeded. The parsed
     * chapter is filled in with the request values and handed to intentRead.
     */
    public void getRead() {
        if (accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();
        // Starts from the work's hid and falls back to "1" when it is empty. For example, hid ""
        // sends order "1" and hid "7" sends "7". A null hid is not equal to "", so order becomes
        // null.
        if ("".equals(workResultData.getData().getWork().getHid())) {
            order = "1";
        } else {
            order = workResultData.getData().getWork().getHid();
        }
        // This local instance shadows the httpData field for the rest of the method.
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", "20");
        map.put("order", order);
        map.put("pid", workResultData.getData().getWork().getId());
        // Snapshots uid for the callback, because any other request method can reassign the uid
        // field before this response arrives. The order field, by contrast, is read only when the
        // response comes back.
        final String finalUid = uid;
        httpData.getHttpPostData("api/chapter", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonDta = new JSONObject(json);
                    String status = jsonDta.getString("status");
                    if ("10".equals(status)) {
                        // Only the "data" member is parsed. Then cid, pid and uid are filled from
                        // the request values, with cid taking the order that was sent.
                        ChapterData chapterData = new Gson().fromJson(jsonDta.getString("data"), ChapterData.class);
                        chapterData.setCid(order);
                        chapterData.setPid(workResultData.getData().getWork().getId());
                        chapterData.setUid(finalUid);
                        mView.intentRead(chapterData);
                    } else {
                        String msg = jsonDta.getString("msg");
                        mView.showMsg(msg);
                    }
                } catch (JSONException e) {
                    // Unlike the other org.json handlers in this class, a parse failure here also
                    // reports netError.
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

    /**
     * Sends only pid and a fixed pType, without any uid.
     */
    public void getPresentRecord(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("pType", "20");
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

    public void getPresentInfo() {
        // This local uid shadows the field, so the method leaves the shared uid untouched and
        // sends "" when no user info exists.
        String uid = "";
        if (accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        httpData.getHttpPostData("api/user/reward/getPresents", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                PresentInfoResult mData = gson.fromJson(json, PresentInfoResult.class);
                if ("10".equals(mData.getStatus())) {
                    // On status "10", the gold balance is set before the present list.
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

    public void addPresentLog(String presentId, int num, String pid) {
        String uid = "";
        if (accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();
        // The map holds Objects because num and pType go in as Integer values rather than Strings.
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
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    String msg = jsonData.getString("msg");
                    if ("10".equals(status)) {
                        mView.showMsg(msg);
                        // rewardSuccess receives the server message here, whereas reward passes
                        // the gold amount; the same message is also shown just before.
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
