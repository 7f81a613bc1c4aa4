/*
 * Wraps a list of CategoryData plus an isLast marker held as a String. isLast has no getter, so
 * only toString exposes it.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class CategoryResultData  extends BaseResultData{

    private String isLast;
    private List<CategoryData> data;

    public List<CategoryData> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CategoryResultData{" +
                "isLast='" + isLast + '\'' +
                ", data=" + data +
                '}';
    }
}
