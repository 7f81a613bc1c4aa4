/*
 * Fetches title strings with a GET to api/title and hands them to the view as a list. On status
 * "10" the title1 of each entry is appended to msgs in reply order, then the whole list goes to
 * setMessages. Any other status and transport failures both call getError.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.AdMineResultData;
import com.dorvatra.factory.iview.fragment.IMineFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MinePresenter implements IMinePresenter{
    private IMineFragment mView;
    private AdMineResultData adMineResultData;
    private ArrayList<String> msgs = new ArrayList<>();
    HttpData httpData;
    Gson gson;
    public MinePresenter(IMineFragment mView) {
        this.mView = mView;
        httpData = new HttpData();
        gson = new Gson();
    }

    @Override
    public void getMessage() {
        HttpData httpData = new HttpData();
        httpData.getHttpGetData( "api/title", new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // The parsed reply is kept in adMineResultData before the status check.
                adMineResultData = gson.fromJson(json,AdMineResultData.class);
                if("10".equals(adMineResultData.getStatus())) {
                    // Titles keep the order of the reply's data list.
                    for(int i=0;i<adMineResultData.getData().size();i++){
                        msgs.add(adMineResultData.getData().get(i).getTitle1());
                    }
                    mView.setMessages(msgs);
                }else{
                    mView.getError();
                }
            }

            @Override
            public void responseFailed() {
                mView.getError();
            }
        });
    }
}
