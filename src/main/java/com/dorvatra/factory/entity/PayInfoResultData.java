/*
 * Adds one PayInfoData to BaseResultData; toString prints only that payload, so the inherited
 * fields do not appear in logs.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class PayInfoResultData extends BaseResultData {
    private PayInfoData data;

    public PayInfoData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PayInfoResultData{" +
                "data=" + data +
                '}';
    }
}
