/*
 * Adds a list of MessageData to BaseResultData, readable only through getData, which has no
 * setter.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class MessageResultData extends BaseResultData {

    private List<MessageData> data;

    public List<MessageData> getData() {
        return data;
    }
}
