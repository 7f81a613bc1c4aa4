/*
 * Paged list screen driven by CategoryPresenter. It reads a title and two type extras from the
 * intent, asks for the first page in initData, and receives results through setData, setLoad,
 * setRefresh, isLast and the two error callbacks. Pull-to-refresh and load-more requests go to the
 * presenter. Every result callback replaces the whole list with the one given. A tap opens the
 * comic or novel details for the tapped item's id.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.CateAdapter;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.CategoryData;
import com.dorvatra.factory.iview.activity.ICategoryActivity;
import com.dorvatra.factory.presenter.activity.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" list of one home section ("TYPEs" is the section index sent as type), page by page,
 * with pull to refresh. A tap opens the work's details.
 */
public class CategoryActivity extends BaseActivity implements ICategoryActivity,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String type;
    private String workType;
    private CategoryPresenter presenter;
    private CateAdapter cateAdapter;
    private List<CategoryData> dataList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected boolean initArgs(android.os.Bundle bundle) {
        // "TYPE" decides which details screen a tap opens; "TYPEs" is what getType returns to the
        // presenter.
        workType = getIntent().getStringExtra("TYPE");
        type = getIntent().getStringExtra("TYPEs");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        txtTitle.setText(getIntent().getStringExtra("TITLE"));
        presenter = new CategoryPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cateAdapter = new CateAdapter(this, dataList);
        cateAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing recyclerView ties the load-more request to scrolling near the end of this list.
        cateAdapter.setOnLoadMoreListener(this, recyclerView);
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any value other than "COMIC", including a missing extra, opens
                // FictionsDetailsActivity.
                Intent intent = new Intent(CategoryActivity.this, "COMIC".equals(workType)
                        ? ComicDetailsActivity.class : FictionsDetailsActivity.class);
                // dataList is replaced in every result callback, so position indexes the list
                // currently shown. The extra key is "wrokId", spelled as it stands.
                intent.putExtra("wrokId", dataList.get(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(cateAdapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on the presenter created in initWidget.
        presenter.getData();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void refreshError() {
        // A failed refresh only stops the spinner; the list already shown stays.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void loadError() {
        cateAdapter.loadMoreFail();
    }

    @Override
    public void setData(List<CategoryData> data) {
        // Both the field and the adapter get the same list, so click positions line up with the
        // rows shown.
        dataList = data;
        cateAdapter.setNewData(data);
    }

    @Override
    public void setLoad(List<CategoryData> data) {
        // setNewData replaces everything, so the list given here must hold all pages loaded so
        // far, not just the new page.
        dataList = data;
        cateAdapter.setNewData(data);
        // Called after the data is set, so the adapter can request the next page again.
        cateAdapter.loadMoreComplete();
    }

    @Override
    public void setRefresh(List<CategoryData> data) {
        dataList = data;
        swipeLayout.setRefreshing(false);
        cateAdapter.setNewData(data);
    }

    @Override
    public void isLast() {
        // Ends load-more: no further page requests are made.
        cateAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.onLoadMoreRequested();
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @OnClick(R.id.image_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
