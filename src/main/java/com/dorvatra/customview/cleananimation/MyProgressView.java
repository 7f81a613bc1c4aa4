/*
 * Draws a cleaning animation: a grey ring with a green arc and percentage that fill over DURATION
 * ms, while RUBBISH_COUNT small squares spiral into the centre and fade. One linear ValueAnimator,
 * started each time the view is attached, drives everything. Each update stores progress, moves
 * the pieces through updateRubbish and redraws via onDraw. The piece state lives in Rubbish
 * objects set up once in the constructor. The listener is told when the animator ends, and
 * detaching cancels it without that call.
 */
package com.dorvatra.customview.cleananimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 清理动画：一圈进度条从 0% 走到 100%，垃圾碎片一边绕圈一边被吸进中心；走完后通知监听。
 * 控件显示到窗口上时自动开始。
 */
public class MyProgressView extends View {

    private static final long DURATION = 3000;
    private static final long FALL_TIME = 1200;
    private static final int RUBBISH_COUNT = 12;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rubbishPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final List<Rubbish> rubbishes = new ArrayList<>();
    private ValueAnimator animator;
    private float progress;
    private onAnimatorListener mListener;

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        ringPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(6 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF4CAF50);
        textPaint.setColor(0xFF4CAF50);
        textPaint.setTextSize(22 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        rubbishPaint.setColor(0xFF8D6E63);

        Random random = new Random();
        for (int i = 0; i < RUBBISH_COUNT; i++) {
            Rubbish rubbish = new Rubbish();
            rubbish.locationAngle = random.nextInt(360);
            rubbish.rotateAngle = random.nextInt(360);
            // Starts are spread so the last piece lands before the ring fills: piece i starts at
            // i*150 ms, from (3000-1200)/12, so piece 11 starts at 1650 and finishes at 2850.
            rubbish.startTime = i * (DURATION - FALL_TIME) / RUBBISH_COUNT;
            // A tension in [1, 2) sets how late the piece speeds up toward the centre; larger
            // values keep it out wide longer.
            rubbish.tension = 1 + random.nextFloat();
            rubbish.alpha = 255;
            rubbishes.add(rubbish);
        }
    }

    public void setOnAnimatorListener(onAnimatorListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reset so a reattached view plays its pieces again; angles and positions carry on from
        // the last run.
        for (Rubbish rubbish : rubbishes) {
            rubbish.isRecycled = false;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                updateRubbish(animation.getCurrentPlayTime());
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners go before cancel, because cancel also reports an end and the caller would
        // otherwise hear that a cut-short animation finished.
        animator.removeAllListeners();
        animator.cancel();
        super.onDetachedFromWindow();
    }

    /** Each piece circles and sinks toward the centre from its start time on, fading as it goes. */
    private void updateRubbish(long playTime) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy) * 0.7f;
        for (Rubbish rubbish : rubbishes) {
            // Before its start time a piece stays at t = 0, circling on the outer ring at full
            // alpha.
            float t = (playTime - rubbish.startTime) / (float) FALL_TIME;
            if (t < 0) {
                t = 0;
            }
            if (t >= 1) {
                rubbish.isRecycled = true;
                continue;
            }
            // E.g. t = 0.5 and tension 2 give a radius of 0.75 of outer and alpha 191.
            float radius = outer * (1 - (float) Math.pow(t, rubbish.tension));
            // Angles advance by a fixed step per update call, not per elapsed time, so the spin
            // speed follows the frame rate.
            rubbish.locationAngle += 4;
            rubbish.rotateAngle += 12;
            rubbish.x = cx + radius * (float) Math.cos(Math.toRadians(rubbish.locationAngle));
            rubbish.y = cy + radius * (float) Math.sin(Math.toRadians(rubbish.locationAngle));
            rubbish.alpha = (int) (255 * radius / outer);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(ringRect, 0, 360, false, ringPaint);
        canvas.drawArc(ringRect, -90, 360 * progress, false, progressPaint);
        // The percentage truncates, so 0.999 shows 99% and only the final 1.0 shows 100%. The text
        // sits a third of its size below the centre so it looks vertically centred.
        canvas.drawText((int) (progress * 100) + "%", cx, cy + textPaint.getTextSize() / 3, textPaint);

        // Named half because each piece is a square two stroke widths across, 12 dp with 6 dp
        // strokes.
        float half = ringPaint.getStrokeWidth();
        for (Rubbish rubbish : rubbishes) {
            // A piece still at (0, 0) has not been positioned by an update yet; recycled pieces
            // have already reached the centre.
            if (rubbish.isRecycled || rubbish.x == 0 && rubbish.y == 0) {
                continue;
            }
            rubbishPaint.setAlpha(rubbish.alpha);
            canvas.save();
            canvas.rotate(rubbish.rotateAngle, rubbish.x, rubbish.y);
            canvas.drawRect(rubbish.x - half, rubbish.y - half, rubbish.x + half, rubbish.y + half, rubbishPaint);
            canvas.restore();
        }
    }

    public interface onAnimatorListener {
        void onAnimationEnd();
    }
}
