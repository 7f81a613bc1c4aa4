/*
 * Shows the user's cash coupons in a RecyclerView inside a pull-to-refresh layout, with the data
 * fetched through a VoucherPresenter that calls back into this view. onFirstInit builds the list,
 * its adapter and the listeners, and initData creates the presenter and asks for the first page.
 * The presenter answers through setData, setRefresh, setLoad, isLast, loadError or refreshError,
 * and these all use the adapter, so onFirstInit must have run before any reply arrives. Pulling
 * down calls presenter.onRefresh, and reaching the end of the list calls onLoadMoreRequested.
 * mData is read by the item click handler and by the load-more size check.
 */
package com.dorvatra.caricature.view.fragment.newadd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.VouchersDataAdapter;
import com.dorvatra.caricature.view.activity.RechargeActivity;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.entity.CashCouponsEntity;
import com.dorvatra.factory.iview.fragment.IVoucherFragment;
import com.dorvatra.factory.presenter.fragment.VoucherPresenter;

import java.util.ArrayList;
import java.util.List;

public class VoucherFragment extends LazyBaseFragment implements IVoucherFragment, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private VouchersDataAdapter adapter;
    /**
     * Starts as an empty list so the adapter built in onFirstInit has a non-null list; setData and
     * setRefresh later replace it with the presenter's result.
     */
    private List<CashCouponsEntity> mData = new ArrayList<>();
    private VoucherPresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_voucher;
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
    protected void initData() {
        super.initData();
        // onRefresh and onLoadMoreRequested call this presenter, so they depend on initData having
        // run first.
        presenter=new VoucherPresenter(this);
        presenter.getData();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VouchersDataAdapter(getActivity(), mData);
        recyclerView.setAdapter(adapter);
        // The loading layout is the empty view until the first result; setData then swaps it for
        // view_empty, so an empty result shows the empty layout instead of a spinner.
        adapter.setEmptyView(R.layout.view_loading, recyclerView);
        //设置下拉加载刷新数据
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the user scrolls to
        // the last item.
        adapter.setOnLoadMoreListener(this, recyclerView);
        refreshLayout.setOnRefreshListener(this);


    }


    /**
     * Nothing happens here; the first request is made in initData.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void setData(List<CashCouponsEntity> resultData) {
        // mData is pointed at the same list the adapter shows, so a click position indexes the
        // coupon that was tapped.
        mData = resultData;
        adapter.setNewData(resultData);
        adapter.setEmptyView(R.layout.view_empty, recyclerView);

        // A tap opens RechargeActivity only when the coupon's state string is "0", and passes its
        // user coupon id under the key "id"; any other state ignores the tap.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到充值界面
                if (mData.get(position).getCashCouponState().equals("0")) {
                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                    intent.putExtra("id", mData.get(position).getUserCashCouponId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setRefresh(List<CashCouponsEntity> resultData) {
        mData = resultData;
        adapter.setNewData(resultData);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Removes the end footer that isLast may have added, so the footer does not stay after the
        // list has been reloaded.
        adapter.removeAllFooterView();
    }

    @Override
    public void setLoad(List<CashCouponsEntity> resultData) {
        // setNewData replaces the adapter's contents, so the presenter is expected to pass the
        // whole list here, not only the new page; mData is left unchanged.
        adapter.setNewData(resultData);
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void isLast() {
        if (adapter.isLoading()) {
            // loadMoreEnd stops further load-more requests; the view_load_end footer is then added
            // below the list.
            adapter.loadMoreEnd();
        }
        //加载尾部
        View view = getLayoutInflater().inflate(R.layout.view_load_end, null);
        adapter.setFooterView(view);
    }

    @Override
    public void loadError() {
        if (adapter.isLoading()) {
            // loadMoreFail marks the load-more footer as failed instead of leaving it spinning.
            adapter.loadMoreFail();
        }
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
        // mData is reassigned only by setData and setRefresh, so this checks the size of the last
        // full reload: 7 coupons turns load-more off, while 10 or more sends the request to the
        // presenter after 400 ms.
        if (mData.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.onLoadMoreRequested();
                }
            }, 400);
        }
    }
}
