/*
 * Adds a list of MBannerentity to BaseResultData, exposed only through getData, with no setter.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class MBannerResultData extends BaseResultData {

    private List<MBannerentity> data;

    public List<MBannerentity> getData() {
        return data;
    }
}
