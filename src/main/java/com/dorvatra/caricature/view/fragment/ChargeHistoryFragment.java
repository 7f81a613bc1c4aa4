/*
 * Shows a paged history list with pull-to-refresh and load-more at the bottom. A presenter created
 * in initData loads the first page. It answers through the IHistoryFragment callbacks: setData for
 * the first load, setRefresh and refreshError for a pull-down, setLoad, isLast and loadError for a
 * load-more. Refresh and load-more requests from the widgets go to that presenter. getType hands
 * it the fixed type "0".
 */
package com.dorvatra.caricature.view.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.HistoryAdapter;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.entity.HistoryResultData;
import com.dorvatra.factory.iview.fragment.IHistoryFragment;
import com.dorvatra.factory.presenter.fragment.HistoryPresenter;

public class ChargeHistoryFragment extends LazyBaseFragment implements IHistoryFragment,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private HistoryAdapter historyAdapter;
    private HistoryPresenter historyPresenter;
    /**
     * Holds the latest result given to setData, setRefresh or setLoad; the load-more size check
     * uses it.
     */
    HistoryResultData resultData;

    /*****************************************************************************************
     *********************************生命周期管理**********************************************
     *****************************************************************************************/

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        resultData=new HistoryResultData();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter = new HistoryAdapter(getActivity(),resultData.getData());
        historyAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerview.setAdapter(historyAdapter);
        // The loading layout stays until the first setData, which swaps in the empty layout for
        // the case of no rows.
        historyAdapter.setEmptyView(R.layout.view_loading,recyclerview);


        historyAdapter.setEnableLoadMore(true);
        // Load-more uses the custom footer view and is tied to this RecyclerView so scrolling near
        // the end calls onLoadMoreRequested.
        historyAdapter.setLoadMoreView(new CustomLoadMoreView());
        historyAdapter.setOnLoadMoreListener(this,recyclerview);

        refreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        historyPresenter = new HistoryPresenter(this);
        historyPresenter.getData();

    }


    @Override
    public void onLazyLoad() {

    }

    @Override
    public void setData(HistoryResultData resultData) {
        this.resultData = resultData;
        // setNewData replaces the whole list, so every callback must pass all rows to show, not
        // only a new page.
        historyAdapter.setNewData(resultData.getData());
        historyAdapter.setEmptyView(R.layout.view_empty,recyclerview);
    }

    @Override
    public void setRefresh(HistoryResultData resultData) {
        this.resultData = resultData;
        historyAdapter.setNewData(resultData.getData());
        if(refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A refresh starts the list over, so the end-of-list footer that isLast added is removed.
        historyAdapter.removeAllFooterView();
    }

    @Override
    public void setLoad(HistoryResultData resultData) {
        this.resultData = resultData;
        historyAdapter.setNewData(resultData.getData());
        // loadMoreComplete is called only while a load-more is in progress, so a stray callback
        // leaves the footer state alone.
        if(historyAdapter.isLoading())
            historyAdapter.loadMoreComplete();
    }

    @Override
    public void isLast() {
        // Ends the load-more, then adds a footer inflated without a parent to mark the end of the
        // list; setRefresh removes it again.
        if(historyAdapter.isLoading())
            historyAdapter.loadMoreEnd();
        View view=getLayoutInflater().inflate(R.layout.view_load_end,null);
        historyAdapter.setFooterView(view);
    }

    @Override
    public void loadError() {
        // Marks the running load-more as failed so its footer can show the failure.
        if(historyAdapter.isLoading())
            historyAdapter.loadMoreFail();
    }

    @Override
    public void refreshError() {
        // Stops the spinner even though no new data arrived.
        if(refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        historyPresenter.onRefresh();
    }

    /**
     * The size checked here is that of the latest result; for example, a result of 7 rows turns
     * load more off for this adapter.
     */
    @Override
    public void onLoadMoreRequested() {
        //数据小于10，认为刷新到最后一页
        if(resultData.getData().size() < 10)
            historyAdapter.setEnableLoadMore(false);
        else{
            // The Handler is created on the UI thread, so the request runs there after a 400 ms
            // pause.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    historyPresenter.onLoadMoreRequested();
                }
            },400);
        }
    }

    @Override
    public String getType() {
        // Always "0"; the presenter reads it through IHistoryFragment.
        return "0";
    }
}
