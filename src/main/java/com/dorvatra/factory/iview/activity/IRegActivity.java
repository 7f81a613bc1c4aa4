/*
 * View contract for the first registration step: phone, code and the code-send results.
 */
package com.dorvatra.factory.iview.activity;

/**
 * 注册
 */
public interface IRegActivity {

    String getPhone();

    String getCode();

    void intentNext();

    void senCodeSuccess(String msg);

    void senCodeError(String msg);
}
