package com.dorvatra.factory.presenter.fragment;

/**
 * Declares no methods. FictionsPresenter exposes its operations as its own public methods.
 */
public interface IFictionsPresenter {
    void getTopImage();
    void getData();
}
