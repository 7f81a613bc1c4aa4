/*
 * Wraps a list of VoucherEntity as a BaseResultData's data; with no setter, data stays null unless
 * something outside these methods fills it.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class VoucherResultData extends BaseResultData
{

    private List<VoucherEntity> data;

    public List<VoucherEntity> getData()
    {
        return data;
    }

    @Override
    public String toString()
    {
        return "VoucherResultData{" +
                "data=" + data +
                '}';
    }
}
