/*
 * Loads comic chapters and pays for locked ones, feeding the reader view. getData posts the
 * chapter order and work id to the chapter endpoint with type "10". On status "10" it passes the
 * chapter data to setComic along with the caller's type, and stores the chapter id as a string in
 * AppConfig through setComSID. payRead needs a login and sends a consume request that includes
 * that stored id. On success it calls getData again for the same order with AppConfig.isPayRead as
 * the type, so a paid chapter reloads through the normal path. Server messages go to showMsg and
 * transport failures to netError.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.ComicResultData;
import com.dorvatra.factory.iview.activity.IReadComicActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadComicPresenter implements IReadComicPresenter {
    private HttpData httpData=new HttpData();
    private Gson gson=new Gson();
    private AccountData accountData=new AccountData();
    private IReadComicActivity mView;
    private ComicResultData comicResultData;
    /**
     * Keeps the last uid found; when the user is not logged in, getData still sends whatever an
     * earlier call stored, or the empty string at first.
     */
    private String uid="";
    private String sid;

    public ReadComicPresenter(IReadComicActivity view){
        mView=view;
    }
    @Override
    public void getData(String order, String workId,String type) {

        if (AppConfig.isLogin&&accountData.getUserinfo()!=null)
        uid=accountData.getUserinfo().getId();
        Map<String,String> map=new HashMap<>();
        map.put("type","10");
        map.put("uid",uid);
        map.put("order",order);
        map.put("pid",workId);

        httpData.getHttpPostData("api/chapter", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                comicResultData=gson.fromJson(json,ComicResultData.class);
                if ("10".equals(comicResultData.getStatus())){
                    mView.setComic(comicResultData.getData(),type);
                    // Concatenating with the empty string gives the id's text form for AppConfig,
                    // where payRead reads it back as sId.
                    sid=""+comicResultData.getData().getId();
                    AppConfig.setComSID(sid);

                }else {
                    try {
                        JSONObject object =new JSONObject(json);
                        String msg= object.getString("msg");
                        mView.showMsg(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void responseFailed() {
                mView.netError();
            }
        });
    }

    @Override
    public void payRead(String workId, final int order, String autoPay,int gold) {
        if (AppConfig.isLogin&&accountData.getUserinfo()!=null)
            uid=accountData.getUserinfo().getId();
        else {
            // With no logged-in user or no stored info, no request is sent and the view is sent to
            // login instead.
            mView.intentLogin();
            return;
        }

        HttpData httpData=new HttpData();
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("wId",workId);
        map.put("wType","10");
        map.put("oId",String.valueOf(order));
        map.put("aPay",autoPay);
        map.put("isGift", "N");
        map.put("sId", AppConfig.getComSID());
        map.put("gold",String.valueOf(gold));
        httpData.getHttpPostData("api/user/consume", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonData=new JSONObject(json);
                    String status=jsonData.getString("status");
                    if ("10".equals(status)){
                        getData(String.valueOf(order),workId,AppConfig.isPayRead);
                    }else {
                        String msg=jsonData.getString("msg");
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
