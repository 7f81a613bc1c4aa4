/*
 * Declares data loading and an item click that also receives a type string.
 */
package com.dorvatra.factory.presenter.fragment;

public interface IFctioncasePresenter {
    void getData();
    void onClick(int position, String type);
}
