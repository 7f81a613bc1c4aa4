/*
 * Declares two parameterless calls for the main screen: getVersion and downLoad.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 主页
 */

public interface IMainPresenter {
    void getVersion();
    void downLoad();
}
