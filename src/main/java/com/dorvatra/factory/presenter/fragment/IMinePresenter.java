/*
 * Declares a single call, getMessage, which MinePresenter implements by fetching title strings.
 */
package com.dorvatra.factory.presenter.fragment;

public interface IMinePresenter {
//    获取头部标题
    void getMessage();
}
