/*
 * Adds a list of reward-history records to BaseResultData's fields; isLast is held as a string
 * without a getter.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class RewardHistoryResultData extends BaseResultData{

    private String isLast;
    private List<RewardHistoryData> data;

    public List<RewardHistoryData> getData() {
        return data;
    }
}
