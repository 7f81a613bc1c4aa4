package com.dorvatra.factory.presenter.activity;

/**
 * 阅读漫画
 */

public interface IReadComicPresenter {
}
