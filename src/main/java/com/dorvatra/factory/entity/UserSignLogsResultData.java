/*
 * Wraps a UserSignLogsEntity as the data of a BaseResultData result.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class UserSignLogsResultData extends BaseResultData
{

    /**
     * Has package access, so classes in this package can read or set it without the accessors;
     * toString leaves out the inherited fields.
     */
    UserSignLogsEntity data;

    public UserSignLogsEntity getData()
    {
        return data;
    }

    public void setData(UserSignLogsEntity data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        return "UserSignLogsResultData{" +
                "data=" + data +
                '}';
    }
}
