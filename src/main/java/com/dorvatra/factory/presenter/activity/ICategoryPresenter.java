/*
 * Declares the initial load, a refresh and a load-more request for categories.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 分类
 */

public interface ICategoryPresenter {
    void getData();
    void onRefresh();
    void onLoadMoreRequested();
}
