package com.dorvatra.caricature.view.fragment.newadd;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.AwardOtherAdapter;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.entity.AwardOtherEntity;
import com.dorvatra.factory.iview.fragment.IAwardFragment;
import com.dorvatra.factory.presenter.fragment.AwardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists AwardOtherEntity rows with pull-to-refresh and delayed scroll-to-load-more, driven by
 * AwardPresenter through IAwardFragment. onFirstInit builds the list, adapter and listeners over
 * an empty mData, and initData creates the presenter and requests the first page. The presenter's
 * replies go to setData, setRefresh and setLoad, which hand rows to the adapter, or to isLast,
 * loadError and refreshError, which settle the footer and spinner. Rows here have no tap handler.
 */
public class AwardOtherFragment extends LazyBaseFragment  implements IAwardFragment,BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Starts as an empty list so the adapter and the load-more size check have something before
     * the first page; setData and setRefresh replace it.
     */
    private List<AwardOtherEntity> mData = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    private AwardOtherAdapter adapter;
    private AwardPresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_award_other;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // adapter is created only here, so every presenter callback assumes onFirstInit ran first.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AwardOtherAdapter(getActivity(), mData);
        recyclerView.setAdapter(adapter);
        // Shows the loading layout while the list is empty; setData changes it to view_empty once
        // a reply arrives.
        adapter.setEmptyView(R.layout.view_loading, recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Ties load-more to scrolling of this recyclerView, which calls onLoadMoreRequested on
        // this fragment.
        adapter.setOnLoadMoreListener(this, recyclerView);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new AwardPresenter(this);
        presenter.getData();

    }


    @Override
    public void setData(List<AwardOtherEntity> resultData) {
        // mData is reassigned here and in setRefresh. setLoad hands back the same list, which the
        // presenter has grown, so the load-more size check counts every row.
        this.mData = resultData;
        adapter.setNewData(resultData);
        adapter.setEmptyView(R.layout.view_empty, recyclerView);

    }

    @Override
    public void setRefresh(List<AwardOtherEntity> resultData) {
        this.mData = resultData;
        adapter.setNewData(resultData);
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }

        // Removes any end footer from isLast, so the refreshed list no longer ends in the no-more
        // marker.
        adapter.removeAllFooterView();

    }

    @Override
    public void setLoad(List<AwardOtherEntity> resultData) {
        // mData keeps the list stored by setData or setRefresh; loadMoreComplete returns the
        // footer to idle for the next scroll.
        adapter.setNewData(resultData);
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void isLast() {
        if (adapter.isLoading()) {
            adapter.loadMoreEnd(); //结束加载更多，底部显示没有更多数据布局
        }

        // Inflated without a parent on every isLast call and set under the rows until setRefresh
        // clears footers.
        View view = getLayoutInflater().inflate(R.layout.view_load_end, null);
        adapter.setFooterView(view);
    }



    @Override
    public void loadError() {
        if (adapter.isLoading()) {
            adapter.loadMoreFail(); //当前页面数据加载失败，恢复页面初始状态
        }
    }

    @Override
    public void refreshError() {
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 rows, e.g. 8, disables load-more; 10 or more, e.g. 12, schedules the next
        // request after 400 ms.
        if (mData.size() < 10) {
            adapter.setEnableLoadMore(false); //ui页面不在执行加载更多
        } else {
            // new Handler() uses the UI thread's looper, so the presenter call runs there after
            // the delay.
            new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.onLoadMoreRequested();
                        }
                    }
                    , 400);
        }
    }

    @Override
    public String getType() {
        // Fixed type reported through IAwardFragment, beside "0" and "1" in the sibling fragments.
        return "2";
    }


}
