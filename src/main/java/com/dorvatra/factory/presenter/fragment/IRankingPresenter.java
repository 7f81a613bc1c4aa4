/*
 * Declares fetching and loading more, each keyed by a wType and an opt string.
 */
package com.dorvatra.factory.presenter.fragment;

public interface IRankingPresenter {
    void getData(String wType, String opt);
    void loadMore(String wType, String opt);
}
