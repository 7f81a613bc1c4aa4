/*
 * Shows the user's bookcase as a three-column grid, or a login prompt in its place, and lets a tap
 * on a book open its details. A presenter created in initData fetches the bookcase and drives the
 * screen through callbacks: setData shows the books, intentLogin swaps the grid for the login
 * prompt, and loading and networkError pick the placeholder shown when the list is empty. The same
 * fetch runs again whenever the fragment becomes visible and whenever resetData is called. Item
 * taps are passed to the presenter instead of being handled here.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Intent;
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
import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.BookCaseListData;
import com.dorvatra.factory.iview.fragment.IFctioncaseFragment;
import com.dorvatra.factory.presenter.fragment.FctioncasePresenter;
import com.dorvatra.utils.log.LogUtils;

/**
 * @Description: 显示书架界面的fragment
 */
public class CartooncaseFragment extends LazyBaseFragment implements IFctioncaseFragment {

    private final String TAG=CartooncaseFragment.class.getSimpleName();

    @BindView(R.id.recycler_cartoon)
    RecyclerView recyclerCartoon;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;

    private BookcaseAdapter bookcaseAdapter;
    /**
     * Set only in initData; resetData checks it for null because it can be called before then.
     */
    private FctioncasePresenter fctioncasePresenter;



    /*****************************************************************************************
     *********************************生命周期管理**********************************************
     *****************************************************************************************/
    /**
     * 获取布局id
     * @return
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cartooncase_fragment;
    }

    /**
     * 初始化控件
     * @param root
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The flag is read only here, at widget setup; after that only the presenter callbacks
        // change the login prompt's visibility.
        if(AppConfig.isLogin){
            layoutLogin.setVisibility(View.GONE);
        }

        // A fresh BookCaseListData supplies the adapter's starting list; setData later replaces it
        // with fetched data.
        BookCaseListData resultData=new BookCaseListData();
        // Three columns, filled top to bottom; nested scrolling is turned off so the grid does not
        // take part in a parent's nested scroll.
        recyclerCartoon.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        recyclerCartoon.setNestedScrollingEnabled(false);
        bookcaseAdapter=new BookcaseAdapter(getActivity(),resultData.getManga());
        recyclerCartoon.setAdapter(bookcaseAdapter);
        recyclerCartoon.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the adapter position and the fixed "20" go to the presenter, which decides
                // what the tap does.
                fctioncasePresenter.onClick(position,"20");
            }
        });

    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * 懒加载
     */
    @Override
    protected void initData() {
        super.initData();
        fctioncasePresenter=new FctioncasePresenter(this);
        fctioncasePresenter.getData();
    }

    /*****************************************************************************************
     *********************************视图控制**********************************************
     *****************************************************************************************/


    /**
     * 有数据的时候
     * @param data
     */
    @Override
    public void setData(BookCaseListData data) {
        LogUtils.d(TAG,data.toString());
        // Getting data means the user can see the bookcase, so the login prompt is hidden and the
        // grid is shown.
        layoutLogin.setVisibility(View.GONE);
        recyclerCartoon.setVisibility(View.VISIBLE);
        bookcaseAdapter.setNewData(data.getManga());
        // The empty view is set after the new data, so if the result has no books the empty layout
        // replaces the loading one.
        bookcaseAdapter.setEmptyView(R.layout.view_empty,recyclerCartoon);
    }


    /**
     * 跳转页面
     */
    @Override
    public void intentDetails(int id) {
        LogUtils.d(TAG,id+"");
        Intent intent = new Intent(getActivity(), ComicDetailsActivity.class);
        // The id is sent as a string under the key "wrokId"; the details activity must read that
        // same key as a string.
        intent.putExtra("wrokId",String.valueOf(id));
        startActivity(intent);
    }

    @Override
    public void intentLogin() {
        // Swaps the grid for the login prompt; setData, loading and networkError each swap them
        // back.
        layoutLogin.setVisibility(View.VISIBLE);
        recyclerCartoon.setVisibility(View.GONE);
    }

    @OnClick({R.id.txt_login})
    public void onViewClicked(View view){
        switch (view.getId()){
            // txt_login is the only view bound to this handler, so the missing break has no
            // effect.
            case R.id.txt_login:
                Intent loginIntent=new Intent(getActivity(), LoginActivity.class);
                startActivity(loginIntent);
        }
    }

    /**
     * view的切换
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment is shown again, so the bookcase reflects changes made
        // elsewhere, such as logging in.
        if(!hidden)
        {
            fctioncasePresenter.getData();
        }
    }

    /**
     * 重置数据
     */
    public void resetData(){
        if(fctioncasePresenter!=null){
            fctioncasePresenter.getData();
        }

    }

    /**
     * 网络加载错误
     */
    @Override
    public void networkError() {
        layoutLogin.setVisibility(View.GONE);
        recyclerCartoon.setVisibility(View.VISIBLE);
        // The current list is kept; only when it is empty does the empty layout appear instead of
        // the loading one.
        bookcaseAdapter.setEmptyView(R.layout.view_empty,recyclerCartoon);
    }

    /**
     * 加载中
     */
    @Override
    public void loading() {
        layoutLogin.setVisibility(View.GONE);
        recyclerCartoon.setVisibility(View.VISIBLE);
        // BaseQuickAdapter shows the empty view only while its list is empty, so books already on
        // screen stay visible during a reload.
        bookcaseAdapter.setEmptyView(R.layout.view_loading,recyclerCartoon);
    }
}
