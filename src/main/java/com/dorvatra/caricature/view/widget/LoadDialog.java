/*
 * A modal loading dialog built from the view_load_dialog layout with the LoadDialog style; a touch
 * outside it does not close it.
 */
package com.dorvatra.caricature.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvatra.caricature.R;

public class LoadDialog extends Dialog {
    public LoadDialog(Context context) {
        super(context, R.style.LoadDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.view_load_dialog, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }
}
