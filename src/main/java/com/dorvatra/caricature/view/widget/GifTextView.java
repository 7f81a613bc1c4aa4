/*
 * Scans the text for bracketed tokens and looks each one up by name in EmotionUtils' cloud set.
 * Each known token is covered by an ImageSpan sized to the text size.
 */
package com.dorvatra.caricature.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorvatra.customview.EmotionKeyboardView.EmotionUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 带表情的文字：文中的 [表情名] 换成表情图片，大小与字高相同；不认识的方括号文字原样显示。
 */
public class GifTextView extends TextView {

    /**
     * One pair of brackets with at least one character inside and no bracket in between; in
     * "a[[x]]" it matches "[x]".
     */
    private static final Pattern EMOTION = Pattern.compile("\\[[^\\[\\]]+\\]");

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param handler 动画表情刷新用的Handler
     * @param text    评论文字
     * @param isGif   是否按动图显示；本应用的表情都是静态图片，调用方都传 false，所以文字一次排好
     */
    public void setSpanText(Handler handler, String text, boolean isGif) {
        if (text == null) {
            setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int size = (int) getTextSize();
        Matcher matcher = EMOTION.matcher(text);
        while (matcher.find()) {
            int resId = EmotionUtils.getImgByName(EmotionUtils.EMOTION_CLOUD_TYPE, matcher.group());
            // -1 means the name has no image, so that bracketed text stays as plain text.
            if (resId == -1) {
                continue;
            }
            Drawable drawable = getResources().getDrawable(resId);
            // Square bounds of the text size in pixels make the image as tall as the font size.
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
