package com.dorvatra.factory.presenter.activity;

/**
 * 漫画详情
 */

public interface IComicDetailsPresenter {
}
