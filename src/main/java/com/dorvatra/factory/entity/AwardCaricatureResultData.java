/*
 * Carries a list of AwardCaricatureEntity items under data. getData returns the stored list
 * itself, and toString prints it through the list's own toString, which shows each entity's
 * toString.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class AwardCaricatureResultData extends BaseResultData {

    private List<AwardCaricatureEntity> data;

    public List<AwardCaricatureEntity> getData() {
        return data;
    }

    public void setData(List<AwardCaricatureEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AwardCaricatureResultData{" +
                "data=" + data +
                '}';
    }
}
