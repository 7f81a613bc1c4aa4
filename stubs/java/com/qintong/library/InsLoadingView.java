// Stand-in for InsLoadingView (com.qintong.library), written from this app's callers:
// an ImageView that shows its image inside a turning ring coloured orange to purple, as a loading sign.
package com.qintong.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

public class InsLoadingView extends ImageView {

    private static final long TURN_TIME = 1000;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();

    public InsLoadingView(Context context) {
        this(context, null);
    }

    public InsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = Math.min(w, h) / 16f;
        ringPaint.setStrokeWidth(stroke);
        float size = Math.min(w, h) - stroke;
        ringRect.set((w - size) / 2f, (h - size) / 2f, (w + size) / 2f, (h + size) / 2f);
        ringPaint.setShader(new SweepGradient(w / 2f, h / 2f,
                new int[]{0xFFFFD600, 0xFFFF7A00, 0xFFFF0069, 0xFFD300C5, 0xFFFFD600}, null));
        int pad = Math.round(stroke * 2);
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float angle = (SystemClock.uptimeMillis() % TURN_TIME) * 360f / TURN_TIME;
        canvas.save();
        canvas.rotate(angle, getWidth() / 2f, getHeight() / 2f);
        canvas.drawArc(ringRect, 0, 300, false, ringPaint);
        canvas.restore();
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
