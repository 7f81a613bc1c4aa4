package com.dorvatra.factory.presenter.fragment;

/**
 * Declares no methods. The implementation exposes its own public methods.
 */
public interface IAwardPresenter {
    void getData();
    void onRefresh();
    void onLoadMoreRequested();
}
