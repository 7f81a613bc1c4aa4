/*
 * Splits setup in two. onCreateView inflates, binds and keeps the view the way BaseFragment does.
 * Loading waits in lazyLoad until the view exists and the visibility hint is true, whichever of
 * onViewCreated and setUserVisibleHint comes last.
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
 * 懒加载的 Fragment 基类，用于主页的标签页和 ViewPager 中的页面。
 * 创建视图时：initArgs(getArguments()) → 加载布局 → ButterKnife 绑定 → initWidget(root)；
 * 第一次对用户可见时：onFirstInit → initData → onLazyLoad；之后每次重新可见只调用 onLazyLoad。
 * 视图只创建一次，之后重复使用。
 */
public abstract class LazyBaseFragment extends Fragment {

    /**
     * getClass() gives the runtime class, so the tag is the subclass's name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected View mRoot;

    /**
     * 视图已创建并且还在使用中
     */
    private boolean isViewCreated = false;

    /**
     * 还没有加载过数据
     */
    private boolean isFirstLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRoot == null) {
            initArgs(getArguments());
            View root = inflater.inflate(getContentLayoutId(), container, false);
            ButterKnife.bind(this, root);
            mRoot = root;
            initWidget(root);
        } else if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared in onDestroyView, so hint changes while the view is gone load nothing.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    /**
     * ViewPager 切换页面时调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can call this before the view exists; lazyLoad then returns, and onViewCreated
        // tries again later.
        lazyLoad();
    }

    private void lazyLoad() {
        // Outside a ViewPager the hint keeps its default of true, so loading starts as soon as the
        // view is created.
        if (!isViewCreated || !getUserVisibleHint()) {
            return;
        }
        if (isFirstLoad) {
            // Never set back, so onFirstInit and initData run once per instance, even when the
            // kept view is shown again after onDestroyView.
            isFirstLoad = false;
            // Builds what the data callbacks use (adapters, header views) before any request is sent.
            onFirstInit();
            initData();
        }
        // Example: an off-screen page does nothing; the first swipe to it runs onFirstInit,
        // initData and onLazyLoad, and each later swipe back runs onLazyLoad alone.
        onLazyLoad();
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
     * 第一次可见时调用一次，在 initData 之前
     */
    protected void onFirstInit() {
    }

    /**
     * 第一次可见时加载数据，在 onFirstInit 之后
     */
    protected void initData() {
    }

    /**
     * 每次对用户可见时调用(第一次在 initData 之后)
     */
    public abstract void onLazyLoad();
}
