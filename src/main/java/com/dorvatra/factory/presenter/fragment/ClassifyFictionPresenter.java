/*
 * Loads fiction categories and paged search results for a filter screen, sending wType "20" in
 * every request. getTypes turns each category string into an unselected TypeData. getWork starts
 * again from page 1 and replaces the contents of workItemData, while loadMore fetches the
 * following page and appends to it. searchGeneration is compared in loadMore's callbacks so that a
 * reply requested before the latest getWork is ignored. Filters are not stored here, so callers
 * must repeat the last getWork arguments when calling loadMore.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.SearchResultData;
import com.dorvatra.factory.entity.TypeData;
import com.dorvatra.factory.entity.TypesResultData;
import com.dorvatra.factory.entity.WorkItemData;
import com.dorvatra.factory.iview.fragment.IClassifyFictionFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFictionPresenter implements IClassifyFictionPresenter {
    private IClassifyFictionFragment mView;
    /**
     * A single HttpData and a single Gson are shared by all requests from this presenter.
     */
    private HttpData httpData = new HttpData();
    private Gson gson = new Gson();
    private TypesResultData typesResultData;
    /**
     * Filled by each successful getTypes; the view receives this same list instance.
     */
    private List<TypeData> typeDataList = new ArrayList<>();
    private SearchResultData searchResultData;
    /**
     * This one list is given to both setWorks and setMoreWork, so every delivery contains all
     * pages fetched so far.
     */
    private List<WorkItemData> workItemData = new ArrayList<>();
    private AccountData accountData = new AccountData();
    /**
     * Number of the page most recently requested; a failed loadMore lowers it again.
     */
    private int page = 1;
    /** Raised by getWork so that pending loadMore responses for an earlier query are ignored. */
    private int searchGeneration = 0;

    public ClassifyFictionPresenter(IClassifyFictionFragment view) {
        this.mView = view;
    }

    @Override
    public void getTypes() {
        Map<String, String> map = new HashMap<>();
        map.put("wType", "20");
        httpData.getHttpPostData("api/types", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                typesResultData = gson.fromJson(json, TypesResultData.class);
                if ("10".equals(typesResultData.getStatus())) {
                    for (int i = 0; i < typesResultData.getData().size(); i++) {
                        TypeData typeData = new TypeData();
                        typeData.setType(typesResultData.getData().get(i));
                        // Every category is delivered unselected.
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
        // Both updates happen before sending, so any loadMore reply still pending will see a
        // different generation and be ignored.
        page = 1;
        searchGeneration++;
        String uid = "";
        // uid falls back to empty when no user info is stored; it is looked up on every call.
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wType", "20");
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
                    // The list is cleared before filling, so a new search replaces the old results
                    // instead of adding to them.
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
        // The increment comes first: after getWork (page 1), the first loadMore requests page 2
        // and the next requests page 3.
        page++;
        // Generation at send time, checked again when the reply arrives.
        final int generation = searchGeneration;
        String uid = "";
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("wType", "20");
        map.put("cate", cate);
        map.put("isEnd", isEnd);
        map.put("isPay", isPay);
        map.put("order", "DESC");
        map.put("sort", sort);
        map.put("page", String.valueOf(page));
        httpData.getHttpPostData("api/search", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                // A newer getWork has changed the generation, so this reply is stale and is
                // dropped; page and the list stay as they are.
                if (generation != searchGeneration) {
                    return;
                }
                searchResultData = gson.fromJson(json, SearchResultData.class);
                if ("10".equals(searchResultData.getStatus())) {
                    workItemData.addAll(searchResultData.getData().getWork());
                    // Passes the whole accumulated list plus the server's isLast value.
                    mView.setMoreWork(workItemData, searchResultData.getData().getIsLast());
                } else {
                    // Rolls the page back so a retry requests the same page: a failed page 4
                    // leaves page at 3, and the next loadMore asks for 4 again.
                    page--;
                    mView.netError();
                }
            }

            @Override
            public void responseFailed() {
                if (generation != searchGeneration) {
                    return;
                }
                page--;
                mView.netError();
            }
        });
    }
}
