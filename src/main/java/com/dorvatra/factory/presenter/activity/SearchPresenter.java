/*
 * Runs keyword searches with paging and keeps a local search history. search starts a query at
 * page 1, replaces the shared result list and stores non-empty keywords through DbManager;
 * loadMore asks for the next page and appends to the same list. The page counter and queryId tie
 * the two together: search resets the page and bumps queryId, and loadMore tags its request with
 * the current queryId so a reply arriving after a newer search is dropped. History is read and
 * cleared per type.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.db.DbManager;
import com.dorvatra.factory.entity.SearchHistoryData;
import com.dorvatra.factory.entity.SearchResultData;
import com.dorvatra.factory.entity.WorkItemData;
import com.dorvatra.factory.iview.activity.ISearchActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter implements ISearchPresenter {
    private HttpData httpData;
    private ISearchActivity mView;
    private AccountData accountData;
    private DbManager dbManager;
    private Gson gson;
    /**
     * The same list instance is passed to the view on every update; search clears and refills it,
     * loadMore appends to it.
     */
    private List<WorkItemData> workItemData;
    /**
     * Page number of the last request sent: 1 after search, raised before each loadMore and
     * lowered again when that load fails.
     */
    private int page;
    /** Bumped by search so that load-more responses for an earlier search are ignored. */
    private int queryId = 0;

    private SearchResultData searchResultData;

    public SearchPresenter(ISearchActivity mView) {
        this.mView = mView;

        httpData = new HttpData();
        accountData = new AccountData();
        dbManager = new DbManager();
        gson = new Gson();
        workItemData = new ArrayList<>();
        page = 1;
    }

    public void getHistory(String type) {
        List<SearchHistoryData> historyDataList = dbManager.getSearchHistory(type);
        mView.setHistoryList(historyDataList);
    }

    public void search(final String type, final String keyWord) {
        page = 1;
        queryId++;
        String uid = "";
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wType", type);
        map.put("key", keyWord);
        map.put("page", String.valueOf(page));

        httpData.getHttpPostData("api/search", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                searchResultData = gson.fromJson(json, SearchResultData.class);

                if ("10".equals(searchResultData.getStatus())) {
                    // Clearing before adding leaves the list holding only page 1 of this query.
                    workItemData.clear();
                    workItemData.addAll(searchResultData.getData().getWork());
                    mView.setSearchList(workItemData, keyWord);
                } else {
                    mView.netError();
                }

            }

            @Override
            public void responseFailed() {
                mView.netError();
            }
        });
        // History is saved as soon as the request is sent, whatever the reply; an empty keyword is
        // not stored.
        if (!keyWord.equals("")){
            saveHistory(type, keyWord);
        }
    }

    public void loadMore(String type, final String keyWord) {
        // Incremented before sending so the counter names the page being requested; e.g. right
        // after search page is 1 and this asks for page 2.
        page++;
        final int requestQuery = queryId;
        String uid = "";
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wType", type);
        map.put("key", keyWord);
        map.put("page", String.valueOf(page));

        httpData.getHttpPostData("api/search", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // A reply for an older query is dropped without touching page, since search has
                // already reset it to 1.
                if (requestQuery != queryId) {
                    return;
                }
                searchResultData = gson.fromJson(json, SearchResultData.class);

                if ("10".equals(searchResultData.getStatus())) {
                    workItemData.addAll(searchResultData.getData().getWork());
                    mView.setMoreWork(workItemData, searchResultData.getData().getIsLast());
                } else {
                    // Rolling page back lets the next loadMore ask for the same page again: a
                    // failed request for page 3 leaves page at 2, and the retry sends 3.
                    page--;
                    mView.netError();
                }
            }

            @Override
            public void responseFailed() {
                if (requestQuery != queryId) {
                    return;
                }
                page--;
                mView.netError();
            }
        });
    }

    public void deleteHistory(String type) {
        dbManager.deleteHistory(type);
        // Re-reads history after deleting so the view gets the list as the delete left it.
        getHistory(type);
    }

    private void saveHistory(String type, String keyWord) {
        SearchHistoryData searchHistoryData = new SearchHistoryData();
        searchHistoryData.setKeyWord(keyWord);
        searchHistoryData.setType(type);

        dbManager.insertSearchHistory(searchHistoryData);
    }
}
