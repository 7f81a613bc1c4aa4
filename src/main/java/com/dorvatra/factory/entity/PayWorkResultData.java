/*
 * Adds a list of PayWorkData to BaseResultData, exposed through getData with no setter.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class PayWorkResultData extends BaseResultData {
    private List<PayWorkData> data;

    public List<PayWorkData> getData() {
        return data;
    }
}
