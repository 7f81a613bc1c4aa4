/*
 * Carries one PresentInfoResultData on top of BaseResultData through a getter and setter. toString
 * shows only that payload, which in turn prints userGold and each entry of its list.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

/**
 * Description: 打赏列表
 */
public class PresentInfoResult extends BaseResultData {

    private PresentInfoResultData data;

    public PresentInfoResultData getData() {
        return data;
    }

    public void setData(PresentInfoResultData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PresentInfoResult{" +
                "data=" + data +
                '}';
    }
}
