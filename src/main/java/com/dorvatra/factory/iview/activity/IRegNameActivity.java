/*
 * View contract for completing registration with a name, phone and both passwords.
 */
package com.dorvatra.factory.iview.activity;

public interface IRegNameActivity {
    String getName();

    String getPhone();

    String getNewPwd();

    String getokPwd();

    void regSuccess(String msg);

    void regError(String msg);
}
