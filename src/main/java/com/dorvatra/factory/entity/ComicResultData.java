/*
 * Wraps one ComicData chapter under data; getData returns null until it is assigned.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class ComicResultData extends BaseResultData {

    private ComicData data;

    public ComicData getData() {
        return data;
    }
}
