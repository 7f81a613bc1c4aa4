/*
 * Shows the local time as 24-hour HH:mm. The time is set on creation and refreshed by a broadcast
 * receiver that is registered on attach and unregistered on detach.
 */
package com.dorvatra.caricature.view.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 阅读页的时钟：显示当前时间（时:分），在窗口上时每分钟刷新一次。
 */
public class ClockText extends TextView {

    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showTime();
        }
    };

    public ClockText(Context context, AttributeSet attrs) {
        super(context, attrs);
        showTime();
    }

    private void showTime() {
        setText(format.format(new Date()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        // TIME_TICK arrives each minute; the other two actions catch manual clock and time zone
        // changes between ticks.
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(timeReceiver, filter);
        // Refreshes at once, since minutes may have passed while the view was detached.
        showTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(timeReceiver);
        super.onDetachedFromWindow();
    }
}
