/*
 * Declares a single parameterless getData call for the message screen's presenter.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 消息
 */

public interface IMessagePresenter {
    void getData();
}
