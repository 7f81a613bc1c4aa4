/*
 * View callbacks that receive a list of messages or a text notice.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.MessageData;

import java.util.List;

/**
 * 消息
 */
public interface IMessageActivity {
    void showMsg(String msg);

    void setMessage(List<MessageData> data);
}
