/*
 * Holds one sign-in details record: a date, a month string, a list of per-day entries, a
 * ThreeDayMapEntity and a flag, each with a plain getter and setter. Because the class is
 * Serializable, every object it holds must also be serializable for Java serialization to succeed.
 * UserSignDetailsResultData carries it as its data.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;
import java.util.List;

public class UserSignDetailsData implements Serializable
{

    private long date;

    private List<UserSignDetailsDataEntity> signList;

    private String month;

    private ThreeDayMapEntity threeDayMap;

    /**
     * Java bean naming gives a boolean getter the prefix "is", hence isTodayIfLogin.
     */
    private boolean todayIfLogin;

    public long getDate()
    {
        return date;
    }

    public void setDate(long date)
    {
        this.date = date;
    }

    public List<UserSignDetailsDataEntity> getSignList()
    {
        return signList;
    }

    public void setSignList(List<UserSignDetailsDataEntity> signList)
    {
        this.signList = signList;
    }

    public String getMonth()
    {
        return month;
    }

    public void setMonth(String month)
    {
        this.month = month;
    }

    public ThreeDayMapEntity getThreeDayMap()
    {
        return threeDayMap;
    }

    public void setThreeDayMap(ThreeDayMapEntity threeDayMap)
    {
        this.threeDayMap = threeDayMap;
    }

    public boolean isTodayIfLogin()
    {
        return todayIfLogin;
    }

    public void setTodayIfLogin(boolean todayIfLogin)
    {
        this.todayIfLogin = todayIfLogin;
    }

    @Override
    public String toString()
    {
        return "UserSignDetailsData{" +
                "date=" + date +
                ", signList=" + signList +
                ", month='" + month + '\'' +
                ", threeDayMap=" + threeDayMap +
                ", todayIfLogin=" + todayIfLogin +
                '}';
    }
}
