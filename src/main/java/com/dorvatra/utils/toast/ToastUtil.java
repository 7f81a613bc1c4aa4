/*
 * Shows short toasts with the given text through the application context that MyApplication
 * exposes.
 */
package com.dorvatra.utils.toast;

import android.widget.Toast;

import com.dorvatra.caricature.app.MyApplication;

/**
 * 提示，用应用的 Context，所以没有 Context 的地方(如 presenter)也能调用。要在主线程调用
 */
public class ToastUtil {

    public static void customToastView(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
