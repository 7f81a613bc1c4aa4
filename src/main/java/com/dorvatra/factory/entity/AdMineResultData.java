/*
 * Wraps a list of AdResultData under data; getData returns null until that field is assigned.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

/*
 * 功能描述:广告数据
 */
public class AdMineResultData extends BaseResultData {


    private List<AdResultData> data;

    public List<AdResultData> getData() {
        return data;
    }
}
