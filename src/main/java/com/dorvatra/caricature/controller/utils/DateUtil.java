/*
 * Builds the label from the device clock; Calendar.MONTH counts from zero, hence the added 1.
 */
package com.dorvatra.caricature.controller.utils;

import java.util.Calendar;

/**
 * 日期
 */
public class DateUtil {

    /**
     * 当前年月，如 "2019年3月"
     */
    public static String getCurrentYearAndMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
    }
}
