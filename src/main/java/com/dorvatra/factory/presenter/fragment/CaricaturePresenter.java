/*
 * Loads banner images and main content for one category and routes banner clicks to the view. Both
 * requests post an empty map to a path built from type, which is fixed at "1". Status "10" passes
 * the results on, any other status calls getError, and a failed request calls getWifiError.
 * getTopImage keeps the parsed banner response so bannerOnClick can look up the clicked entry.
 * Banner clicks therefore need a successful getTopImage first.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.CaricatureResult;
import com.dorvatra.factory.entity.MBannerResultData;
import com.dorvatra.factory.iview.fragment.ICaricatureFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaricaturePresenter implements IFictionsPresenter {

    private ICaricatureFragment mView;
    /**
     * Appended to both request paths, giving api/banner/1 and api/index/1.
     */
    private String type = "1" ;
    HttpData httpData ;
    Gson gson ;
    /**
     * Kept after getTopImage so that bannerOnClick can map a position back to its banner entry.
     */
    MBannerResultData mBannerResultData;

    public CaricaturePresenter(ICaricatureFragment view){
        mView = view ;
        httpData = new HttpData();
        gson = new Gson();
    }

    /***
	 * 获取顶部图片
	 */
    @Override
    public void getTopImage() {
        Map<String, String> map = new HashMap<>();
        httpData.getHttpPostData("api/banner/"+type, map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                mBannerResultData = gson.fromJson(json, MBannerResultData.class);
                // Built in banner order, so index i in the image list matches index i in
                // mBannerResultData's data. bannerOnClick relies on this.
                List<String> imageUrl = new ArrayList<>();
                if ("10".equals(mBannerResultData.getStatus())){
                    for (int i = 0; i < mBannerResultData.getData().size(); i++) {
                        imageUrl.add(mBannerResultData.getData().get(i).getmFlat());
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

    /***
	 * 获取数据
	 */
    @Override
    public void getData() {
        Map<String, String> map = new HashMap<>();
        httpData.getHttpPostData("api/index/"+type, map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // The whole parsed result goes to viewData unchanged when status is "10".
                CaricatureResult resultData = gson.fromJson(json, CaricatureResult.class);
                if ("10".equals(resultData.getStatus())){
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
     * 跳转界面
     */
    public void bannerOnClick (int position){
        // The view gets the clicked banner entry and then its position. position must fall within
        // the banner list from the last successful getTopImage.
        mView.bannerIntent(mBannerResultData.getData().get(position));
        mView.bannerIntents(position);
    }
}
