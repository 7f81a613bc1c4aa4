/*
 * Declares getData, plus getGold, which takes a gift type string.
 */
package com.dorvatra.factory.presenter.activity;

public interface IWelfarePresenter {
    void getData();
    void getGold(String giftType);
}
