/*
 * Callback contract for gesture results: a drag as x/y deltas, a fling as its start point plus
 * velocities, a scale as a factor around a focus point, and the end of scaling.
 */
package com.dorvatra.customview.zoomablerecyclerview;

/**
 * 描    述：支持左右滑动的RecyclerView--OnScaleDragGestureListener
 */
public interface OnScaleDragGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd();
}
