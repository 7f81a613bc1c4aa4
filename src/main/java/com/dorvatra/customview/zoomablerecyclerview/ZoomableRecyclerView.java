/*
 * A RecyclerView whose children are drawn scaled by scale and shifted by transX/transY. Its
 * single-finger touches are mapped back through the inverse transform before the list sees them.
 * Raw events go first to a pinch detector, which drives onScale and onScaleEnd, and to a gesture
 * detector, which drives onDrag and onFling; multi-finger events stop there. Zoom stays between 1
 * and 3, and sideways drags and flings move transX only while zoomed. After every change,
 * clampTranslation keeps the content covering the view.
 */
package com.dorvatra.customview.zoomablerecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

/**
 * 可双指缩放的漫画列表：缩放到 1～3 倍，放大后单指左右拖动查看，上下滑动照常翻页。
 * 触摸点按缩放换算后再交给列表，所以点击和滚动都落在看到的位置上。
 */
public class ZoomableRecyclerView extends RecyclerView implements OnScaleDragGestureListener {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private float scale = MIN_SCALE;
    private float transX;
    private float transY;
    private final Matrix touchMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector dragDetector;
    /**
     * Runs sideways flings; computeScroll reads its position each frame.
     */
    private final OverScroller flinger;

    public ZoomableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        flinger = new OverScroller(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                ZoomableRecyclerView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                ZoomableRecyclerView.this.onScaleEnd();
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                ZoomableRecyclerView.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        dragDetector.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger starts a pinch: the list lets go of the scroll it was following.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        // The rest of a pinch never reaches the list.
        if (ev.getPointerCount() > 1) {
            return true;
        }
        // This is the inverse of dispatchDraw's translate-then-scale: with scale 2 and transX
        // -100, a touch at x 300 reaches the list at (300 + 100) / 2 = 200.
        touchMatrix.reset();
        touchMatrix.postTranslate(-transX, -transY);
        touchMatrix.postScale(1 / scale, 1 / scale);
        MotionEvent mapped = MotionEvent.obtain(ev);
        mapped.transform(touchMatrix);
        boolean handled = super.dispatchTouchEvent(mapped);
        mapped.recycle();
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Translate then scale, so a child point p lands at trans + scale * p.
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Only sideways: up and down is the list's own scrolling.
        if (scale > MIN_SCALE) {
            // A new drag stops any running fling so the two don't fight over transX.
            flinger.forceFinished(true);
            transX += dx;
            clampTranslation();
            invalidate();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // Sideways only, like a drag, and it stops at the same edges; a vertical fling is the list's.
        if (scale > MIN_SCALE) {
            // The bounds match clampTranslation: transX may run from width*(1-scale) up to 0, with
            // Y pinned at 0.
            flinger.fling((int) transX, 0, (int) velocityX, 0, (int) (getWidth() * (1 - scale)), 0, 0, 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        // Keeps asking for frames until the scroller settles.
        if (flinger.computeScrollOffset()) {
            transX = flinger.getCurrX();
            clampTranslation();
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
        // The point under the fingers stays where it is.
        transX = focusX - (focusX - transX) * newScale / scale;
        transY = focusY - (focusY - transY) * newScale / scale;
        scale = newScale;
        clampTranslation();
        invalidate();
    }

    @Override
    public void onScaleEnd() {
        // A pinch that ends at the minimum goes back to the unshifted view.
        if (scale <= MIN_SCALE) {
            transX = 0;
            transY = 0;
            invalidate();
        }
    }

    /** The zoomed content always covers the whole view. */
    private void clampTranslation() {
        // The range is [size * (1 - scale), 0]: width 1000 at scale 2 allows -1000 to 0, and at
        // scale 1 only 0.
        transX = Math.min(0, Math.max(getWidth() * (1 - scale), transX));
        transY = Math.min(0, Math.max(getHeight() * (1 - scale), transY));
    }
}
