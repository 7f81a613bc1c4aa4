/*
 * Loads the reward goods for the current user and submits reward claims, pushing results to the
 * lottery view. Both methods take the uid from AccountData's stored user info, send the empty
 * string when none is stored, and post it to a reward endpoint. getData parses the whole response
 * with Gson into LotteryResult, kept in mData, and on status "10" hands the list and the getLognum
 * count to the view. getGodds posts a type with the uid and, on status "10", shows the server's
 * msg. Any other status, a transport failure or bad JSON calls netError.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.LotteryResult;
import com.dorvatra.factory.iview.activity.ILotteryActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryPresenter implements ILotteryPresenter {
    private HttpData httpData=new HttpData();
    private Gson gson=new Gson();
    private ILotteryActivity mView;
    /**
     * Holds the latest parsed getData response; each response overwrites it.
     */
    private LotteryResult mData;
    private AccountData accountData=new AccountData();
    public LotteryPresenter(ILotteryActivity view){
        mView=view;
    }
    @Override
    public void getData() {
        String uid="";
        if (accountData.getUserinfo()!=null)
            uid=accountData.getUserinfo().getId();

        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);

        httpData.getHttpPostData("api/user/reward/getRewardGoods", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                mData=gson.fromJson(json,LotteryResult.class);
                if ("10".equals(mData.getStatus())){
                    mView.setLotteryDatas(mData.getData().getLists());
                    mView.setCounts(mData.getData().getLognum());
                }else {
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
    public void getGodds(String type) {
        String uid="";
        if (accountData.getUserinfo()!=null)
            uid=accountData.getUserinfo().getId();

        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        // The empty-string concatenation turns a null type into the string "null" rather than
        // leaving the value out.
        map.put("type",""+type);

        httpData.getHttpPostData("api/user/reward/insertRewardLogs", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                try {
                    JSONObject jsonDta=new JSONObject(json);
                    String status=jsonDta.getString("status");
                    if ("10".equals(status)){
                        String msg=jsonDta.getString("msg");

                        mView.showMsg(msg);
                    }else {
                        mView.netError();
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
