/*
 * Adds a list of ChargeHistoryData to BaseResultData; isLast is a String here and has no getter.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class HistoryResultData extends BaseResultData {

    private String isLast;
    private List<ChargeHistoryData> data;


    public List<ChargeHistoryData> getData() {
        return data;
    }

}
