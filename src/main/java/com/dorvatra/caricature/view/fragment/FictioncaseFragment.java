/*
 * Shows the user's fiction bookcase in a three-column grid and serves as the view for
 * FctioncasePresenter, which calls back setData, loading, networkError, intentLogin and
 * intentDetails. initWidget sets up the grid with an adapter over a new BookCaseListData and
 * registers a receiver for "UPDATE" broadcasts. initData then creates the presenter and asks it
 * for data. The data is requested again whenever the fragment is shown after being hidden, and
 * whenever an "UPDATE" broadcast arrives. The callbacks toggle layoutLogin and recyclerFiction as
 * a pair: the login prompt when the presenter calls intentLogin, and the list for every other
 * callback.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.BookcaseAdapter;
import com.dorvatra.caricature.view.activity.FictionsDetailsActivity;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.BookCaseListData;
import com.dorvatra.factory.iview.fragment.IFctioncaseFragment;
import com.dorvatra.factory.presenter.fragment.FctioncasePresenter;
import com.dorvatra.utils.toast.ToastUtil;

public class FictioncaseFragment extends LazyBaseFragment implements IFctioncaseFragment {
    @BindView(R.id.recycler_fiction)
    RecyclerView recyclerFiction;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;


    private BookcaseAdapter bookcaseAdapter;
    /**
     * Stays null until initData runs; resetData checks for that case before it calls the
     * presenter.
     */
    private FctioncasePresenter fctioncasePresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fictioncase_fragment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // For a logged-in user the login prompt is hidden at once; otherwise it keeps its layout
        // visibility until a presenter callback changes it.
        if(AppConfig.isLogin) {
            layoutLogin.setVisibility(View.GONE);
        }
        registerMsgReceiver();
        // The adapter starts on the fiction list of a new BookCaseListData; setData replaces this
        // list when a request completes.
        BookCaseListData resultData = new BookCaseListData();
        recyclerFiction.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // With nested scrolling turned off, the grid does not pass its scrolling to a
        // nested-scrolling parent.
        recyclerFiction.setNestedScrollingEnabled(false);
        bookcaseAdapter = new BookcaseAdapter(getActivity(), resultData.getFiction());
         recyclerFiction.setAdapter( bookcaseAdapter);
        recyclerFiction.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tap only forwards the position and "10" to the presenter, which
                        // decides what follows, such as calling intentDetails with a work id.
                        fctioncasePresenter.onClick(position, "10");

                    }
                });
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected void initData() {
        super.initData();
        fctioncasePresenter = new FctioncasePresenter(this);
        fctioncasePresenter.getData();
        // Sends an "ISREAD" broadcast each time initData runs; this fragment itself listens only
        // for "UPDATE".
        getActivity().sendBroadcast(new Intent("ISREAD"));
    }

    @Override
    public void setData(BookCaseListData resultdata) {
        layoutLogin.setVisibility(View.GONE);
        recyclerFiction.setVisibility(View.VISIBLE);
        // setNewData replaces the adapter's list, and the view_empty layout is set so an empty
        // result shows that layout instead of a blank grid.
        bookcaseAdapter.setNewData(resultdata.getFiction());
       bookcaseAdapter.setEmptyView(R.layout.view_empty,recyclerFiction);
    }

    @Override
    public void intentDetails(int workId) {
        Intent intent = new Intent(getActivity(), FictionsDetailsActivity.class);
        // The work id travels as a String under the key "wrokId", so the receiving activity must
        // read it with that key and type.
        intent.putExtra("wrokId",workId+"");
        startActivity(intent);
    }

    @Override
    public void intentLogin() {
        layoutLogin.setVisibility(View.VISIBLE);
        recyclerFiction.setVisibility(View.GONE);
    }

    @Override
    public void networkError() {
        ToastUtil.customToastView("网络错误");
        layoutLogin.setVisibility(View.GONE);
        recyclerFiction.setVisibility(View.VISIBLE);
        bookcaseAdapter.setEmptyView(R.layout.view_empty, recyclerFiction);
    }

    @Override
    public void loading() {
        layoutLogin.setVisibility(View.GONE);
        recyclerFiction.setVisibility(View.VISIBLE);
        // The adapter shows view_loading in place of rows while its list is empty, until setData
        // or networkError sets view_empty.
        bookcaseAdapter.setEmptyView(R.layout.view_loading, recyclerFiction);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again after being hidden.
        if(!hidden) {
            fctioncasePresenter.getData();
        }
    }

    @OnClick(R.id.txt_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_login:
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(loginIntent);
                break;
        }
    }

    /**
     * A public refresh entry; it does nothing before initData has created the presenter.
     */
    public void resetData() {
        if(fctioncasePresenter!=null) {
            fctioncasePresenter.getData();
        }
    }

    private BroadcastReceiver mReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is trimmed before matching, and any action other than "UPDATE" is
            // ignored.
            switch (intent.getAction().trim()) {
                case "UPDATE":
                    resetData();
                    break;
            }
        }
    };

    private void registerMsgReceiver(){
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("UPDATE");
        getActivity().registerReceiver(mReceiver, intentFilter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initWidget through registerMsgReceiver.
        getActivity().unregisterReceiver(mReceiver);
    }

}
