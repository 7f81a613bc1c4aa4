package com.dorvatra.factory.presenter.activity;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface IUserSignLogsPresenter {
    void getData();
}
