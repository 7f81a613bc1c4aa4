/*
 * Three click guards that work independently, each with its own interval. Each guard remembers
 * only the last view id and time it saw, so taps that alternate between two views never count as
 * repeats.
 */
package com.dorvatra.caricature.controller.utils;

import android.os.SystemClock;

/**
 * 防止按钮被连续快速点击：同一个按钮(view id)在间隔时间内再次点击时返回 true，调用方忽略这次点击
 */
public class ButtonUtils {

    private static final ClickGuard fastDoubleClick = new ClickGuard(1000);
    private static final ClickGuard fastDoubleClicks = new ClickGuard(1000);
    private static final ClickGuard doubleClick = new ClickGuard(2000);

    /**
     * 阅读页的购买按钮
     */
    public static boolean isFastDoubleClick(int viewId) {
        return fastDoubleClick.isRepeat(viewId);
    }

    /**
     * 详情页的打赏按钮
     */
    public static boolean isFastDoubleClicks(int viewId) {
        return fastDoubleClicks.isRepeat(viewId);
    }

    /**
     * 充值页的支付按钮
     */
    public static boolean isDoubleClick(int viewId) {
        return doubleClick.isRepeat(viewId);
    }

    private static class ClickGuard {
        private final long interval;
        /**
         * Starting at -1 means the first tap on a real view id is never treated as a repeat.
         */
        private int lastViewId = -1;
        private long lastClickTime;

        ClickGuard(long interval) {
            this.interval = interval;
        }

        boolean isRepeat(int viewId) {
            // elapsedRealtime is monotonic, so changes to the wall clock do not affect the
            // interval.
            long now = SystemClock.elapsedRealtime();
            // Example with a 1000 ms interval: the same id at 0 and 900 ms is a repeat, but at 0
            // and 1200 ms it is not. The time is stored on every call, repeats included, so
            // tapping every 500 ms stays blocked.
            boolean repeat = viewId == lastViewId && now - lastClickTime < interval;
            lastViewId = viewId;
            lastClickTime = now;
            return repeat;
        }
    }
}
