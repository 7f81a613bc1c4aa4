package com.dorvatra.factory.presenter.activity;

/**
 * Has no methods; implementers take on no contract from it.
 */
public interface IWelfarePresenter {
    void getData();
    void getGold(String giftType);
}
