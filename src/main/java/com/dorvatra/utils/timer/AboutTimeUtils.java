/*
 * Turns server timestamps in seconds into display text: either an exact date to the minute or a
 * coarse relative age.
 */
package com.dorvatra.utils.timer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示。服务器给的时间是 Unix 时间戳(秒)的文本，如 "1552522604"
 */
public class AboutTimeUtils {

    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 时间戳转日期时间，如 "2019-03-14 08:16"
     */
    public static String stampToDate(String timestamp) {
        // Seconds are multiplied by 1000 because Date takes milliseconds; text that is not a
        // number throws NumberFormatException.
        long seconds = Long.parseLong(timestamp.trim());
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 时间戳转大约的时间：刚刚、几分钟前、几小时前、几天前，一个月以前的显示日期，如 "2019-03-14"
     */
    public static String ToDate(String time) {
        long seconds = Long.parseLong(time.trim());
        long ago = System.currentTimeMillis() / 1000 - seconds;
        // The buckets use integer division, e.g. 7,300 seconds ago gives 2 hours. A time in the
        // future gives a negative age and so lands in the first bucket.
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (ago < 30 * DAY) {
            return ago / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
