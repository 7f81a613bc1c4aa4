package com.dorvatra.factory.presenter.activity;

/**
 * 阅读
 */

public interface IReadPresenter {
}
