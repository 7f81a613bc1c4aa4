/*
 * Declares the callback pair that reports the current account's info, or that fetching it failed.
 */
package com.dorvatra.factory.data;

import com.dorvatra.factory.entity.UserInfoData;

/**
 * 账号相关的网络数据
 */
public interface IAccountHttpData {

    /**
     * 获取当前账号信息的回调
     */
    interface responseCurrentAccountInfo {
        void onSuccess(UserInfoData account);

        void onFailed();
    }
}
