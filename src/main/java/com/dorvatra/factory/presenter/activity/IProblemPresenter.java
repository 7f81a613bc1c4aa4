package com.dorvatra.factory.presenter.activity;

/**
 * Declares no methods; it only names this presenter type.
 */
public interface IProblemPresenter {
    void Commit();
}
