/*
 * View callbacks for a version check and APK update, including download failures.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.VersionData;

public interface IMainActivity {

    void updateApk();

    String getVersion();

    void isNew(VersionData data);

    void showMsg(String msg);

    void downLoadError();
}
