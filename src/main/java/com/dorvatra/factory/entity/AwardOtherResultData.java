/*
 * Wraps a list of AwardOtherEntity items under data, with a getter and setter that pass the
 * reference through and a toString that embeds the list's own string form.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

/**
 * @类 名：AwardOtherResultData
 * @描 述：奖励界面广播结果数据
 *
 */
public class AwardOtherResultData extends BaseResultData {


    private List<AwardOtherEntity> data;

    public List<AwardOtherEntity> getData() {
        return data;
    }

    public void setData(List<AwardOtherEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AwardOtherResultData{" +
                "data=" + data +
                '}';
    }
}
