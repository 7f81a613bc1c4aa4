/*
 * Presents the user's reading history of one work type to a fragment view and manages a
 * multi-selection for deleting entries. getData posts uid and type to the history endpoint and
 * stores the parsed reply in resultData. onItemClick, delAll, canCel, deleteData, intentDetails
 * and onClick all index into resultData, so they depend on getData having returned first.
 * Selection is kept in each entry's delete flag, and isAll makes the same action alternate between
 * selecting every entry and clearing the selection.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.ReadRecordResultData;
import com.dorvatra.factory.iview.fragment.ICartoonRecordFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CartoonRecordPresenter implements ICartoonRecordPresenter {
    private ICartoonRecordFragment mView;
    private AccountData accountData;
    /**
     * Stays empty when no user info is stored, and it is read only once in the constructor, so a
     * later login does not change it for this instance.
     */
    private String uid = "";
    /**
     * True means the next delAll flags every entry; false means the next delAll clears the flags
     * through canCel.
     */
    private boolean isAll = true;
    /**
     * Holds the latest parsed history reply, assigned before its status is checked; its list is
     * what selection and navigation index into.
     */
    private ReadRecordResultData resultData;
    private String type;

    public CartoonRecordPresenter(ICartoonRecordFragment mView, String type) {
        this.mView = mView;
        this.type = type;
        accountData = new AccountData();
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
    }

    @Override
    public void getData() {
        // When logged out, only a message is shown and no request is sent.
        if (!AppConfig.isLogin) {
            mView.showMsg("请先登录哦！");
        } else {

            HttpData httpData = new HttpData();
            Map<String, String> map = new HashMap<>();
            map.put("wType", type);
            map.put("uid", uid);
            httpData.getHttpPostData("api/user/history", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    resultData = new Gson().fromJson(json, ReadRecordResultData.class);
                    // Only status "10" hands the result to the view; any other status shows the
                    // server's msg field.
                    if ("10".equals(resultData.getStatus())) {
                        mView.setData(resultData);
                    } else {
                        mView.showMsg(resultData.msg);
                    }
                }

                @Override
                public void responseFailed() {
                    mView.showMsg("网络错误");
                }
            });
        }
    }

    @Override
    public void onItemClick(int postion) {
        // Flips one entry's delete flag, then re-renders the whole result so the check state is
        // visible; postion indexes resultData's list.
        if (resultData.getData().get(postion).isDelete()) {
            resultData.getData().get(postion).setDelete(false);
        } else {
            resultData.getData().get(postion).setDelete(true);
        }
        mView.setData(resultData);
    }

    @Override
    public void intentDetails(int postion) {
        mView.intentDetails(resultData.getData().get(postion).getId());
    }

    @Override
    public void deleteData() {
        // Each flagged id is followed by '#', so flagged ids 5 and 9 give "5#9#". With nothing
        // flagged, wId stays empty and the request is still sent.
        String wId = "";
        for (int i = 0; i < resultData.getData().size(); i++) {
            if (resultData.getData().get(i).isDelete()) {
                wId = wId + resultData.getData().get(i).getId() + "#";
            }
        }
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wId", wId);
        map.put("wType", type);
        httpData.getHttpPostData("api/user/history/delete", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    // Parsed by hand with JSONObject rather than Gson. On status "10" the view is
                    // told of success; otherwise the server's msg is shown. A malformed body is
                    // only logged.
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    if ("10".equals(status)) {
                        mView.deleteSuccess();
                    } else {
                        String msg = jsonData.getString("msg");
                        mView.showMsg(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void responseFailed() {
                mView.showMsg("网络错误");

            }
        });
    }

    @Override
    public void canCel() {
        // Clears every flag and re-renders, then resets isAll so the next delAll selects
        // everything again.
        for (int i = 0; i < resultData.getData().size(); i++) {
            if (resultData.getData().get(i).isDelete()) {
                resultData.getData().get(i).setDelete(false);
            }
        }
        mView.setData(resultData);
        mView.isNotAll();
        isAll = true;
    }

    @Override
    public void delAll() {
        // The first call flags all entries and tells the view through isAll(); the next call goes
        // through canCel, which clears the flags.
        if (isAll) {
            for (int i = 0; i < resultData.getData().size(); i++) {
                if (!resultData.getData().get(i).isDelete()) {
                    resultData.getData().get(i).setDelete(true);
                }
            }
            mView.setData(resultData);
            mView.isAll();
            isAll = false;
        } else {
            canCel();
        }
    }

    @Override
    public void onClick(int position) {
        // Passes both the entry's hid and its id so the view can open the reader.
        mView.intentRead(resultData.getData().get(position).getHid(), resultData.getData().get(position).getId());
    }
}
