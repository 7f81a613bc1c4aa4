/*
 * Declares a single parameterless getData call for the recharge flow screen's presenter.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 充值流水
 */

public interface IRechargeFlowPresenter {
    void getData();
}
