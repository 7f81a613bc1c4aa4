/*
 * Callback for a dialog's two buttons; every implementer supplies both the confirm and the cancel
 * action.
 */
package com.dorvatra.caricature.config;

/**
 * 弹窗按钮的点击回调：确定 / 取消
 */
public interface ClickListenerInterface {
    void doSure();

    void doCancel();
}
