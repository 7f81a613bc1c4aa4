/*
 * Declares a single parameterless Login call for the login screen's presenter.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 登录
 */

public interface ILoginPresenter {
    void Login();
}
