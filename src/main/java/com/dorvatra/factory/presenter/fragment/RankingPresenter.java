/*
 * Loads a ranking list from api/rank/list for a given wType and opt, one page per request. getData
 * restarts at page 1 and replaces the contents of rankingWorkData. loadMore asks for the following
 * page and appends to the same list, which is passed to the view with the server's isLast flag
 * each time. queryId links the two: a load-more reply that arrives after a newer getData is
 * dropped, so it neither appends rows from the old ranking nor shifts the new page count.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.RankingWorkData;
import com.dorvatra.factory.entity.RankingWorkResultData;
import com.dorvatra.factory.iview.fragment.IRankingFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingPresenter implements IRankingPresenter{
    private IRankingFragment mView;
    private HttpData httpData=new HttpData();
    private Gson gson=new Gson();
    private AccountData accountData=new AccountData();
    private String uid="";
    private RankingWorkResultData rankingWorkResultData;
    private List<RankingWorkData> rankingWorkData=new ArrayList<>();
    /**
     * Last page requested; loadMore advances it before sending and steps it back on failure, e.g.
     * getData sets 1, loadMore sends 2, a failure restores 1, and the next loadMore sends 2 again.
     */
    private int page;
    /** Bumped by getData so that load-more responses for an earlier ranking are ignored. */
    private int queryId = 0;

    public RankingPresenter(IRankingFragment view) {
        mView=view;
    }

    @Override
    public void getData(String wType, String opt) {
        page=1;
        queryId++;
        // uid is re-read on every request and keeps its previous value when no user info is
        // available.
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("wType",wType);
        map.put("opt",opt);
        map.put("page",page+"");
        httpData.getHttpPostData("api/rank/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                rankingWorkResultData=gson.fromJson(json,RankingWorkResultData.class);
                if ("10".equals(rankingWorkResultData.getStatus())){
                    // Clearing and refilling keeps one list instance, the same object passed to
                    // the view on every call.
                    rankingWorkData.clear();
                    rankingWorkData.addAll(rankingWorkResultData.getData());
                    mView.setWorkData(rankingWorkData,rankingWorkResultData.getIsLast());
                }else {
                    // A non-success status gets the same message as a failed request.
                    mView.showMsg("网络错误");
                }
            }

            @Override
            public void responseFailed() {
                mView.showMsg("网络错误");
            }
        });
    }

    @Override
    public void loadMore(String wType, String opt) {
        page++;
        // Snapshot of the query this page belongs to, compared in both callbacks before touching
        // shared state.
        final int requestQuery = queryId;
        if (accountData.getUserinfo() != null) {
            uid = accountData.getUserinfo().getId();
        }
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("wType",wType);
        map.put("opt",opt);
        map.put("page",page+"");
        httpData.getHttpPostData("api/rank/list", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                if (requestQuery != queryId) {
                    return;
                }
                rankingWorkResultData=gson.fromJson(json,RankingWorkResultData.class);
                if ("10".equals(rankingWorkResultData.getStatus())){
                    rankingWorkData.addAll(rankingWorkResultData.getData());
                    mView.setWorkData(rankingWorkData,rankingWorkResultData.getIsLast());
                }else {
                    // Undo the advance so the next loadMore asks for the same page.
                    page--;
                    mView.showMsg("网络错误");
                }
            }

            @Override
            public void responseFailed() {
                if (requestQuery != queryId) {
                    return;
                }
                page--;
                mView.showMsg("网络错误");
            }
        });
    }
}
