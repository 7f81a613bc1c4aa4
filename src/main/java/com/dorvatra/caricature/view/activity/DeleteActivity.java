/*
 * Lets the user select and delete books from one shelf of the bookcase, either the fiction list or
 * the manga list, chosen by the "TYPE" extra. DeletePresenter handles selection and deletion; this
 * activity forwards taps on items, select all, delete and cancel to it, and renders what comes
 * back through setData, isAll and delSucees. After a successful delete it reloads the shelf and
 * broadcasts the "UPDATE" action so any receiver registered for it can refresh.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.CaseDeleteAdapter;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.BookCaseListData;
import com.dorvatra.factory.iview.activity.IDeleteActivity;
import com.dorvatra.factory.presenter.activity.DeletePresenter;
import com.dorvatra.utils.toast.ToastUtil;

public class DeleteActivity extends BaseActivity implements IDeleteActivity {

    @BindView(R.id.recycler_delete)
    RecyclerView recyclerDelete;
    @BindView(R.id.image_all)
    ImageView imageAll;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;

    private String type;

    private CaseDeleteAdapter deleteAdapter;
    private DeletePresenter deletePresenter;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_delete;
    }
    @Override
    protected boolean initArgs(Bundle bundle) {
        try {
            // Falls back to an empty string if reading the extra throws; any value other than
            // "FICTION" selects the manga list.
            type = this.getIntent().getStringExtra("TYPE");
        } catch (Exception e) {
            type = "";
        }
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
        deletePresenter=new DeletePresenter(this);
        // Results arrive in setData.
        deletePresenter.getData();
    }

    @Override
    public void setData(BookCaseListData data) {
        // Same choice as in initView, so the adapter keeps showing the shelf it was created for.
        if(type.equals("FICTION")){
            deleteAdapter.setNewData(data.getFiction());
        }else{
            deleteAdapter.setNewData(data.getManga());
        }
    }
    @OnClick({R.id.image_back, R.id.layout_all, R.id.layout_del,R.id.txt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.layout_all:
                deletePresenter.delAll();
                break;
            case R.id.layout_del:
                deletePresenter.deleteData();
                break;
            case R.id.txt_cancel:
                deletePresenter.canCel();
                break;
        }
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void isAll(boolean isAll) {
        // The icon follows the select-all state the presenter reports.
        if (isAll){
            imageAll.setImageResource(R.mipmap.quanxuan1);
        }else{
            imageAll.setImageResource(R.mipmap.quanxuan2);
        }
    }
    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
    }

    @Override
    public void delSucees() {
        // Reloads the shelf first, then broadcasts the "UPDATE" action for any registered
        // receiver.
        deletePresenter.getData();
        sendBroadcast(new Intent("UPDATE"));
    }

    private void initView(){
        // A fresh BookCaseListData only supplies the adapter's initial lists; rows from the
        // presenter replace them in setData.
        BookCaseListData resultData = new  BookCaseListData();
        recyclerDelete.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerDelete.setNestedScrollingEnabled(false);
        Log.i("testss", "initView: "+type);
        if(type.equals("FICTION")){
            deleteAdapter = new CaseDeleteAdapter(this, resultData.getFiction());
        }else{
            deleteAdapter = new CaseDeleteAdapter(this, resultData.getManga());
        }

        recyclerDelete.setAdapter(deleteAdapter);
        // Item taps pass only the position on to the presenter.
        recyclerDelete.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //书库的item点击
                deletePresenter.onClick(position);
            }
        });
    }
}
