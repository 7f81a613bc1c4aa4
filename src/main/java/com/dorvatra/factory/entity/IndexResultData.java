/*
 * Adds a list of IndexListData to BaseResultData, read only through getData, which may return
 * null.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class IndexResultData extends BaseResultData {
    private List<IndexListData> data;

    public List<IndexListData> getData() {
        return data;
    }
}
