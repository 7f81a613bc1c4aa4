/*
 * Loads the screen's banner images and index data from paths ending in the fixed type "2", and
 * maps banner clicks back to the loaded entries. getTopImage keeps the parsed banner reply in
 * fBannerResultData, which bannerOnClick indexes, so banners must have loaded before a click.
 * Transport failures go to getWifiError and any status other than "10" goes to getError.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.FBannerResultData;
import com.dorvatra.factory.entity.IndexResultData;
import com.dorvatra.factory.iview.fragment.IFictionsFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FictionsPresenter implements IFictionsPresenter {

    private IFictionsFragment mView;
    /**
     * Appended to each path, giving api/banner/2 and api/index/2.
     */
    private String type = "2";
    FBannerResultData fBannerResultData;

    HttpData httpData;
    Gson gson;

    //构造方法，将view存放到本地
    public FictionsPresenter(IFictionsFragment view) {
        mView = view;
        httpData = new HttpData();
        gson = new Gson();
    }
    public void getTopImage(){//获取轮播图
        Map map = new HashMap();
        httpData.getHttpPostData("api/banner/" + type,map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {

                // Stored before the status check, so even a reply with another status replaces it.
                fBannerResultData = gson.fromJson(json,FBannerResultData.class);
                List<String> imageUrl = new ArrayList<>();
                if("10".equals(fBannerResultData.getStatus())) {
                    // Image urls are added in data order, so the list index a banner click reports
                    // is the same index bannerOnClick reads.
                    for(int i=0;i<fBannerResultData.getData().size();i++){
                        imageUrl.add(fBannerResultData.getData().get(i).getFiFlat());
                    }
                    mView.initTop(imageUrl);
                }else{
                    mView.getError();
                }
            }

            @Override
            public void responseFailed() {

                mView.getWifiError();
            }
        });
    }

    public void getData(){//获取index
        Map<String,String> map = new HashMap<>();
        httpData.getHttpPostData("api/index/" + type, map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                IndexResultData resultData = gson.fromJson(json,IndexResultData.class);
                if("10".equals(resultData.getStatus())) {
                    mView.viewData(resultData);
                }else{
                    mView.getError();
                }
            }

            @Override
            public void responseFailed() {
                mView.getWifiError();
            }
        });
    }

    /**
     * position must be a valid index into the data of the last banner reply.
     */
    public void bannerOnClick(int position){//bannerOnClick
        mView.bannerIntent(fBannerResultData.getData().get(position));
    }
}
