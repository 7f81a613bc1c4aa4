package com.dorvatra.common.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorvatra.caricature.app.MyApplication;

import butterknife.ButterKnife;

/**
 * Activity 基类。onCreate 的顺序：initWidows(设置内容之前的窗口设置) → initArgs(启动参数) →
 * setContentView → ButterKnife 绑定 → setStatusBar → initWidget → initData。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.addActivity(this);
        // Window features (requestFeature, flags) only take effect before the content view is set.
        initWidows();
        if (initArgs(getIntent().getExtras())) {
            setContentView(getContentLayoutId());
            ButterKnife.bind(this);
            setStatusBar();
            initWidget();
            initData();
        } else {
            finish();
        }
    }

    /**
     * 布局 id
     */
    protected abstract int getContentLayoutId();

    /**
     * 窗口设置，在 setContentView 之前调用
     */
    protected void initWidows() {
    }

    /**
     * 读取启动参数(bundle 是 Intent 的 extras，可能为 null)。返回 false 时关闭页面
     */
    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    /**
     * 状态栏，在 setContentView 之后调用
     */
    protected void setStatusBar() {
    }

    /**
     * 初始化控件，此时控件已绑定
     */
    protected void initWidget() {
    }

    /**
     * 初始化数据，在 initWidget 之后调用
     */
    protected void initData() {
    }

    /**
     * 页面销毁时的清理，在 onDestroy 中调用
     */
    protected void doOnDestroy() {
    }

    @Override
    protected void onDestroy() {
        doOnDestroy();
        MyApplication.removeActivity(this);
        super.onDestroy();
    }
}
