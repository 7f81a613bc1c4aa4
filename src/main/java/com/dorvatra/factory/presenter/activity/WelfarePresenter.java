/*
 * Loads first-login gift content and claims a gift, both by POST with the current user id. getData
 * parses the body into WelfareEntity and, on status "10", passes the five-gift and third-gift
 * parts to the view. getGold sends the chosen giftType and shows the msg the server returns. A
 * failed request, a non-"10" status in getData, or unparsable JSON in getGold calls netError.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.WelfareEntity;
import com.dorvatra.factory.iview.activity.IWelfareView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfarePresenter implements IWelfarePresenter {

    private IWelfareView mView ;
    private HttpData httpData ;
    private Gson gson ;
    private WelfareEntity mData ;
    private AccountData accountData ;

    public WelfarePresenter(IWelfareView view){
        this.mView = view ;
        httpData = new HttpData();
        gson = new Gson();
        accountData = new AccountData();
    }
    /**
     * 获取五个礼包内容
     */
    @Override
    public void getData() {
        // Empty uid when no user info is stored; the request is still sent with it.
        String uid = "";
        if (accountData.getUserinfo()!= null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        httpData.getHttpPostData("api/user/gift/getFirstLogGiftsByUid", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                mData = gson.fromJson(json, WelfareEntity.class);
                if ("10".equals(mData.getStatus())){
                    mView.setFiveGiftContent(mData.getData().getFiveGifts());
                    mView.setGiftThreeContent(mData.getData().getGiftThree());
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

    /**
     * 登录领取金币
     */
    @Override
    public void getGold(String giftType) {
        String uid = "";
        if (accountData.getUserinfo()!= null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // Concatenating with "" turns a null giftType into the text "null" instead of a null map
        // value.
        map.put("giftType", giftType+"");
        httpData.getHttpPostData("api/user/gift/getFirstLogGift", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonDta = new JSONObject(json);
                    // Both keys are read before the status check, so a body without msg throws
                    // JSONException and goes to netError even when status is "10".
                    String status = jsonDta.getString("status");
                    String msg = jsonDta.getString("msg");
                    // Both branches show msg, so any status leads the user to the server's
                    // message. Only a JSON parse failure takes the netError path.
                    if ("10".equals(status)){
                        mView.showMsg(msg);
                    }else{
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
}
