/*
 * Declares getData by type, cid and position, and payRead by autoPay and position.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 阅读
 */

public interface IReadPresenter {
    void getData(String type, int cid, int position);
    void payRead(String autoPay, int position);
}
