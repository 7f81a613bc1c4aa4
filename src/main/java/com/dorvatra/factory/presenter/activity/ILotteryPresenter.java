/*
 * Declares loading lottery data and getGodds, which takes a type string.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 抽奖
 */

public interface ILotteryPresenter {
    void getData();
    void getGodds(String type);
}
