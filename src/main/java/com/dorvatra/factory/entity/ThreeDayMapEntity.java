/*
 * Holds the gold for signing in today, tomorrow and the day after as read-only text, kept as
 * Serializable so it can travel in an Intent or a Bundle.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

/**
 * 今天、明天、后天签到可得的金币
 */
public class ThreeDayMapEntity implements Serializable {
    private String today;
    private String tomorrow;
    private String afterTomorrow;

    public String getToday() {
        return today;
    }

    public String getTomorrow() {
        return tomorrow;
    }

    public String getAfterTomorrow() {
        return afterTomorrow;
    }
}
