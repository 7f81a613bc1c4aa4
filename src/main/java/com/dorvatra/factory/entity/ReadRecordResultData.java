/*
 * Adds a list of ReadRecordData to BaseResultData, exposed through getData with no setter.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class ReadRecordResultData extends BaseResultData {

    private List<ReadRecordData> data;

    public List<ReadRecordData> getData() {
        return data;
    }
}
