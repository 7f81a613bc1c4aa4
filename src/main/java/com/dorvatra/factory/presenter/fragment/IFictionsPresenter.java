/*
 * Declares the two loads FictionsPresenter performs: banner images and index data.
 */
package com.dorvatra.factory.presenter.fragment;

public interface IFictionsPresenter {
    void getTopImage();
    void getData();
}
