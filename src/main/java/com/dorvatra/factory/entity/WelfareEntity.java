/*
 * Wraps a WelfareData as the data of a BaseResultData result.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class WelfareEntity extends BaseResultData
{
    /**
     * Has package access, so code in this package may set it directly.
     */
    WelfareData data;

    public WelfareData getData()
    {
        return data;
    }

    public void setData(WelfareData data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        return "WelfareEntity{" +
                "data=" + data +
                '}';
    }
}
