/*
 * Adds a list of strings as the data payload to BaseResultData.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class TypesResultData extends BaseResultData{

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
