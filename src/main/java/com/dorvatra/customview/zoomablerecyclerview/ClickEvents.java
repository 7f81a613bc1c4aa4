/*
 * Defines the integer event code EVENT_SWITCH_CONTROL, whose value is 11.
 */
package com.dorvatra.customview.zoomablerecyclerview;

/**
 * 描    述：支持左右滑动的RecyclerView--事件
 */
public class ClickEvents {

    public static final int EVENT_SWITCH_CONTROL = 11;

    private static String[] mEventTitle;
}
