package com.dorvatra.factory.presenter.fragment;

/**
 * Declares no methods. The implementation exposes its own public methods.
 */
public interface ICartoonRecordPresenter {
    void getData();
    void onItemClick(int postion);
    void intentDetails(int postion);
    void deleteData();
    void canCel();
    void delAll();
    void onClick(int position);
}
