/*
 * A ViewPager that never intercepts or consumes touches, so swipes cannot turn pages and touches
 * reach the page's children; pages change only from code.
 */
package com.dorvatra.customview.EmotionKeyboardView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的ViewPager：手指滑动不翻页，触摸交给页面里的表情格子。
 */
public class NoHorizontalScrollerViewPager extends ViewPager {

    public NoHorizontalScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
