/*
 * View callbacks for profile editing: upload results, icon, name and sex updates, logout, plus an
 * Android Context.
 */
package com.dorvatra.factory.iview.activity;

import android.content.Context;

public interface IUserInfoActivity {
    void exitLogin();

    Context getContext();

    void netWorkError();

    void upload();

    void uploadError();

    void setIcon(String url);

    void setName(String name);

    void updateSuccess();

    void setSex(String sex);
}
