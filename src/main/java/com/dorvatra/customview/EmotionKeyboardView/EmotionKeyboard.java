/*
 * Switches the input area between the system soft keyboard and an emoji panel view, using one
 * InputMethodManager and the window's soft-input mode. A caller chains with(activity),
 * setEmotionView, bindToEditText and bindToEmotionButton, then build(). The panel and the edit
 * text must be set before build or any tap, because build and every listener use them directly.
 * Each handler decides by the panel's visibility: the button toggles it, a tap on the edit text
 * closes it and brings the keyboard back, and interceptBackPress closes it without reopening the
 * keyboard.
 */
package com.dorvatra.customview.EmotionKeyboardView;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 表情面板和软键盘的切换：点表情按钮在两者之间切换，点编辑框收起表情面板，返回键先收起表情面板。
 */
public class EmotionKeyboard {

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private EditText mEditText;

    private EmotionKeyboard() {
    }

    /**
     * The private constructor makes this the only way in; the input manager is fetched once here
     * and reused by every show and hide.
     */
    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard emotionKeyboard = new EmotionKeyboard();
        emotionKeyboard.mActivity = activity;
        emotionKeyboard.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return emotionKeyboard;
    }

    /**
     * 绑定表情面板
     */
    public EmotionKeyboard setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    /**
     * 绑定内容区域。窗口按软键盘调整大小（build 里设置），内容区随之收放，不需要另外处理。
     */
    public EmotionKeyboard bindToContent(View contentView) {
        return this;
    }

    /**
     * 绑定编辑框：点编辑框时收起表情面板，让软键盘弹出。
     */
    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts when the finger lifts and only while the panel is open, so a plain tap with
                // the keyboard already up does nothing extra.
                if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout.getVisibility() == View.VISIBLE) {
                    hideEmotionLayout(true);
                }
                // Returning false lets the EditText still handle the touch itself, placing the
                // cursor and taking focus.
                return false;
            }
        });
        return this;
    }

    /**
     * 绑定表情按钮：面板开着就换回软键盘，关着就收起软键盘打开面板。
     */
    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmotionLayout.getVisibility() == View.VISIBLE) {
                    hideEmotionLayout(true);
                } else {
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    public EmotionKeyboard build() {
        // STATE_HIDDEN keeps the keyboard from popping up when the window opens, and ADJUST_RESIZE
        // shrinks the window above the keyboard.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftInput();
        return this;
    }

    /**
     * 返回键或点列表时调用：表情面板开着就收起并返回 true（事件已处理），否则返回 false。
     */
    public boolean interceptBackPress() {
        if (mEmotionLayout.getVisibility() == View.VISIBLE) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private void showEmotionLayout() {
        // The keyboard goes first so the panel and keyboard are not both on screen at once.
        hideSoftInput();
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        mEmotionLayout.setVisibility(View.GONE);
        if (showSoftInput) {
            mEditText.requestFocus();
            mInputManager.showSoftInput(mEditText, 0);
        }
    }

    private void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
