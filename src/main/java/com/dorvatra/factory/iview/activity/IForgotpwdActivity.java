/*
 * View contract for a password reset that supplies the phone, code and both passwords, and
 * receives the code-send and update results.
 */
package com.dorvatra.factory.iview.activity;

public interface IForgotpwdActivity {

    String getPhone();

    String getCode();

    String getOkPwd();

    String getNewPwd();

    void sendCodeSuccess(String msg);

    void sendCodeError(String msg);

    void phoneError();

    void netWork();

    void updateSuccess();
}
