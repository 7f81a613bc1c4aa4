/*
 * Answers whether the active connection is Wi-Fi by asking the system connectivity service.
 */
package com.dorvatra.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtils {

    /**
     * 当前连接的是否是 WIFI
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When no network is active the info is null, which counts as not Wi-Fi instead of
        // throwing.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
