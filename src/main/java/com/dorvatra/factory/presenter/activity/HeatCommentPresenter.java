/*
 * Loads pages of hot comments into one shared list and lets the user like an entry. getData resets
 * page to 1 and replaces the list contents, while loadMore advances page and appends. Both pass
 * the same list object, with the server's isLast value, to setCommentData. A failed loadMore steps
 * page back so the next call retries that page. giveLike looks up is_like in the accumulated list
 * by position.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.HeatCommentData;
import com.dorvatra.factory.entity.HeatCommentResultData;
import com.dorvatra.factory.iview.activity.IHeatCommentActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热门评论
 */

public class HeatCommentPresenter implements IHeatCommentPresenter{
    private IHeatCommentActivity mView;

    /**
     * Shared by all three request methods.
     */
    private HttpData httpData = new HttpData();

    //数据格式化类
    private Gson gson = new Gson();
    //获取账号信息类
    private AccountData accountData = new AccountData();
    //评论列表信息
    private HeatCommentResultData heatCommentResultData;
    //评论列表
    private List<HeatCommentData> heatCommentData = new ArrayList<>();
    //用户ID
    private String uid = "";
    //列表页数
    private int page;
    public HeatCommentPresenter(IHeatCommentActivity mView) {
        this.mView = mView;
    }

    /**
     * The page is reset before sending, so this request always asks for page 1 and is not affected
     * by earlier loadMore calls.
     */
    public void getData(String wType) {
        page = 1;
        if (accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();
        Map<String,String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wType", wType);
        map.put("page", String.valueOf(page));
        httpData.getHttpPostData("api/hot/comment", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                heatCommentResultData = gson.fromJson(json, HeatCommentResultData.class);
                if ("10".equals(heatCommentResultData.getStatus())) {
                    // Clearing before addAll makes a refresh replace the list rather than append
                    // to it; the list object itself stays the same.
                    heatCommentData.clear();
                    heatCommentData.addAll(heatCommentResultData.getData());
                    mView.setCommentData(heatCommentData, heatCommentResultData.getIsLast());
                }else {
                    mView.showMsg("网络错误");
                }
            }

            @Override
            public void responseFailed() {
                mView.showMsg("网络错误");
            }
        });
    }

    public void loadMore(String wType) {
        // Incremented before sending, so after getData (page 1) the first loadMore requests page
        // 2. If it is called before any getData, page goes from 0 to 1.
        page++;
        if (accountData.getUserinfo() != null)
            uid = accountData.getUserinfo().getId();
        Map<String,String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wType", wType);
        map.put("page", String.valueOf(page));
        httpData.getHttpPostData("api/hot/comment", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                heatCommentResultData = gson.fromJson(json, HeatCommentResultData.class);
                if ("10".equals(heatCommentResultData.getStatus())) {
                    heatCommentData.addAll(heatCommentResultData.getData());
                    mView.setCommentData(heatCommentData, heatCommentResultData.getIsLast());
                }else {
                    // Undoing the increment keeps page on the last loaded page; for example, a
                    // failed request for page 3 leaves page at 2.
                    page--;
                    mView.showMsg("网络错误");
                }
            }

            @Override
            public void responseFailed() {
                page--;
                mView.showMsg("网络错误");
            }
        });
    }

    /**
     * Requires AppConfig.isLogin, and the position must index heatCommentData. Only an is_like of
     * "0" sends a like. For any parsed reply the server msg is shown, after likeSuccess when the
     * status is "10".
     */
    public void giveLike(String id, final int position) {
        if (!AppConfig.isLogin){
            mView.showMsg("登录账号才能点赞哦！");
        }else {
            if ("0".equals(heatCommentData.get(position).getIs_like())){
                // A local uid, so liking does not update the uid field.
                String uid = "";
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
                            String msg = jsonData.getString("msg");
                            if ("10".equals(status)) {
                                mView.likeSuccess(position);
                            }
                            mView.showMsg(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void responseFailed() {
                        mView.showMsg("网络错误");
                    }
                });
            }else {
                mView.showMsg("你已经点过赞了哦！");
            }
        }
    }
}
