package com.dorvatra.factory.presenter.activity;

/**
 * 注册填名字
 */

public interface IRegNamePresenter {
}
