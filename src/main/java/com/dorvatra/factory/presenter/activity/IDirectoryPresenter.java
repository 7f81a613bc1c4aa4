/*
 * Declares loading the directory, updateOrder, and intentRead for a list position.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 目录
 */

public interface IDirectoryPresenter {
    void getData();
    void updateOrder();
    void intentRead(int position);
}
