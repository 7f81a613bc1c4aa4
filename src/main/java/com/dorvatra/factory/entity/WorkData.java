/*
 * Holds a list of WorkItemData together with an int isLast; both have getters only, with no
 * setters.
 */
package com.dorvatra.factory.entity;

import java.util.List;

public class WorkData
{
    /**
     * isLast is an int rather than a boolean, so callers test it against a number.
     */
    private int isLast;

    private List<WorkItemData> work;

    public int getIsLast()
    {
        return isLast;
    }

    public List<WorkItemData> getWork()
    {
        return work;
    }

    @Override
    public String toString()
    {
        return "WorkData{" +
                "isLast=" + isLast +
                ", work=" + work +
                '}';
    }
}
