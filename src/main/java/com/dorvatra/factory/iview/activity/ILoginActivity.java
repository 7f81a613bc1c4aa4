/*
 * View contract that supplies the phone and password and receives the login outcome.
 */
package com.dorvatra.factory.iview.activity;

/**
 * 登陆
 */
public interface ILoginActivity {

    String getPhone();

    String getPwd();

    void netWorkError();

    void loginError(String msg);

    void loginSucces();
}
