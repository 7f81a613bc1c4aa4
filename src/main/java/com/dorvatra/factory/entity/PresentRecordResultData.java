/*
 * Adds a list of PresentRecordEntity to BaseResultData with a getter and setter. setData keeps the
 * given list reference, so later changes to that list show through getData.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

/**
 * Description: 查询赠送记录
 */
public class PresentRecordResultData extends BaseResultData {

    private List<PresentRecordEntity> data;

    public List<PresentRecordEntity> getData() {
        return data;
    }

    public void setData(List<PresentRecordEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PresentRecordResultData{" +
                "data=" + data +
                '}';
    }
}
