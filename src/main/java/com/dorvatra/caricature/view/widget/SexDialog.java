/*
 * Shows a two-choice dialog inflated from dialog_sex. It reports the tapped choice to the
 * registered onSexClick callback as the string "男" or "女", then closes itself. The callback must
 * be set with setOnSexClick before either layout can be tapped.
 */
package com.dorvatra.caricature.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvatra.caricature.R;

public class SexDialog extends Dialog {
    @BindView(R.id.layout_boy)
    RelativeLayout layoutBoy;
    @BindView(R.id.layout_girl)
    RelativeLayout layoutGirl;

    // 点击监听
    private onSexClick onSexClick;


    public SexDialog(@NonNull Context context) {
        super(context, R.style.TransDialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
        setContentView(view);
        // Binding runs after setContentView so that layoutBoy, layoutGirl and the @OnClick handler
        // attach to the inflated view.
        ButterKnife.bind(this, view);
    }

    /**
     * 设置点击接口
     */
    public void setOnSexClick(onSexClick onSexClick) {
        this.onSexClick = onSexClick;
    }

    @OnClick({R.id.layout_boy, R.id.layout_girl})
    public void onViewClicked(View view) {
        // Each branch hands the choice to the callback before dismissing, so the callback runs
        // while the dialog is still showing.
        switch (view.getId()) {
            case R.id.layout_boy:
                // 选择男性
                onSexClick.setOnsex("男");
                dismiss();
                break;
            case R.id.layout_girl:
                // 选择女性
                onSexClick.setOnsex("女");
                dismiss();
                break;
        }
    }

    /**
     * 点击事件接口
     */
    public interface onSexClick {
        void setOnsex(String sex);
    }
}
