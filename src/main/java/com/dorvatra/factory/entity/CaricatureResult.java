/*
 * Wraps a list of CaricatureListData sections under data, returned as-is by getData.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class CaricatureResult extends BaseResultData {

    private List<CaricatureListData> data;

    public List<CaricatureListData> getData()
    {
        return data;
    }
}
