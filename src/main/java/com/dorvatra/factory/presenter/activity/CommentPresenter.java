/*
 * Loads the paged comment list for one work and lets the user like a single comment. getData
 * resets to page 1 and replaces the contents of commentDataList, and loadMore requests the next
 * page and appends to that list, so getData must run first. The same list instance goes to the
 * view every time, together with the reply's isLast flag. giveLike reads like state from that list
 * by position. Every failure is shown to the user as a message rather than through a separate
 * error callback.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.CommentData;
import com.dorvatra.factory.entity.CommentResultData;
import com.dorvatra.factory.iview.activity.ICommentActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPresenter implements ICommentPresenter {
    private ICommentActivity mView;
    private HttpData httpData = new HttpData();
    private Gson gson = new Gson();
    private CommentResultData commentResultData;
    private AccountData accountData = new AccountData();

    /**
     * One list is kept for the whole screen. Only a successful getData clears it.
     */
    private List<CommentData> commentDataList = new ArrayList<>();
    /**
     * Page last requested. After getData it is 1. loadMore raises it to 2 before sending, and if
     * that request fails it drops back to 1, so the next loadMore asks for page 2 again.
     */
    private int page;
    /**
     * Kept between calls, so once set it holds the last user id even if a later call finds no user
     * info.
     */
    private String uid = "";

    public CommentPresenter(ICommentActivity view) {
        mView = view;
    }

    @Override
    public void getData(String workId, String workType, String tid) {
        // Reset before the request, so a refresh always restarts paging whatever loadMore reached.
        page = 1;
        if (accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wId", workId);
        map.put("wType", workType);
        map.put("tid", tid);
        map.put("page", String.valueOf(page));
        httpData.getHttpPostData("api/comment/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                commentResultData = gson.fromJson(json, CommentResultData.class);
                if ("10".equals(commentResultData.getStatus())) {
                    // Cleared only after a successful reply, so a failed refresh leaves the old
                    // comments in place.
                    commentDataList.clear();
                    commentDataList.addAll(commentResultData.getData());
                    // the first entry is shown with its own layout type
                    for (int i = 0; i < commentDataList.size(); i++){
                        if (i == 0){
                            commentDataList.get(i).setType(0);
                        }else{
                            commentDataList.get(i).setType(1);
                        }
                    }
                    mView.setCommentData(commentDataList, commentResultData.getIsLast());
                } else {
                    mView.showMsg("网络错误");
                }
            }

            @Override
            public void responseFailed() {
                mView.showMsg("网络错误");
            }
        });
    }

    @Override
    public void loadMore(String workId, String workType, String tid) {
        // Raised before the request is built so that the new page number is the one sent.
        page++;
        if (accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wId", workId);
        map.put("wType", workType);
        map.put("tid", tid);
        map.put("page", String.valueOf(page));
        httpData.getHttpPostData("api/comment/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                commentResultData = gson.fromJson(json, CommentResultData.class);
                if ("10".equals(commentResultData.getStatus())) {
                    for (CommentData mData : commentResultData.getData()){
                        // Every appended entry gets type 1, so only the first entry of page 1
                        // carries type 0.
                        mData.setType(1);
                    }
                    commentDataList.addAll(commentResultData.getData());
                    mView.setCommentData(commentDataList, commentResultData.getIsLast());
                } else {
                    // Undoing the increment keeps page equal to the last page actually loaded.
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

    @Override
    public void giveLike(String id, final int position) {
        if (!AppConfig.isLogin){
            mView.showMsg("登录账号才能点赞哦！");
        }else {
            // position indexes commentDataList, the same list the view was given, so both must
            // stay in step. "0" means the comment is not yet liked.
            if ("0".equals(commentDataList.get(position).getIsLike())) {
                // This local variable shadows the uid field, and the id is read again here rather
                // than reusing the stored one.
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
                            if ("10".equals(status)) {
                                mView.likeSuccess(position);
                            }else {
                                // Unlike ComicDetailsPresenter, a non-"10" status shows the
                                // server's own message.
                                mView.showMsg(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mView.showMsg("网络错误");
                        }
                    }

                    @Override
                    public void responseFailed() {
                        mView.showMsg("网络错误");
                    }
                });
            } else {
                mView.showMsg("你已经点过赞了哦！");
            }
        }
    }
}
