package com.dorvatra.factory.presenter.activity;

/**
 * 关于我们
 */

public interface IAboutPresenter {
}
