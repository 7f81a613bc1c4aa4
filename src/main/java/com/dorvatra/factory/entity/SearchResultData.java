/*
 * Adds a single WorkData payload to BaseResultData; toString prints only that payload, not
 * inherited fields.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class SearchResultData extends BaseResultData {

    private WorkData data;

    public WorkData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SearchResultData{" +
                "data=" + data +
                '}';
    }
}
