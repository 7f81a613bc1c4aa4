/*
 * Turns taps on emoji grid cells into edits of one target EditText, held by a process-wide
 * singleton. attachToEditText picks the target and tracks its attach state. getOnItemClickListener
 * gives each grid a listener that reads the tapped cell's name, then either inserts it at the
 * cursor as an image-backed text span or deletes what sits before the cursor. Both paths resolve
 * names through EmotionUtils.getImgByName for the given type.
 */
package com.dorvatra.customview.EmotionKeyboardView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * 表情格子的点击：把表情（文字为 [表情名]，显示为图片）插到编辑框光标处；“删除”格删掉光标前的一个表情或一个字。
 */
public class GlobalOnItemClickManager {

    private static GlobalOnItemClickManager instance;
    private final Context context;
    private EditText mEditText;

    private GlobalOnItemClickManager(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity; it
        // is used just to load drawables.
        this.context = context.getApplicationContext();
    }

    public static GlobalOnItemClickManager getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManager(context);
        }
        return instance;
    }

    /**
     * 绑定要输入表情的编辑框（后绑定的替换先绑定的）
     */
    public void attachToEditText(EditText editText) {
        mEditText = editText;
        // Each call adds another listener to the given view. Detaching clears the target only if
        // it is still that view, and reattaching restores it only if no other target was set in
        // between.
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mEditText == null) {
                    mEditText = (EditText) v;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mEditText == v) {
                    mEditText = null;
                }
            }
        });
    }

    /**
     * 表情格子的点击监听；格子的数据是表情名，null 表示删除。
     */
    public AdapterView.OnItemClickListener getOnItemClickListener(final int emotionType) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEditText == null) {
                    return;
                }
                String name = (String) parent.getAdapter().getItem(position);
                if (name == null) {
                    deleteBeforeCursor(emotionType);
                } else {
                    insertEmotion(emotionType, name);
                }
            }
        };
    }

    private void insertEmotion(int emotionType, String name) {
        int size = (int) mEditText.getTextSize();
        Drawable drawable = context.getResources().getDrawable(EmotionUtils.getImgByName(emotionType, name));
        drawable.setBounds(0, 0, size, size);
        SpannableString emotion = new SpannableString(name);
        // The span covers the whole name, so the text keeps e.g. [微笑] while one image, as wide and
        // tall as the text size, is drawn in its place.
        emotion.setSpan(new ImageSpan(drawable), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Inserting at the selection start leaves any selected text in place; the cursor then
        // moves past the name, e.g. start 3 and a 4-char name give cursor 7.
        int start = mEditText.getSelectionStart();
        mEditText.getText().insert(start, emotion);
        mEditText.setSelection(start + name.length());
    }

    private void deleteBeforeCursor(int emotionType) {
        int end = mEditText.getSelectionStart();
        if (end <= 0) {
            return;
        }
        Editable text = mEditText.getText();
        String before = text.subSequence(0, end).toString();
        int start = end - 1;
        // A whole emotion goes at once, e.g. "你好[微笑]" loses "[微笑]".
        if (before.endsWith("]")) {
            int open = before.lastIndexOf('[');
            // Only the last '[' is tried; if that tail is not a known name, e.g. "a[b]", just the
            // "]" is removed.
            if (open >= 0 && EmotionUtils.getImgByName(emotionType, before.substring(open)) != -1) {
                start = open;
            }
        }
        text.delete(start, end);
    }
}
