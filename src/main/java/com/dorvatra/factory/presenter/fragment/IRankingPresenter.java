package com.dorvatra.factory.presenter.fragment;

/**
 * Declares no methods. The implementation exposes its own public methods.
 */
public interface IRankingPresenter {
    void getData(String wType, String opt);
    void loadMore(String wType, String opt);
}
