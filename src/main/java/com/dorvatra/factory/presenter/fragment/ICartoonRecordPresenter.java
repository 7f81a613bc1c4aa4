/*
 * Declares the same seven calls that FictionRecordPresenter defines publicly, with the same names
 * and parameters.
 */
package com.dorvatra.factory.presenter.fragment;

public interface ICartoonRecordPresenter {
    void getData();
    void onItemClick(int postion);
    void intentDetails(int postion);
    void deleteData();
    void canCel();
    void delAll();
    void onClick(int position);
}
