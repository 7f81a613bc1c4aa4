package com.dorvatra.factory.presenter.fragment;

/**
 * Declares no methods. HistoryPresenter exposes its operations as its own public methods.
 */
public interface IHistoryPresenter {
    void getData();
    void onRefresh();
    void onLoadMoreRequested();
}
