/*
 * Pairs a VersionData with BaseResultData; data has a getter but no setter.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class VersionResult extends BaseResultData
{
    public VersionData getData()
    {
        return data;
    }

    private VersionData data;
}
