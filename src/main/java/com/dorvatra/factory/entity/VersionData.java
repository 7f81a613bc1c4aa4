/*
 * Holds version strings, of which msg and url are exposed through getters, and nothing here
 * assigns any field.
 */
package com.dorvatra.factory.entity;

public class VersionData
{
    private String msg;
    private String url ;
    private String latest;

    public String getMsg()
    {
        return msg;
    }

    public String getUrl()
    {
        return url;
    }
}
