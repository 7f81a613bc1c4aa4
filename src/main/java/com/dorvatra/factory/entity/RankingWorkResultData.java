/*
 * Adds a list of RankingWorkData and an int isLast to BaseResultData, both read-only through
 * getters.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class RankingWorkResultData extends BaseResultData {
    private int isLast;
    private List<RankingWorkData> data;

    public List<RankingWorkData> getData() {
        return data;
    }

    public int getIsLast() {
        return isLast;
    }
}
