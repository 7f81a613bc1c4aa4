/*
 * Thin wrappers that pass debug and error messages straight to Android's Log.
 */
package com.dorvatra.utils.log;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
