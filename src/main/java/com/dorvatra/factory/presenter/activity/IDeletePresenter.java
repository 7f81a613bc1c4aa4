/*
 * Declares getData, a per-position onClick, delAll, canCel and deleteData.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 删除
 */

public interface IDeletePresenter {
    void getData();
    void onClick(int position);
    void delAll();
    void canCel();
    void deleteData();
}
