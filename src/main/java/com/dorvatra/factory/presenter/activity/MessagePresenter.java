/*
 * Fetches the current user's message list and hands it to the message view. getData posts the uid
 * from AccountData to the message-list endpoint and parses the reply with Gson. On status "10" it
 * passes the data to setMessage. Any other status, and any transport failure, shows the same fixed
 * message.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.MessageResultData;
import com.dorvatra.factory.iview.activity.IMessageActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MessagePresenter implements IMessagePresenter {
    private HttpData httpData=new HttpData();
    private Gson gson=new Gson();
    private AccountData accountData=new AccountData();
    private IMessageActivity mView;
    private MessageResultData messageResultData;
    /**
     * Kept as a field, so a uid found once is sent again by later calls even if the stored user
     * info is gone by then; it starts empty.
     */
    private String uid="";
    public MessagePresenter(IMessageActivity view){
        mView=view;
    }
    @Override
    public void getData() {

        if (accountData.getUserinfo()!=null)
            uid=accountData.getUserinfo().getId();
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);

       httpData.getHttpPostData("api/user/msg/list", map, new OnResponseListener() {
           @Override
           public void responseSuccess(String json) {
               messageResultData=gson.fromJson(json,MessageResultData.class);
               if ("10".equals(messageResultData.getStatus())){
                   mView.setMessage(messageResultData.getData());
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
}
