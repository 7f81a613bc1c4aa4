/*
 * Builds a 3×3 grid in code: the centre is the draw button, and the eight outer cells, ordered
 * clockwise by RING, show prizes. A click starts a chain of step calls posted on a main-thread
 * handler that moves the highlight one cell per call. When the chain ends, current is the winning
 * cell, the result dialog opens and the AppConfig draw count drops by one. The drawing flag
 * refuses clicks during a spin.
 */
package com.dorvatra.caricature.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.config.ClickListenerInterface;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.LotteryResultDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 九宫格抽奖：外圈八格是奖品（奖品不足八个时依次重复），中间是“抽奖”。
 * 点“抽奖”时高亮沿外圈转几圈后减速停在随机一格；停下后 LotteryDialog 显示抽中的奖品，剩余次数（AppConfig.getNum）减一，
 * 通过 OnAddDelClickListener.onAddClick 报告新的次数，抽中的奖品由 getPrize() 取得。没有次数时不转，直接 onAddClick(0)。
 */
public class LotteryView extends LinearLayout implements View.OnClickListener {

    /** Row and column of the outer cells, clockwise from the top left. */
    private static final int[][] RING = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};
    private static final int COLOR_CELL = 0xFFFFF3E0;
    private static final int COLOR_LIGHT = 0xFFFFB74D;

    /**
     * Outer cells, prize images and names, all indexed by position on the ring rather than by grid
     * row and column.
     */
    private final LinearLayout[] cells = new LinearLayout[RING.length];
    private final ImageView[] images = new ImageView[RING.length];
    private final TextView[] names = new TextView[RING.length];
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private List<LotteryResultDataEntity> prizes = new ArrayList<>();
    private OnAddDelClickListener mListener;
    /**
     * Index of the lit ring cell; it starts at 0 and carries over, so the next spin counts its
     * steps from here.
     */
    private int current;
    /**
     * True from the click until the last step, so a second click cannot start a parallel chain.
     */
    private boolean drawing;

    public LotteryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int size = dp(96);
        int margin = dp(3);
        LinearLayout[] rows = new LinearLayout[3];
        for (int r = 0; r < rows.length; r++) {
            rows[r] = new LinearLayout(context);
            rows[r].setGravity(Gravity.CENTER_HORIZONTAL);
            addView(rows[r], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int c = 0; c < 3; c++) {
                LayoutParams lp = new LayoutParams(size, size);
                lp.setMargins(margin, margin, margin, margin);
                // Only the centre becomes the button; the eight other slots are empty
                // LinearLayouts that the loop below fills.
                if (r == 1 && c == 1) {
                    TextView btnDraw = new TextView(context);
                    btnDraw.setText("抽奖");
                    btnDraw.setGravity(Gravity.CENTER);
                    btnDraw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    btnDraw.setTextColor(0xFFFFFFFF);
                    btnDraw.setBackgroundColor(0xFFE53935);
                    btnDraw.setOnClickListener(this);
                    rows[r].addView(btnDraw, lp);
                } else {
                    rows[r].addView(new LinearLayout(context), lp);
                }
            }
        }
        for (int i = 0; i < RING.length; i++) {
            // RING[i] gives row and column, so ring index 3 is row 1, column 2, the right middle
            // cell.
            LinearLayout cell = (LinearLayout) rows[RING[i][0]].getChildAt(RING[i][1]);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundColor(COLOR_CELL);
            images[i] = new ImageView(context);
            cell.addView(images[i], new LayoutParams(dp(48), dp(48)));
            names[i] = new TextView(context);
            names[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            names[i].setTextColor(0xFF5D4037);
            names[i].setSingleLine(true);
            cell.addView(names[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            cells[i] = cell;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 显示奖品
     */
    public void setLotteryDatas(List<LotteryResultDataEntity> data) {
        // The list is kept as given and must not be null; with an empty list the cells keep what
        // they showed before.
        prizes = data;
        if (prizes.isEmpty()) {
            return;
        }
        for (int i = 0; i < RING.length; i++) {
            // Example: with three prizes the cells show prizes 0, 1, 2, 0, 1, 2, 0, 1, the same
            // mapping getPrize uses.
            LotteryResultDataEntity prize = prizes.get(i % prizes.size());
            names[i].setText(prize.getName());
            Glide.with(getContext()).load(prize.getImg()).into(images[i]);
        }
    }

    public void setOnAddDelClickListener(OnAddDelClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        // A spin cut off here never reaches its last step, so no dialog opens and the count is not
        // reduced.
        drawing = false;
    }

    /**
     * 最近一次抽中的奖品（高亮停下的那一格）
     */
    public LotteryResultDataEntity getPrize() {
        // Maps the lit cell back to its prize with the same modulo setLotteryDatas used, so the
        // list must not be empty.
        return prizes.get(current % prizes.size());
    }

    @Override
    public void onClick(View v) {
        if (drawing || prizes.isEmpty()) {
            return;
        }
        if (AppConfig.getNum() <= 0) {
            // No draws left: no spin; the draw still goes to the server, whose message says so.
            mListener.onAddClick(0);
            return;
        }
        drawing = true;
        // Three full turns, then on to the cell drawn.
        int target = random.nextInt(RING.length);
        // Example: current 5 and target 2 give 24 + (2 - 5 + 8) % 8 = 29 steps, and (5 + 29) % 8 =
        // 2 ends on the target.
        step(3 * RING.length + (target - current + RING.length) % RING.length);
    }

    /** Moves the light one cell on; the last eight steps slow down. */
    private void step(final int remaining) {
        if (remaining == 0) {
            drawing = false;
            showResult();
            // The count is reduced only once the spin has stopped, then stored and reported to the
            // listener.
            int count = AppConfig.getNum() - 1;
            AppConfig.setNum(count);
            if (mListener != null) {
                mListener.onAddClick(count);
            }
            return;
        }
        // Unlights the old cell before lighting the next; on the first spin cell 0 is not lit, so
        // the first lit cell is 1.
        cells[current].setBackgroundColor(COLOR_CELL);
        current = (current + 1) % RING.length;
        cells[current].setBackgroundColor(COLOR_LIGHT);
        // Steps with more than eight left take 60 ms, and the last eight slow by 40 ms each, from
        // 60 ms at eight left to 340 ms at one left.
        long delay = remaining > RING.length ? 60 : 60 + (RING.length - remaining) * 40;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                step(remaining - 1);
            }
        }, delay);
    }

    /** LotteryDialog with the prize drawn ("谢谢参与" for a prize of type "none"). */
    private void showResult() {
        LotteryResultDataEntity prize = getPrize();
        final LotteryDialog dialog = new LotteryDialog(getContext(), prize.getName(), "none".equals(prize.getType()) ? 0 : 1, R.mipmap.choujiang);
        dialog.setClicklistener(new ClickListenerInterface() {
            @Override
            public void doSure() {
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public interface OnAddDelClickListener {
        void onAddClick(int count);
    }
}
