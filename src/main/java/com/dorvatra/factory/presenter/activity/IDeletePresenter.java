package com.dorvatra.factory.presenter.activity;

/**
 * 删除
 */

public interface IDeletePresenter {
}
