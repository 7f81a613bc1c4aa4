/*
 * Has the same version-check and update callbacks as IMainActivity, plus getContext to give the
 * presenter an Android Context.
 */
package com.dorvatra.factory.iview.activity;

import android.content.Context;

import com.dorvatra.factory.entity.VersionData;

public interface ISettingActivity {

    void updateApk();

    String getVersion();

    void isNew(VersionData data);

    void showMsg(String msg);

    void downLoadError();

    Context getContext();
}
