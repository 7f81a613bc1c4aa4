/*
 * Holds one chapter entry as Strings with getters for five fields. history and price have no
 * accessor and cannot be read through this class.
 */
package com.dorvatra.factory.entity;

public class DirecotryData
{
    /**
     * price : 1
     * isFree : 0
     * name : 第十一章 我的天赋居然这么厉害
     * isPay : 1
     * id : 17
     * order : 1
     */

    private String history;
    private String id;
    private String name;
    private String isFree;
    private String isPay;
    /**
     * order is text, so sorting chapters by it needs parsing; compared as strings, "10" sorts
     * before "2".
     */
    private String order;   //章节
    private String price;   //价格


    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }


    public String getIsFree()
    {
        return isFree;
    }

    public String getIsPay()
    {
        return isPay;
    }

    public String getOrder()
    {
        return order;
    }

}
