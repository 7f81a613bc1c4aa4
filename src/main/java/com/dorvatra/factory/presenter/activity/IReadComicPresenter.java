/*
 * Declares loading by order, work id and type, and payRead with an int order and gold.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 阅读漫画
 */

public interface IReadComicPresenter {
    void getData(String order, String workId, String type);
    void payRead(String workId, int order, String autoPay, int gold);
}
