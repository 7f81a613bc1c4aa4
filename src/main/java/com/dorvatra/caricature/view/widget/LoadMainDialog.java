/*
 * Dialog with the TransDialog style and the loading layout; touches outside it do not dismiss it.
 */
package com.dorvatra.caricature.view.widget;

import android.app.Dialog;
import android.content.Context;

import com.dorvatra.caricature.R;

/**
 * 页面数据加载时的等待框（转圈和“加载中…”），点外面不消失。
 */
public class LoadMainDialog extends Dialog {

    public LoadMainDialog(Context context) {
        super(context, R.style.TransDialog);
        setContentView(R.layout.view_load_main_dialog);
        setCanceledOnTouchOutside(false);
    }
}
