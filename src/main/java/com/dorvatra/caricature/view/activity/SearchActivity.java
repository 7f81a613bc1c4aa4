/*
 * Search screen for one kind of work, chosen by the searchType extra read in initArgs: FICTION
 * gets fiction layouts and any other value gets comic layouts. initData creates the presenter and
 * asks it for history, which returns through setHistoryList and fills recyclerWorks with wrapping
 * history tags. A search can start from the keyboard's search key, the search icon or a history
 * tag; each one calls the presenter. setSearchList then swaps the same RecyclerView to a vertical
 * list for fiction or a three-column staggered grid for comics. keyWord keeps the last query so
 * paging through onLoadMoreRequested and setMoreWork repeats it.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.SearchComicAdapter;
import com.dorvatra.caricature.adapter.SearchFictionAdapter;
import com.dorvatra.caricature.adapter.SearchHistoryAdapter;
import com.dorvatra.caricature.controller.manager.AutoLineManager;
import com.dorvatra.caricature.controller.manager.InputWatcherManager;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.SearchHistoryData;
import com.dorvatra.factory.entity.WorkItemData;
import com.dorvatra.factory.iview.activity.ISearchActivity;
import com.dorvatra.factory.presenter.activity.SearchPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the keyboard action listener and the adapters' load-more
 * listener, so all three kinds of callback land on this one instance and share its fields.
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener,
        ISearchActivity , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.image_reset)
    ImageView imageReset;
    @BindView(R.id.txt_history)
    TextView txtHistory;
    @BindView(R.id.txt_search_content)
    TextView txtSearchContent;
    @BindView(R.id.ll_search_tip)
    LinearLayout llSearchTip;
    @BindView(R.id.recycler_works)
    RecyclerView recyclerWorks;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.image_delete)
    ImageView imageDelete;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.image_search)
    ImageView imageSearch;

    private SearchPresenter searchPresenter;
    /**
     * Replaced by the presenter's list in setHistoryList. The history click listener reads
     * positions from whatever list this field holds at the moment of the click.
     */
    private List<SearchHistoryData> historyDataList = new ArrayList<>();
    /**
     * Replaced by each non-empty result list, and read by onLoadMoreRequested to decide whether
     * asking for another page is worthwhile.
     */
    private List<WorkItemData> workDataList = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchFictionAdapter searchFictionAdapter;
    private SearchComicAdapter searchComicAdapter;
    /**
     * Text of the most recent search, passed again to loadMore so later pages belong to the same
     * query.
     */
    private String keyWord;

    /**
     * Intent extra key. Its value is compared with COMIC and FICTION; display code only tests
     * FICTION, while onLoadMoreRequested tests both constants.
     */
    public static final String SEARCHTYPE = "searchType";
    private String searchType;
    public static final String COMIC = "10";
    public static final String FICTION = "20";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Null when the extra is absent. FICTION.equals(null) is then false, so the comic layouts
        // are used.
        searchType = getIntent().getStringExtra(SEARCHTYPE);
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
        searchPresenter = new SearchPresenter(this);
        // The answer comes back through setHistoryList, which installs the first adapter. Until
        // then recyclerWorks has no adapter.
        searchPresenter.getHistory(searchType);
    }

    private void initView() {
        editSearch.setOnEditorActionListener(this);
        // The watcher receives imageReset along with the field and is registered for every text
        // change in editSearch.
        InputWatcherManager inputWatcherManager = new InputWatcherManager(imageReset, editSearch);
        editSearch.addTextChangedListener(inputWatcherManager);
    }

    /**
     * One handler serves three views. The binding class forwards each click here with the clicked
     * view, and the switch picks the action by id.
     */
    @OnClick({R.id.txt_back, R.id.image_delete , R.id.image_search })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_search:
                // The keyboard is hidden before the empty check, so it closes even when the only
                // result is the input prompt.
                InputMethodManager imm1 = (InputMethodManager) editSearch.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Only exactly empty text is rejected; text made only of spaces is sent as a
                // query.
                if ("".equals(editSearch.getText().toString())) {
                    ToastUtil.customToastView("请输入搜索内容");
                } else {
                    searchPresenter.search(searchType, editSearch.getText().toString());
                    keyWord = editSearch.getText().toString();
                    // Footers left by an earlier query, such as the end marker added in
                    // setMoreWork, are removed so they do not sit under new results. An adapter
                    // that was never built is still null and is skipped.
                    if (null != searchFictionAdapter) {
                        searchFictionAdapter.removeAllFooterView();
                    }
                    if (null != searchComicAdapter) {
                        searchComicAdapter.removeAllFooterView();
                    }
                }
                break;
            case R.id.txt_back:
                onBackPressed();
                break;
            case R.id.image_delete:
                searchPresenter.deleteHistory(searchType);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed. Returning false for any other action
        // leaves it to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            InputMethodManager imm1 = (InputMethodManager) editSearch.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            if ("".equals(editSearch.getText().toString())) {
                ToastUtil.customToastView("请输入搜索内容");
            } else {
                keyWord = editSearch.getText().toString();
                searchPresenter.search(searchType, keyWord);
                if (null != searchFictionAdapter) {
                    searchFictionAdapter.removeAllFooterView();
                }
                if (null != searchComicAdapter) {
                    searchComicAdapter.removeAllFooterView();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 历史搜索
     */
    private void initHistoryList() {
        // A new adapter is built on every history update, bound to the list just stored, and it
        // replaces whatever adapter recyclerWorks held before.
        searchHistoryAdapter = new SearchHistoryAdapter(historyDataList);
        AutoLineManager autoLineManager = new AutoLineManager();
        // Auto-measure lets AutoLineManager size itself to the wrapped rows of tags. Layout and
        // scrolling are then frozen while the history is shown.
        autoLineManager.setAutoMeasureEnabled(true);
        recyclerWorks.setLayoutManager(autoLineManager);
        recyclerWorks.setLayoutFrozen(true);
        recyclerWorks.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // keyWord is taken from the tapped entry, so a later load-more repeats that
                // entry's text.
                keyWord = historyDataList.get(position).getKeyWord();
                searchPresenter.search(searchType, historyDataList.get(position).getKeyWord());

            }
        });
    }

    /**
     * 小说搜索列表
     */
    private void initFictionList() {
        // The fiction adapter shares workDataList. A fresh adapter and LinearLayoutManager are
        // installed for each non-empty result.
        searchFictionAdapter = new SearchFictionAdapter(this, workDataList);
        recyclerWorks.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerWorks.setAdapter(searchFictionAdapter);
        // Click handling, load-more and the custom load-more view are wired only when there are
        // results.
        if (!workDataList.isEmpty()) {
            searchFictionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent2 = new Intent(SearchActivity.this, FictionsDetailsActivity.class);
                    // The work id is passed under the key "wrokId"; the receiving screen has to
                    // read exactly that spelling.
                    intent2.putExtra("wrokId", workDataList.get(position).getId());
                    startActivity(intent2);
                }
            });

            searchFictionAdapter.setEnableLoadMore(true);
            // Scrolling recyclerWorks near its end triggers onLoadMoreRequested on this activity.
            searchFictionAdapter.setOnLoadMoreListener(this, recyclerWorks);
            searchFictionAdapter.setLoadMoreView(new CustomLoadMoreView());
        }
    }

    /**
     * 漫画搜索列表
     */
    private void initComicList() {
        searchComicAdapter = new SearchComicAdapter(this, workDataList);
        // Three columns, scrolling vertically.
        recyclerWorks.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerWorks.setAdapter(searchComicAdapter);
        if (!workDataList.isEmpty()) {
            searchComicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent2 = new Intent(SearchActivity.this, ComicDetailsActivity.class);
                    intent2.putExtra("wrokId", workDataList.get(position).getId());
                    startActivity(intent2);
                }
            });

            searchComicAdapter.setEnableLoadMore(true);
            searchComicAdapter.setOnLoadMoreListener(this, recyclerWorks);
            searchComicAdapter.setLoadMoreView(new CustomLoadMoreView());
        }
    }

    @Override
    public void setHistoryList(List<SearchHistoryData> list) {
        // Assigning the presenter's list here means the click listener and the adapter index the
        // same list.
        historyDataList = list;
        if (list.size() > 0) {
            // 显示
            if (FICTION.equals(searchType)) {
                txtHistory.setText("小说搜索历史");
                imageDelete.setVisibility(View.VISIBLE);
            } else {
                txtHistory.setText("漫画搜索历史");
                imageDelete.setVisibility(View.VISIBLE);
            }
        } else {
            // 隐藏
            txtHistory.setText("暂无搜索历史");
            imageDelete.setVisibility(View.GONE);
        }
        // Rebuilding here switches recyclerWorks back to the history adapter whenever history is
        // reloaded.
        initHistoryList();
        searchHistoryAdapter.notifyDataSetChanged();
        searchHistoryAdapter.setNewData(list);
    }

    @Override
    public void setSearchList(List<WorkItemData> list , String keyWord) {
        // An empty result shows the message in place of the results tip. The presenter has emptied
        // the list the adapter on screen may hold, so the list is redrawn without earlier rows.
        if (list.size() == 0) {
            txtHistory.setText("没有找到你想看的作品哦！");
            rlHistory.setVisibility(View.VISIBLE);
            llSearchTip.setVisibility(View.GONE);
            recyclerWorks.getAdapter().notifyDataSetChanged();
        } else {
            // Stored first, because initFictionList and initComicList read workDataList, not the
            // parameter.
            workDataList = list;
            rlHistory.setVisibility(View.GONE);
            llSearchTip.setVisibility(View.VISIBLE);
            // The keyWord parameter shadows the field, so the tip shows the query echoed by the
            // presenter while the field keeps the value set when the search started.
            txtSearchContent.setText(keyWord);
            if (FICTION.equals(searchType)) {
                initFictionList();
                searchFictionAdapter.setNewData(list);
            } else {
                initComicList();
                searchComicAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void netError() {
        ToastUtil.customToastView("网络错误");
        // Only the adapter for the current type is told of the failure, and only while it is mid
        // load-more. A failed first search just shows the toast.
        if (FICTION.equals(searchType)) {
            if (null != searchFictionAdapter && searchFictionAdapter.isLoading()) {
                searchFictionAdapter.loadMoreFail();
            }
        } else {
            if (null != searchComicAdapter && searchComicAdapter.isLoading()) {
                searchComicAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void setMoreWork(List<WorkItemData> list, int isLast) {
        if (FICTION.equals(searchType)) {
            searchFictionAdapter.setNewData(list);
            if (searchFictionAdapter.isLoading()) {
                searchFictionAdapter.loadMoreComplete();
            }
            // On the last page load-more is turned off and an end footer is added. The next search
            // removes that footer again.
            if (1 == isLast) {
                searchFictionAdapter.setEnableLoadMore(false);
                View end  = getLayoutInflater().inflate(R.layout.view_load_end, null);
                searchFictionAdapter.setFooterView(end);
            }
        } else {
            searchComicAdapter.setNewData(list);
            if (searchComicAdapter.isLoading()) {
                searchComicAdapter.loadMoreComplete();
            }
            if (1 == isLast) {
                searchComicAdapter.setEnableLoadMore(false);
                View end  = getLayoutInflater().inflate(R.layout.view_load_end, null);
                searchComicAdapter.setFooterView(end);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 results means the first page was not full, so load-more is switched off
        // instead of calling the presenter. For example, 7 results stop here, while 10 or more
        // call loadMore with keyWord.
        if (workDataList.size()<10&& FICTION.equals(searchType)) {
            searchFictionAdapter.setEnableLoadMore(false);
        } else if (workDataList.size()<10&& COMIC.equals(searchType)) {
            searchComicAdapter.setEnableLoadMore(false);
        } else {
            searchPresenter.loadMore(searchType, keyWord);
        }
    }
}
