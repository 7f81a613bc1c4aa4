/*
 * Declares the same three calls as IHistoryPresenter: getData, onRefresh, onLoadMoreRequested.
 */
package com.dorvatra.factory.presenter.fragment;

public interface IAwardFictionPresenter {
    void getData();
    void onRefresh();
    void onLoadMoreRequested();
}
