/*
 * An ImageView that, once given a display size, measures to that aspect ratio whatever drawable it
 * holds, so its height is known before the image arrives.
 */
package com.dorvatra.customview.zoomablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 漫画页图片：知道原图尺寸后（setInitSize），图片没加载完也先按原图比例占好高度，列表不跳动。
 */
public class ScaleImageView extends ImageView {

    private int initWidth;
    private int initHeight;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param width  显示宽度
     * @param height 按原图比例算出的显示高度
     */
    public void setInitSize(int width, int height) {
        initWidth = width;
        initHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (initWidth <= 0 || initHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Width comes from the parent unless it is unconstrained, and height keeps the ratio: e.g.
        // init 1080x1620 at width 720 gives 1080. The height spec is not consulted.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? initWidth : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, Math.round((float) width * initHeight / initWidth));
    }
}
