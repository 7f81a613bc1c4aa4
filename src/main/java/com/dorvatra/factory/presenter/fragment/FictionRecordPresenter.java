/*
 * Drives a record list screen for one work type: it loads the user's history list, lets the user
 * mark entries, deletes the marked ones and fetches a chapter to open. getData stores the parsed
 * reply in resultData, which every other method reads or changes, so getData must have succeeded
 * before any item, delete or select-all call. Marks live in each entry's delete flag: onItemClick,
 * canCel and delAll change them and push the whole list back to the view, and deleteData reads
 * them. isAll records whether the next delAll marks everything or clears it.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.ReadRecordResultData;
import com.dorvatra.factory.iview.fragment.IFictionRecordFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FictionRecordPresenter implements IFictionRecordPresenter {
    private IFictionRecordFragment mView;
    /**
     * Stays empty when no user info is stored, and the requests then send an empty uid.
     */
    private String uid="";
    private String type;
    private AccountData accountData;
    private ReadRecordResultData resultData;
    /**
     * True means the next delAll marks every entry; canCel sets it back to true.
     */
    private boolean isAll=true;
    public FictionRecordPresenter(IFictionRecordFragment mView, String type) {
        this.mView = mView;
        this.type = type;
        accountData = new AccountData();
        // uid is taken once here, and every later request reuses it.
        if(accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
    }

    public void getData(){
        // Without login no request is made and only a fixed message is shown.
        if(!AppConfig.isLogin){
            mView.showMsg("请先登录哦！");
        }else {
            HttpData httpData = new HttpData();
            Map<String,String> map = new HashMap<>();
            map.put("wType",type);
            map.put("uid",uid);

            httpData.getHttpPostData("api/user/history", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    // resultData is replaced on every reply that reaches this callback, even when
                    // the status is not "10".
                    resultData = new Gson().fromJson(json,ReadRecordResultData.class);
                    // Only status "10" passes the list to the view; any other status shows the
                    // server's msg.
                    if("10".equals(resultData.getStatus())) {
                        mView.setData(resultData);
                    }else{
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

    /**
     * Flips one entry's delete flag and redraws the whole list; postion must be a valid index into
     * resultData's list.
     */
    public void onItemClick(int postion) {
        if(resultData.getData().get(postion).isDelete()){
            resultData.getData().get(postion).setDelete(false);
        }else{
            resultData.getData().get(postion).setDelete(true);
        }
        mView.setData(resultData);
    }

    /**
     * Opens details by the entry's id, so getData must have filled resultData first.
     */
    public void intentDetails(int postion) {
        mView.intentDetails(resultData.getData().get(postion).getId());
    }

    /**
     * Sends the marked entries for deletion; the local list is left as it is and the view learns
     * of success through deleteSuccess.
     */
    public void deleteData() {
        String wId = "";
        // Each marked id is followed by "#": marking ids 3 and 7 gives "3#7#". With nothing marked
        // wId stays "" and the request is still sent.
        for(int i=0;i<resultData.getData().size();i++){
            if(resultData.getData().get(i).isDelete()){
                wId += resultData.getData().get(i).getId()+"#";
            }
        }
        HttpData httpData = new HttpData();

        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("wId",wId);
        map.put("wType",type);

        httpData.getHttpPostData("api/user/history/delete", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData = new JSONObject(json);
                    String status = jsonData.getString("status");
                    if("10".equals(status)) {
                        mView.deleteSuccess();
                    }else{
                        String msg = jsonData.getString("msg");
                        mView.showMsg(msg);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks status or msg is only logged, so the view
                    // gets no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void responseFailed() {

                mView.showMsg("网络错误");
            }
        });
    }

    /**
     * Clears every mark, calls isNotAll on the view and sets isAll so the next delAll marks all
     * entries again.
     */
    public void canCel() {
        for(int i=0;i<resultData.getData().size();i++){
            if(resultData.getData().get(i).isDelete()){
                resultData.getData().get(i).setDelete(false);
            }
        }
        mView.setData(resultData);
        mView.isNotAll();
        isAll=true;
    }

    /**
     * Acts as a toggle: the first call marks every entry, calls isAll on the view and sets isAll
     * to false; the next call goes through canCel, which clears the marks and sets it back to
     * true.
     */
    public void delAll() {
        if(isAll) {
            for (int i = 0; i < resultData.getData().size(); i++) {
                if (!resultData.getData().get(i).isDelete()) {
                    resultData.getData().get(i).setDelete(true);
                }
            }
            mView.setData(resultData);
            mView.isAll();
            isAll=false;
        }else{
            canCel();
        }
    }
    /**
     * Requests the chapter for one list entry, sending the entry's hid as order and its id as pid.
     */
    public void onClick(final int position) {
        HttpData httpData = new HttpData();
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        map.put("uid",uid);
        map.put("order",resultData.getData().get(position).getHid());
        map.put("pid",resultData.getData().get(position).getId());

        httpData.getHttpPostData("api/chapter", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonDta = new JSONObject(json);
                    String status = jsonDta.getString("status");
                    if("10".equals(status)) {
                        // The chapter is parsed from the "data" member, and its cid, pid and uid
                        // are then set from the entry at position and the stored uid before the
                        // view opens it.
                        ChapterData chapterData = new Gson().fromJson(jsonDta.getString("data"),ChapterData.class);
                        chapterData.setCid(resultData.getData().get(position).getHid());
                        chapterData.setPid(resultData.getData().get(position).getId());
                        chapterData.setUid(uid);
                        mView.intentRead(chapterData);
                    }else{
                        // A non-"10" status and a parse failure both show the same fixed network
                        // message.
                        mView.showMsg("网络错误");
                    }
                } catch (JSONException e) {

                    mView.showMsg("网络错误");
                    e.printStackTrace();
                }
            }

            @Override
            public void responseFailed() {

                mView.showMsg("网络错误");
            }
        });
    }
}
