/*
 * Declares FictionDetailsPresenter's set of operations minus getRead: work loading, liking,
 * collecting, scoring, pay info, rewards and presents.
 */
package com.dorvatra.factory.presenter.activity;

public interface IComicDetails2Presenter {
    void getData(String workId);
    void giveLike(String id, int position);
    void addCollection(String wId, String opt);
    void scoring(String workId, String score);
    void getPayInfo(String wId);
    void reward(String workId, String gold);
    void getPresentRecord(String pid);
    void getPresentInfo();
    void addPresentLog(String presentId, int num, String pid);
}
