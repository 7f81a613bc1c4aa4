/*
 * Shows a prompt whose text is the message given to the constructor. Its cancel text only closes
 * the prompt. Its update text forwards the click to the listener set through
 * setUpdateClickListenerr. The update branch does not dismiss, so any closing after an update tap
 * is up to that listener.
 */
package com.dorvatra.caricature.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvatra.caricature.R;

/**
 * 功能: 版本提示框
 */
public class VersionDialog extends Dialog {

    private OnConfirmClickListener onUpdateClickListener;
    @BindView(R.id.txt_context)
    TextView txtContext;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_update)
    TextView txtUpdate;

    public VersionDialog(Context context, String msg) {
        super(context, R.style.TransDialog);

        View view = LayoutInflater.from(context).inflate(R.layout.view_version_dialog, null);
        setContentView(view);
        // Taps outside the prompt no longer close it, so it stays until a button is chosen; this
        // call leaves back-key cancelling unchanged.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);
        // txtContext is only filled in by ButterKnife.bind, so the message can be set only after
        // binding.
        txtContext.setText(msg);
    }

    @OnClick({R.id.txt_cancel, R.id.txt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                // 取消
                dismiss();
                break;
            case R.id.txt_update:
                // 确定
                onUpdateClickListener.OnClick(view);
                break;
        }
    }

    /**
     * 更新点击接口
     */
    public void setUpdateClickListenerr(OnConfirmClickListener onConfirmClickListener) {
        this.onUpdateClickListener = onConfirmClickListener;
    }

    /**
     * 点击更新事件接口
     */
    public interface OnConfirmClickListener {
        void OnClick(View v);
    }
}
