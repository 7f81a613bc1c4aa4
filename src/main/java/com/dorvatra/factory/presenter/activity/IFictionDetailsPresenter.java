package com.dorvatra.factory.presenter.activity;

/**
 * 小说详情
 */

public interface IFictionDetailsPresenter {

}
