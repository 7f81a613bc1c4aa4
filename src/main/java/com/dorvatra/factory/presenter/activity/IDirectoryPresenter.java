package com.dorvatra.factory.presenter.activity;

/**
 * 目录
 */

public interface IDirectoryPresenter {
}
