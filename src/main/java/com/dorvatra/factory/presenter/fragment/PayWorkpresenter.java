/*
 * Loads a pay setting list for the view's type and sends a Y or N setting for one work. Both
 * requests carry the view's type and the uid read at construction, and both replies are parsed
 * into resultData, so after a change resultData holds the change reply instead of the list. A
 * change reads the switch state from the view when it is called and reports a failed change
 * through changeError, along with the view it was given.
 */
package com.dorvatra.factory.presenter.fragment;

import android.util.Log;
import android.view.View;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.PayWorkResultData;
import com.dorvatra.factory.iview.fragment.IPayWorkFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PayWorkpresenter implements IPayWorkpresenter {
    private IPayWorkFragment mView;
    private AccountData accountData;
    /**
     * Empty unless logged in with stored user info; an empty uid is then sent.
     */
    private String uid="";
    private PayWorkResultData resultData;
    public PayWorkpresenter(IPayWorkFragment mView ) {
        this.mView = mView;
        accountData = new AccountData();
        if(AppConfig.isLogin){
            if(accountData.getUserinfo() != null){
                uid = accountData.getUserinfo().getId();
            }
        }
    }

    public void getData() {
        HttpData httpData = new HttpData();
        Map<String,String> map = new HashMap<>();
        map.put("wType",mView.getType());
        map.put("uid",uid);

        httpData.getHttpPostData( "api/user/pay/set/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                resultData  =  new Gson().fromJson(json,PayWorkResultData.class);
                // Only status "10" reaches setData; any other status shows the server's msg.
                if("10".equals(resultData.status)){
                    mView.setData(resultData);
                }else{
                    mView.showMsg(resultData.getMsg());
                }
            }

            @Override
            public void responseFailed() {

                mView.showMsg("网络错误");
            }
        });
    }

    /**
     * view is only passed back to changeError when the change fails.
     */
    public void changeData(final View view, int position, String wID) {
        Log.i("uid","==================="+uid);
        String aPay;
        // The state is read from the view at call time: true sends aPay "Y" and false sends "N".
        if(mView.getState()){
            aPay = "Y";
        }else{
            aPay = "N";
        }
        HttpData httpData = new HttpData();
        Map<String,String> map = new HashMap<>();
        map.put("wType",mView.getType());
        map.put("uid",uid);
        map.put("wId",wID);
        map.put("aPay",aPay);

        httpData.getHttpPostData( "api/user/pay/set/config", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // Replaces the list reply that getData stored.
                resultData  =  new Gson().fromJson(json,PayWorkResultData.class);
                // On status "10" only the server's msg is shown; otherwise changeError gets the
                // same view and that msg.
                if("10".equals(resultData.status)){
                    mView.showMsg(resultData.getMsg());
                }else{
                    mView.changeError(view,resultData.getMsg());
                }
            }

            // The fixed network error text is reported.
            @Override
            public void responseFailed() {

                // an earlier response does not describe this failure
                mView.changeError(view,"网络错误");
            }
        });
    }
}
