/*
 * Declares two no-argument presenter actions, getVersion and downLoad, both returning nothing.
 */
package com.dorvatra.factory.presenter.activity;

public interface ISettingPresenter {
    void getVersion();

    void downLoad();
}
