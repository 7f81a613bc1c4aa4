/*
 * Validates and submits user feedback from the problem view. Commit checks the advice text first
 * and then the contact phone, and stops with a toast at the first one that equals the empty
 * string. Only when both are non-empty does it post uid, contact and content to the feedback
 * endpoint. On a reply, the server's msg is toasted whatever the status, and commitSuccess is
 * called only for status "10".
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.iview.activity.IProblemActivity;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProblemPresenter implements IProblemPresenter{
    private AccountData accountData;
    private IProblemActivity mView;
    public ProblemPresenter(IProblemActivity view){
        mView=view;
        accountData=new AccountData();
    }
    @Override
    public void Commit() {
        // Only an exact empty string is rejected here; whitespace-only input passes both checks.
        if ("".equals(mView.getAdvice())){
            ToastUtil.customToastView("你还未填写建议哦！");
        }else if ("".equals(mView.getPhone())){
            ToastUtil.customToastView("你还未联系方式哦！");
        }else {
            String uid="";
            if (accountData.getUserinfo()!=null)
                uid=accountData.getUserinfo().getId();

            final HttpData httpData=new HttpData();
            Map<String,String> map=new HashMap<>();
            map.put("uid",uid);
            map.put("contact",mView.getPhone());
            map.put("content",mView.getAdvice());

            httpData.getHttpPostData("api/user/feedback", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    try {
                        JSONObject jsonDta=new JSONObject(json);
                        String status=jsonDta.getString("status");
                        String msg=jsonDta.getString("msg");
                        if ("10".equals(status)){
                            mView.commitSuccess();
                        }
                        ToastUtil.customToastView(msg);
                    } catch (JSONException e) {
                        // A reply that cannot be parsed produces no toast and no view callback.
                        e.printStackTrace();
                    }

                }

                @Override
                public void responseFailed() {
                    ToastUtil.customToastView("提交失败，请检查网络后重试");

                }
            });

        }
    }

}
