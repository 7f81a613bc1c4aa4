/*
 * Shows a paged list of hot comments for either fictions or comics, chosen by the showType extra
 * ("20" for fiction, "10" for comic), with data supplied by HeatCommentPresenter through
 * setCommentData, showMsg and likeSuccess. The adapter and the click handlers share the
 * heatCommentData list, and the handlers read comment ids from it by row position. Tapping a row
 * opens CommentInnerActivity, tapping the like icon asks the presenter to like that comment, and
 * scrolling to the end requests more until the presenter reports the last batch.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.HeatCommentAdapter;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.HeatCommentData;
import com.dorvatra.factory.iview.activity.IHeatCommentActivity;
import com.dorvatra.factory.presenter.activity.HeatCommentPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.List;

public class HeatCommentActivity extends BaseActivity implements IHeatCommentActivity, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    private HeatCommentPresenter heatCommentPresenter;
    private List<HeatCommentData> heatCommentData;
    private HeatCommentAdapter heatCommentAdapter;

    /**
     * FICTION is only the starting value, because initArgs overwrites it with the intent extra. An
     * intent without the extra leaves null here, and the title then shows the comic heading.
     */
    private String showType = FICTION;
    public static final String COMIC = "10";
    public static final String FICTION = "20";
    public static final String SHOWTYPE = "showType";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_heat_comment;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        showType = getIntent().getStringExtra(SHOWTYPE);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initView();
    }

    @Override
    protected void initData() {
        super.initData();
        heatCommentPresenter = new HeatCommentPresenter(this);
        heatCommentPresenter.getData(showType);
    }

    private void initView() {
        txtTitle.setText(FICTION.equals(showType) ? "小说热评" : "漫画热评");
        // The adapter is built before any data arrives, while heatCommentData is still unassigned;
        // rows appear once setCommentData supplies the list.
        heatCommentAdapter = new HeatCommentAdapter(this, heatCommentData);
        recyclerComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The loading layout serves as the empty view until setCommentData, or a failed first load
        // in showMsg, swaps in view_empty.
        heatCommentAdapter.setEmptyView(R.layout.view_loading, recyclerComment);
        recyclerComment.setAdapter(heatCommentAdapter);
        recyclerComment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HeatCommentActivity.this, CommentInnerActivity.class);
                // The position indexes heatCommentData directly, which relies on it being the list
                // the adapter is showing; the ids are sent as strings along with the type.
                intent.putExtra("cId", String.valueOf(heatCommentData.get(position).getId()));
                intent.putExtra("wId", String.valueOf(heatCommentData.get(position).getpId()));
                intent.putExtra("wType", showType);
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_like:
                        // The row position is passed along so likeSuccess can update that same row
                        // once the presenter confirms.
                        heatCommentPresenter.giveLike(String.valueOf(heatCommentData.get(position).getId()), position);
                        break;
                    default:
                        break;
                }
            }
        });
        heatCommentAdapter.setOnLoadMoreListener(this, recyclerComment);
        heatCommentAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @OnClick({R.id.rl_back, R.id.image_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.image_search:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                searchIntent.putExtra("searchType", showType);
                startActivity(searchIntent);
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
        // isLoading tells the two failures apart: a failed load-more is marked failed, while a
        // failed first load replaces the loading view with the empty view.
        if (heatCommentAdapter.isLoading()) {
            heatCommentAdapter.loadMoreFail();
        } else {
            heatCommentAdapter.setEmptyView(R.layout.view_empty, recyclerComment);
        }
    }

    @Override
    public void setCommentData(List<HeatCommentData> heatCommentData, int isLast) {
        this.heatCommentData = heatCommentData;
        heatCommentAdapter.setEmptyView(R.layout.view_empty, recyclerComment);
        heatCommentAdapter.setNewData(heatCommentData);
        // Only isLast equal to 1 ends paging, which turns load-more off and adds an end-of-list
        // footer; any other value leaves load-more on.
        if (1 == isLast) {
            heatCommentAdapter.setEnableLoadMore(false);
            View view = getLayoutInflater().inflate(R.layout.view_load_end, null);
            heatCommentAdapter.setFooterView(view);
        }
    }

    @Override
    public void likeSuccess(int position) {
        // Updates the local item instead of reloading: the item is marked liked, its count rises
        // by one (for example 12 to 13), and only that row is redrawn.
        heatCommentData.get(position).setIs_like("1");
        heatCommentData.get(position).setCoPraise(heatCommentData.get(position).getCoPraise() + 1);
        heatCommentAdapter.notifyItemChanged(position);
    }

    @Override
    public void onLoadMoreRequested() {
        // With fewer than ten items the list is treated as complete and load-more is turned off.
        // For example, 7 items requests nothing, while 10 or more asks the presenter for more.
        if (heatCommentData.size() < 10) {
            heatCommentAdapter.setEnableLoadMore(false);
        } else {
            heatCommentPresenter.loadMore(showType);
        }
    }
}
