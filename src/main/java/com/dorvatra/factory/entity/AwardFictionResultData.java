/*
 * Wraps the novel list for the award screen: data holds AwardFictionEntity items, and getData and
 * setData pass the list reference through unchanged. toString prints the list via the list and
 * entity toString methods.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

/**
 * @类 名：AwardFictionResultData
 * @描 述：奖励界面的小说结果数据
 *
 */
public class AwardFictionResultData extends BaseResultData {

    private List<AwardFictionEntity> data;

    public List<AwardFictionEntity> getData() {
        return data;
    }

    public void setData(List<AwardFictionEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AwardFictionResultData{" +
                "data=" + data +
                '}';
    }
}
