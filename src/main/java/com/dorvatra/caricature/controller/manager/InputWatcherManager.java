/*
 * Keeps a clear button's visibility in step with an EditText's contents and empties the field when
 * the button is tapped. The constructor sets the starting visibility and the click handler, but it
 * does not register itself as a watcher. The caller must pass it to addTextChangedListener for
 * later edits to show or hide the button.
 */
package com.dorvatra.caricature.controller.manager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 输入框的清除按钮：有内容时显示，没有内容时隐藏，点击清空输入框
 */
public class InputWatcherManager implements TextWatcher {

    private ImageView clearView;
    private EditText editText;

    public InputWatcherManager(ImageView clearView, final EditText editText) {
        this.clearView = clearView;
        this.editText = editText;
        clearView.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this watcher is registered, setting empty text fires afterTextChanged,
                // which hides the button.
                editText.setText("");
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
