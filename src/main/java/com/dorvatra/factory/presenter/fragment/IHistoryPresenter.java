/*
 * Declares the initial load, refresh and load-more calls that HistoryPresenter implements with
 * pages.
 */
package com.dorvatra.factory.presenter.fragment;

public interface IHistoryPresenter {
    void getData();
    void onRefresh();
    void onLoadMoreRequested();
}
