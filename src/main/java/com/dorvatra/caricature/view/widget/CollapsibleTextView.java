/*
 * Stacks a content TextView above a toggle TextView. setFullString resets to three lines.
 * onMeasure shows the toggle only when the text needs more than three lines, and each toggle click
 * flips between the full text and three lines.
 */
package com.dorvatra.caricature.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可折叠的简介：先显示前三行，超出三行时下方出现“展开”，点一下显示全文，再点“收起”。
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private final TextView txtContent;
    private final TextView txtToggle;
    /**
     * True while the full text is shown; setFullString sets it back to false.
     */
    private boolean expanded;

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        txtContent = new TextView(context);
        txtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        txtContent.setTextColor(0xFF666666);
        txtContent.setLineSpacing(0, 1.2f);
        addView(txtContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        txtToggle = new TextView(context);
        txtToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txtToggle.setTextColor(0xFFFF6699);
        txtToggle.setGravity(Gravity.END);
        txtToggle.setVisibility(GONE);
        txtToggle.setOnClickListener(this);
        addView(txtToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置全文，回到折叠状态。
     */
    public void setFullString(String text) {
        expanded = false;
        txtContent.setText(text);
        txtContent.setMaxLines(COLLAPSED_LINES);
        txtToggle.setText("展开");
    }

    /**
     * 排版后才知道行数：超过三行才显示“展开/收起”。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Hidden first, so the first pass measures the text alone, without toggle height left over
        // from a previous text.
        txtToggle.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without ellipsize the text layout keeps every line, so the count is that of the full text.
        if (txtContent.getLineCount() > COLLAPSED_LINES) {
            txtToggle.setVisibility(VISIBLE);
            // Measures again so the now visible toggle's height is included. Example: five lines
            // show three plus 展开; two lines show no toggle.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Changing maxLines requests a new layout, which runs onMeasure again and keeps the
        // toggle's visibility current.
        txtContent.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        txtToggle.setText(expanded ? "收起" : "展开");
    }
}
