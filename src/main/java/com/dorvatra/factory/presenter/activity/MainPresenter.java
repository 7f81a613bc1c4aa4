/*
 * Checks the server for a newer app version and downloads it. getVersion posts the view's current
 * version as vid and, on status "10", stores the parsed VersionResult in result and passes its
 * data to isNew. Any other status produces no callback. downLoad reads the URL from that stored
 * result and saves the file to AppConfig.path, so it can run only after getVersion has received an
 * accepted response.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.VersionResult;
import com.dorvatra.factory.iview.activity.IMainActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter implements IMainPresenter {
    private IMainActivity mView;
    /**
     * Set only by getVersion's success callback and read by downLoad.
     */
    private VersionResult result;

    public MainPresenter(IMainActivity mView) {
        this.mView = mView;
    }

    @Override
    public void getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("vid", mView.getVersion());
        HttpData httpData = new HttpData();
        httpData.getHttpPostData("api/version", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                result = new Gson().fromJson(json, VersionResult.class);
                if ("10".equals(result.getStatus())) {
                    mView.isNew(result.getData());
                }
            }

            @Override
            public void responseFailed() {
                mView.showMsg("网络错误");
            }
        });

    }

    @Override
    public void downLoad() {
        HttpData httpData = new HttpData();
        httpData.downloadFile(result.getData().getUrl(), AppConfig.path, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                mView.updateApk();
            }

            @Override
            public void responseFailed() {
                mView.downLoadError();
            }
        });
    }
}
