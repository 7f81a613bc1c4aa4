/*
 * Wraps a UserSignDetailsData as a BaseResultData's data; toString prints only data and not the
 * inherited fields.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class UserSignDetailsResultData extends BaseResultData
{

    private UserSignDetailsData data;

    public UserSignDetailsData getData()
    {
        return data;
    }

    public void setData(UserSignDetailsData data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        return "UserSignDetailsResultData{" +
                "data=" + data +
                '}';
    }
}
