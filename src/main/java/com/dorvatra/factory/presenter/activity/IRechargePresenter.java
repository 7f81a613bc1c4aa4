package com.dorvatra.factory.presenter.activity;

/**
 * 充值
 */

public interface IRechargePresenter {
}
