/*
 * Drives the edit mode of the collection shelf. getData loads the user's collected works, onClick
 * and the select-all methods flip per-item delete flags inside that reply, and deleteData sends
 * the flagged ids to the collection endpoint. Each call picks one of the reply's two lists by
 * asking the view's getType(): "FICTION" chooses the fiction list and anything else chooses manga.
 * The flags live in resultData, which only getData fills, so the selection methods and deleteData
 * need a successful getData first. isAll records whether the next delAll selects or clears.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.BookCaseResultData;
import com.dorvatra.factory.iview.activity.IDeleteActivity;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeletePresenter implements IDeletePresenter {
    private IDeleteActivity mView;
    /**
     * Reply of the last getData. Its items' delete flags are the selection state, and each change
     * is pushed back to the view with setData.
     */
    private BookCaseResultData resultData;
    /**
     * True means the next delAll marks every item, and false means it clears them.
     */
    private boolean isAll = true;
    private String type;

    private AccountData accountData;

    public DeletePresenter(IDeleteActivity view) {
        mView = view;
        accountData = new AccountData();
    }

    @Override
    public void getData() {
        // Without login only a toast appears, and resultData stays unset.
        if (!AppConfig.isLogin) {
            ToastUtil.customToastView("请先登录");
        } else {
            String uid = "";
            if (accountData.getUserinfo() != null){
                uid = accountData.getUserinfo().getId();
            }
            HttpData httpData = new HttpData();
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            httpData.getHttpPostData("api/user/collection", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    resultData = new Gson().fromJson(json, BookCaseResultData.class);
                    if ("10".equals(resultData.getStatus())) {
                        mView.setData(resultData.getData());
                    } else {
                        ToastUtil.customToastView("网络错误");
                    }
                }

                @Override
                public void responseFailed() {
                    ToastUtil.customToastView("网络错误");
                }
            });
        }
    }

    @Override
    public void onClick(int position) {
        // Flips the delete flag of the item at position in the list the view shows now, then sends
        // the whole data to the view again.
        if (mView.getType().equals("FICTION")){
            if (resultData.getData().getFiction().get(position).isDelete()){
                resultData.getData().getFiction().get(position).setDelete(false);
            }else {
                resultData.getData().getFiction().get(position).setDelete(true);
            }
        }else {
            if (resultData.getData().getManga().get(position).isDelete()){
                resultData.getData().getManga().get(position).setDelete(false);
            }else {
                resultData.getData().getManga().get(position).setDelete(true);
            }
        }
        mView.setData(resultData.getData());
    }

    @Override
    public void delAll() {
        // The first call marks all, tells the view true and sets isAll false. The second call
        // tells the view false, sets isAll true and calls canCel, whose own isAll check then finds
        // true and skips a second notice.
        if (isAll) {
            if (mView.getType().equals("FICTION")) {
                for (int i = 0; i < resultData.getData().getFiction().size(); i++) {
                    resultData.getData().getFiction().get(i).setDelete(true);
                }
            } else {
                for (int i = 0; i < resultData.getData().getManga().size(); i++) {
                    resultData.getData().getManga().get(i).setDelete(true);
                }
            }
            mView.setData(resultData.getData());
            mView.isAll(isAll);
            isAll = false;
        } else {
            mView.isAll(isAll);
            isAll = true;
            canCel();
        }
    }

    @Override
    public void canCel() {
        if (mView.getType().equals("FICTION")) {
            for (int i = 0; i < resultData.getData().getFiction().size(); i++) {
                resultData.getData().getFiction().get(i).setDelete(false);
            }
        } else {
            for (int i = 0; i < resultData.getData().getManga().size(); i++) {
                resultData.getData().getManga().get(i).setDelete(false);
            }
        }
        mView.setData(resultData.getData());
        // Reached only after a select-all that has not been undone. The view is told false and the
        // toggle resets, so the next delAll selects all again.
        if (!isAll) {
            mView.isAll(false);
            isAll = true;
        }
    }

    @Override
    public void deleteData() {
        if (!AppConfig.isLogin){
            mView.showMsg("登录账号才能哦！");
        }else {
            String uid = "";
            if (accountData.getUserinfo() != null){
                uid = accountData.getUserinfo().getId();
            }
            // ids of the selected works, each followed by '#'
            String wId = "";
            // type follows the list that is read: "20" for the fiction list and "10" for the other
            // one.
            if (mView.getType().equals("FICTION")) {
                type = "20";
                for (int i = 0; i < resultData.getData().getFiction().size(); i++) {
                    if (resultData.getData().getFiction().get(i).isDelete()){
                        // For example, flagged items with ids 3 and 7 give "3#7#", with the
                        // trailing separator included.
                        wId = wId + resultData.getData().getFiction().get(i).getId() + "#";
                    }
                }
            } else {
                type = "10";
                for (int i = 0; i < resultData.getData().getManga().size(); i++) {
                    if (resultData.getData().getManga().get(i).isDelete()){
                        wId = wId + resultData.getData().getManga().get(i).getId() + "#";
                    }
                }
            }
            // When no item is flagged, the user gets a message and no request is sent.
            if ("".equals(wId)){
                mView.showMsg("无删除内容！");
            }else {
                HttpData httpData = new HttpData();
                Map map = new HashMap();
                map.put("uid", uid);
                map.put("wId", wId);
                map.put("wType", type);
                // This is the same endpoint that ComicDetailsPresenter.addCollection uses. Here
                // opt is always "0" and wId is the whole '#'-joined id string.
                map.put("opt", "0");
                httpData.getHttpPostData("api/user/opt/collection", map, new OnResponseListener() {
                    @Override
                    public void responseSuccess(String json) {
                        try {
                            JSONObject jsonData = new JSONObject(json);
                            String status = jsonData.getString("status");
                            if ("10".equals(status)) {
                                // Only the view is notified, and resultData keeps its flags until
                                // the next getData.
                                mView.delSucees();
                            } else {
                                // msg is read only when the status is not "10".
                                String msg = jsonData.getString("msg");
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
            }
        }
    }
}
