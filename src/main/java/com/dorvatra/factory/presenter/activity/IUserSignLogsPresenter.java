/*
 * Declares a single presenter action, getData, which takes nothing and returns nothing.
 */
package com.dorvatra.factory.presenter.activity;

public interface IUserSignLogsPresenter {
    void getData();
}
