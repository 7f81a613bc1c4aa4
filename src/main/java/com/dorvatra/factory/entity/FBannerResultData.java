/*
 * Wraps a list of FBannerentity items under data, returned unchanged by getData.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class FBannerResultData extends BaseResultData {

    private List<FBannerentity> data;

    public List<FBannerentity> getData() {
        return data;
    }
}
