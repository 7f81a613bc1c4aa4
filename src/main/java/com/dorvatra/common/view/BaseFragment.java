/*
 * Inflates and binds the layout on the first onCreateView and keeps it in mRoot. Later calls
 * return the same view and skip initArgs, initWidget and initData.
 */
package com.dorvatra.common.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类。第一次创建视图时：initArgs(getArguments()) → 加载布局 → ButterKnife 绑定 →
 * initWidget(root) → initData。视图只创建一次，之后重复使用。
 */
public abstract class BaseFragment extends Fragment {

    protected View mRoot;

    /**
     * 创建 cls 的实例并把 args 设为它的 arguments
     */
    public static BaseFragment newInstance(Class<? extends BaseFragment> cls, Bundle args) {
        BaseFragment fragment;
        try {
            // Reflection needs a public no-argument constructor; any failure is rethrown as an
            // unchecked exception.
            fragment = cls.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When mRoot is reused it may still sit in its old container, and a view that has a parent
        // cannot be added to another, so the branch below detaches it first.
        if (mRoot == null) {
            initArgs(getArguments());
            View root = inflater.inflate(getContentLayoutId(), container, false);
            ButterKnife.bind(this, root);
            // Set before initWidget so subclasses can already use mRoot there.
            mRoot = root;
            initWidget(root);
            initData();
        } else if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        return mRoot;
    }

    /**
     * 布局 id
     */
    protected abstract int getContentLayoutId();

    /**
     * 读取参数，在加载布局之前调用
     */
    protected void initArgs(Bundle bundle) {
    }

    /**
     * 初始化控件，此时控件已绑定
     */
    protected void initWidget(View root) {
    }

    /**
     * 初始化数据，在 initWidget 之后调用
     */
    protected void initData() {
    }
}
