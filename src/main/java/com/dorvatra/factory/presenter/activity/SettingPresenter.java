/*
 * Checks for a newer app version and downloads it. getVersion sends the installed version from the
 * view and keeps the parsed reply in result; downLoad fetches the file at that reply's URL into
 * AppConfig.path, so it depends on an earlier successful getVersion.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.VersionResult;
import com.dorvatra.factory.iview.activity.ISettingActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter implements ISettingPresenter {
    private ISettingActivity mView;
    HttpData httpData = new HttpData();
    /**
     * Set by each getVersion reply, even a non-success one; downLoad reads its data URL.
     */
    VersionResult result;

    public SettingPresenter(ISettingActivity mView) {
        this.mView = mView;
    }

    /**
     * 获取版本号
     **/
    @Override
    public void getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("vid", mView.getVersion());
        httpData.getHttpPostData("api/version", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                result = new Gson().fromJson(json, VersionResult.class);
                // With status "10" the version data goes to isNew; otherwise the server's msg is
                // shown.
                if ("10".equals(result.getStatus())) {
                    mView.isNew(result.getData());
                } else {
                    mView.showMsg(result.getMsg());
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
        httpData.downloadFile(result.getData().getUrl(), AppConfig.path, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // The reply text is not read here; success just calls updateApk.
                mView.updateApk();
            }

            @Override
            public void responseFailed() {
                mView.downLoadError();
            }
        });
    }


}
