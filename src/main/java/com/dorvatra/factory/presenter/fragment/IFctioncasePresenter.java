package com.dorvatra.factory.presenter.fragment;

/**
 * Declares no methods. The implementation exposes its own public methods.
 */
public interface IFctioncasePresenter {
    void getData();
    void onClick(int position, String type);
}
