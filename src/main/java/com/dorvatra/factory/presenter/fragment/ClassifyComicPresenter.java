/*
 * Loads comic categories and paged search results for a filter screen, sending wType "10" in every
 * request. getTypes wraps each category string in an unselected TypeData. getWork restarts paging
 * at page 1 and replaces the shared workItemData list, while loadMore requests the next page and
 * appends to that same list. queryId ties each loadMore reply to the getWork call that came before
 * it, so pages for an older filter are dropped. The presenter does not remember filters, so the
 * caller must pass loadMore the same arguments as the last getWork.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.SearchResultData;
import com.dorvatra.factory.entity.TypeData;
import com.dorvatra.factory.entity.TypesResultData;
import com.dorvatra.factory.entity.WorkItemData;
import com.dorvatra.factory.iview.fragment.IClassifyComicFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyComicPresenter implements IClassifyComicPresenter {
    private IClassifyComicFragment mView;
    /**
     * A single HttpData and a single Gson are reused for every request this presenter makes.
     */
    private HttpData httpData = new HttpData();
    private Gson gson = new Gson();
    private TypesResultData typesResultData;
    /**
     * Filled by each successful getTypes; the same list instance is passed to the view.
     */
    private List<TypeData> typeDataList = new ArrayList<>();
    private SearchResultData searchResultData;
    /**
     * This one list instance goes to the view in both setWorks and setMoreWork, so the view always
     * receives every page loaded so far.
     */
    private List<WorkItemData> workItemData = new ArrayList<>();
    private AccountData accountData = new AccountData();
    /**
     * Number of the page last requested; loadMore rolls it back when its page fails.
     */
    private int page = 1;
    /** Bumped by getWork so that load-more responses for an earlier query are ignored. */
    private int queryId = 0;

    public ClassifyComicPresenter(IClassifyComicFragment view) {
        this.mView = view;
    }

    @Override
    public void getTypes() {
        Map<String, String> map = new HashMap<>();
        map.put("wType", "10");
        httpData.getHttpPostData("api/types", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                typesResultData = gson.fromJson(json, TypesResultData.class);
                if ("10".equals(typesResultData.getStatus())) {
                    for (int i = 0; i < typesResultData.getData().size(); i++) {
                        TypeData typeData = new TypeData();
                        typeData.setType(typesResultData.getData().get(i));
                        // No category starts out selected.
                        typeData.setSelect(false);
                        typeDataList.add(typeData);
                    }
                    mView.setTypes(typeDataList);
                } else {
                    mView.netError();
                }
            }

            @Override
            public void responseFailed() {
                mView.netError();
            }
        });
    }

    @Override
    public void getWork(String cate, String isEnd, String isPay, String sort) {
        // Resetting page and raising queryId before the request is sent makes any loadMore still
        // in flight discard its reply.
        page = 1;
        queryId++;
        String uid = "";
        // uid is empty when no user info is stored. It is read on every call, so a change of
        // account is picked up.
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wType", "10");
        map.put("cate", cate);
        map.put("isEnd", isEnd);
        map.put("isPay", isPay);
        map.put("order", "DESC");
        map.put("sort", sort);
        map.put("page", String.valueOf(page));
        httpData.getHttpPostData("api/search", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                searchResultData = gson.fromJson(json, SearchResultData.class);
                if ("10".equals(searchResultData.getStatus())) {
                    // Clearing first means a new filter replaces the list rather than extending
                    // it.
                    workItemData.clear();
                    workItemData.addAll(searchResultData.getData().getWork());
                    mView.setWorks(workItemData);
                } else {
                    mView.netError();
                }
            }

            @Override
            public void responseFailed() {
                mView.netError();
            }
        });
    }

    @Override
    public void loadMore(String cate, String isEnd, String isPay, String sort) {
        // Page advances before sending: after getWork (page 1), the first loadMore asks for page
        // 2.
        page++;
        // Captures the query generation at send time so it can be compared when the reply arrives.
        final int requestQuery = queryId;
        String uid = "";
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wType", "10");
        map.put("cate", cate);
        map.put("isEnd", isEnd);
        map.put("isPay", isPay);
        map.put("order", "DESC");
        map.put("sort", sort);
        map.put("page", String.valueOf(page));
        httpData.getHttpPostData("api/search", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // A getWork issued in the meantime has raised queryId, so this page belongs to the
                // old filter and is dropped without touching page or the list.
                if (requestQuery != queryId) {
                    return;
                }
                searchResultData = gson.fromJson(json, SearchResultData.class);
                if ("10".equals(searchResultData.getStatus())) {
                    workItemData.addAll(searchResultData.getData().getWork());
                    // Sends the full accumulated list together with the server's isLast value.
                    mView.setMoreWork(workItemData,searchResultData.getData().getIsLast());
                } else {
                    // Undoes the increment so a retry asks for the same page: a failed page 3
                    // leaves page at 2, and the next loadMore requests 3 again.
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
}
