package com.dorvatra.factory.presenter.activity;

/**
 * 找回密码
 */

public interface IForgotpwdPresenter {
}
