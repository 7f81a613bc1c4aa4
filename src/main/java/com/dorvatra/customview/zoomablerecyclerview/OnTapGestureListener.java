/*
 * Callback contract that reports the x/y coordinates of a single tap or a long press.
 */
package com.dorvatra.customview.zoomablerecyclerview;

/**
 * 描    述：支持左右滑动的RecyclerView--OnTapGestureListener
 */
public interface OnTapGestureListener {

    void onSingleTap(float x, float y);

    void onLongPress(float x, float y);

}
