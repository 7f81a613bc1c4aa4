/*
 * Holds one day of the month's sign-in calendar: the day number, whether it is signed and the gold
 * it gave. All three are read-only, and the class is Serializable for passing between screens.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

/**
 * 本月某一天的签到情况（UserSignDetailsData.signList 的元素）
 */
public class UserSignDetailsDataEntity implements Serializable {
    private int day;                //几号
    private boolean isSign;         //是否已签到
    private int gold;               //当天签到所得金币

    public int getDay() {
        return day;
    }

    public boolean isSign() {
        return isSign;
    }

    public int getGold() {
        return gold;
    }
}
