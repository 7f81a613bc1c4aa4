/*
 * Declares a single parameterless Commit operation for this screen's presenter.
 */
package com.dorvatra.factory.presenter.activity;

public interface IProblemPresenter {
    void Commit();
}
