/*
 * Declares one presenter action, LogIn, which takes no arguments and returns nothing.
 */
package com.dorvatra.factory.presenter.activity;

public interface IStartpagePresenter {
    void LogIn();
}
