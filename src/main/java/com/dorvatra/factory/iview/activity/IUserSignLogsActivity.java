package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.UserSignLogsEntity;

/**
 * 用户签到历史记录
 */
public interface IUserSignLogsActivity {
    /**
     * Receives one entity object, not a list.
     */
    void setUserSignLogsEntity(UserSignLogsEntity entity);

    void netError();

    void showMsg(String msg);
}
