/*
 * Shows a paged list of reward-history rows with pull-to-refresh and scroll-to-load-more, driven
 * by RHistoryPresenter through the IRHistoryFragment callbacks. initWidget builds the list, its
 * adapter and listeners over a fresh RewardHistoryResultData, and initData creates the presenter
 * and asks for the first page. The presenter answers with setData, setRefresh or setLoad to swap
 * the adapter's rows, or with isLast, loadError or refreshError to settle the load-more footer and
 * the refresh spinner. Every callback uses historyAdapter, so initWidget has to run before the
 * presenter replies.
 */
package com.dorvatra.caricature.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.RewardHistoryAdapter;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.entity.RewardHistoryResultData;
import com.dorvatra.factory.presenter.fragment.IRHistoryFragment;
import com.dorvatra.factory.presenter.fragment.RHistoryPresenter;

public class RewardHistoryFragment extends LazyBaseFragment implements IRHistoryFragment, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RewardHistoryAdapter historyAdapter;
    /**
     * The data object whose rows onLoadMoreRequested counts; it is package-private and is set in
     * initWidget, setData and setRefresh.
     */
    RewardHistoryResultData resultData;
    private RHistoryPresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reward_history_fragment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Gives the adapter a starting row list, and onLoadMoreRequested something to count,
        // before any page arrives.
        resultData = new RewardHistoryResultData();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter = new RewardHistoryAdapter(getActivity(), resultData.getData());
        historyAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerview.setAdapter(historyAdapter);
        // The loading layout fills the list until setData swaps in view_empty, so an empty list
        // reads as loading at first and as empty after the first response.
        historyAdapter.setEmptyView(R.layout.view_loading, recyclerview);
        historyAdapter.setEnableLoadMore(true);
        historyAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is tied to scrolling of this recyclerview and reaches onLoadMoreRequested
        // through this fragment.
        historyAdapter.setOnLoadMoreListener(this, recyclerview);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new RHistoryPresenter(this);
        presenter.getData();

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void setData(RewardHistoryResultData resultData) {
        // setData and setRefresh replace resultData. setLoad hands back the same object, which
        // the presenter has grown, so the size check in onLoadMoreRequested counts every row.
        this.resultData = resultData;
        historyAdapter.setNewData(resultData.getData());
        historyAdapter.setEmptyView(R.layout.view_empty, recyclerview);

    }

    @Override
    public void setRefresh(RewardHistoryResultData resultData) {
        this.resultData = resultData;
        historyAdapter.setNewData(resultData.getData());
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Takes down the view_load_end footer that isLast may have added, so a refreshed list no
        // longer shows the end marker.
        historyAdapter.removeAllFooterView();
    }

    @Override
    public void setLoad(RewardHistoryResultData resultData) {
        // Only the adapter's list is swapped here; resultData keeps the object stored by setData
        // or setRefresh. loadMoreComplete puts the footer back to idle so a later scroll can ask
        // again.
        historyAdapter.setNewData(resultData.getData());
        if (historyAdapter.isLoading()) {
            historyAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadError() {
        if (historyAdapter.isLoading()) {
            historyAdapter.loadMoreFail(); //当前页面数据加载失败，恢复页面初始状态
        }
    }

    @Override
    public void isLast() {
        if (historyAdapter.isLoading()) {
            historyAdapter.loadMoreEnd(); //结束加载更多，底部显示没有更多数据布局
        }

        // A fresh end view is inflated with no parent on each call and set as the footer;
        // setRefresh removes it.
        View view = getLayoutInflater().inflate(R.layout.view_load_end, null);
        historyAdapter.setFooterView(view);
    }

    @Override
    public void refreshError() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 rows, e.g. 7, switches load-more off instead of calling the presenter; 10
        // or more, e.g. 20, asks the presenter for the next batch at once.
        if (resultData.getData().size() < 10) {
            historyAdapter.setEnableLoadMore(false); //ui页面不在执行加载更多
        } else {
            presenter.onLoadMoreRequested();
        }

    }

    @Override
    public String getType() {
        // Fixed type reported through IRHistoryFragment.
        return "1";
    }


}
