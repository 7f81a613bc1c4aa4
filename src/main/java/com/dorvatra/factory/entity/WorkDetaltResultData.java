/*
 * Wraps a WorkDetailData as a BaseResultData's data, exposed through a getter only.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class WorkDetaltResultData extends BaseResultData
{
    private WorkDetailData data;

    public WorkDetailData getData()
    {
        return data;
    }
}
