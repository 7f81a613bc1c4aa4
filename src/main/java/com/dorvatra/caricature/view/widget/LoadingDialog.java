/*
 * A loading dialog on the transparent theme that shows an InsLoadingView animation above a caption
 * given when the dialog is created.
 */
package com.dorvatra.caricature.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvatra.caricature.R;
import com.qintong.library.InsLoadingView;

public class LoadingDialog extends Dialog {


    @BindView(R.id.loading_view)
    InsLoadingView loadingView;
    @BindView(R.id.title)
    TextView title;

    /**
     * @param context 上下文
     * @param tip     文字提示
     */
    public LoadingDialog(Context context, String tip) {
        super(context, R.style.TransDialog);
        init(context, tip);
    }

    private void init(Context context, String tip) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // title is injected by ButterKnife, so it is null until this bind runs and the setText
        // below must come after it.
        ButterKnife.bind(this, view);
        title.setText(tip);
    }
}
