/*
 * A two-button recharge prompt on the transparent theme. ButterKnife binds onViewClicked in the
 * constructor: the cancel text closes the dialog, and the other text runs the listener given to
 * setUpdateClickListener and then closes the dialog.
 */
package com.dorvatra.caricature.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvatra.caricature.R;

public class RechargeDialog extends Dialog {
    /**
     * Stays null until setUpdateClickListener is called.
     */
    private VersionDialog.OnConfirmClickListener onUpdateClickListener;

    public RechargeDialog(Context context) {
        super(context, R.style.TransDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.view_recharge_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.txt_cancel, R.id.txt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_update:
                // With no listener set, the confirm text does nothing and the dialog stays open.
                if (onUpdateClickListener != null) {
                    onUpdateClickListener.OnClick(view);
                    dismiss();
                }
                break;
        }
    }

    /**
     * 去充值点击接口
     */
    public void setUpdateClickListener(VersionDialog.OnConfirmClickListener onConfirmClickListener) {
        this.onUpdateClickListener = onConfirmClickListener;
    }
}
