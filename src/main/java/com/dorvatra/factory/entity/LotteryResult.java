/*
 * Carries a single LotteryResultData payload on top of BaseResultData through a plain getter and
 * setter. toString prints only data, so the inherited fields never appear in its output.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

/**
 * Description: 抽奖返回数据
 */
public class LotteryResult extends BaseResultData {

    private LotteryResultData data;

    public LotteryResultData getData() {
        return data;
    }

    public void setData(LotteryResultData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LotteryResult{" +
                "data=" + data +
                '}';
    }
}
