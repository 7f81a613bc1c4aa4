/*
 * Loads the logged-in user's collection, which holds a fiction list and a manga list, and opens
 * details for a tapped entry. getData sends the user to login when the app flag says logged out or
 * when the server answers "-10". It shows the loading state only while no reply has been stored
 * yet. onClick indexes into the stored resultData, so it relies on an earlier reply.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.BookCaseResultData;
import com.dorvatra.factory.iview.fragment.IFctioncaseFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FctioncasePresenter implements IFctioncasePresenter {
    private IFctioncaseFragment mView;
    private BookCaseResultData resultData;
    private AccountData accountData;

    public FctioncasePresenter(IFctioncaseFragment view) {
        mView = view;
        accountData = new AccountData();
    }

    @Override
    public void getData() {
        if (!AppConfig.isLogin) {
            mView.intentLogin();
        } else {
            // resultData is null only until the first reply is parsed, so later refreshes skip the
            // loading state.
            if (resultData == null) {
                mView.loading();
            }
            String uid = "";
            if (accountData.getUserinfo() != null) {
                uid = accountData.getUserinfo().getId();
            }
            HttpData httpData = new HttpData();
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            httpData.getHttpPostData("api/user/collection", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    resultData = new Gson().fromJson(json, BookCaseResultData.class);
                    // There are three outcomes: "10" passes the data to the view, "-10" sends the
                    // user to login, and any other status is reported as a network error.
                    if ("10".equals(resultData.getStatus())) {
                        mView.setData(resultData.getData());
                    } else if("-10".equals(resultData.getStatus())){
                        mView.intentLogin();
                    }else{
                        mView.networkError();
                    }
                }

                @Override
                public void responseFailed() {
                    mView.networkError();
                }
            });
        }
    }

    @Override
    public void onClick(int position,String type) {
        // Type "10" picks the fiction list and any other value the manga list. Ids are strings
        // parsed to int, so a non-numeric id throws NumberFormatException.
        if(type.equals("10")){
            mView.intentDetails(Integer.parseInt(resultData.getData().getFiction().get(position).getId()));
        }else{
            mView.intentDetails(Integer.parseInt(resultData.getData().getManga().get(position).getId()));
        }
    }
}
