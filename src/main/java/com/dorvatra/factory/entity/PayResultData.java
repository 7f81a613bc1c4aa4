/*
 * Adds one PayItemData to BaseResultData and prints only that payload in toString; data stays null
 * until filled.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class PayResultData extends BaseResultData {
    private PayItemData data;

    public PayItemData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PayResultData{" +
                "data=" + data +
                '}';
    }
}
