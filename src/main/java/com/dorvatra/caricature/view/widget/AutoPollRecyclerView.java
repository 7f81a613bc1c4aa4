/*
 * Scrolls the list by one pixel every 16 ms (about one frame at 60 Hz) through a task that posts
 * itself again; it runs from start() until the view leaves the window, and canRun only decides
 * whether a tick moves.
 */
package com.dorvatra.caricature.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自动滚动的RecyclerView：start() 之后每帧滚动一个像素；setCanRun(false) 时停在原处不滚。
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    private boolean running;
    /**
     * False by default, so start() alone keeps ticking without moving until setCanRun(true).
     */
    private boolean canRun;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (canRun) {
                // RecyclerView scrolls only along the axes its layout manager supports, so one
                // call serves both vertical and horizontal lists.
                scrollBy(1, 1);
            }
            postDelayed(this, TIME_AUTO_POLL);
        }
    };

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始轮询（再次调用会重新计时）
     */
    public void start() {
        // Removing first keeps a second start() from running two task chains at once.
        removeCallbacks(autoPollTask);
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void setCanRun(boolean canRun) {
        this.canRun = canRun;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task posts itself again on every run, so it is dropped with the window.
        running = false;
        removeCallbacks(autoPollTask);
        super.onDetachedFromWindow();
    }
}
