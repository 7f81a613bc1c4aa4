/*
 * Shows the user's reading records in a list, with an edit mode for deleting them. initWidget
 * creates the presenter with "20" and sets up the list with a loading placeholder. initData then
 * asks the presenter for records, which come back through setData. The isDelete flag, switched by
 * Editor() and canCel(), decides whether tapping a row selects it or opens its details, and
 * whether the continue button works. The back key in edit mode leaves edit mode, and a finished
 * deletion reloads the list through deleteSuccess.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ReadRecordAdapter;
import com.dorvatra.caricature.view.activity.FictionsDetailsActivity;
import com.dorvatra.caricature.view.activity.ReadFictionActivity;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.ReadRecordResultData;
import com.dorvatra.factory.iview.fragment.IFictionRecordFragment;
import com.dorvatra.factory.presenter.fragment.FictionRecordPresenter;
import com.dorvatra.utils.toast.ToastUtil;

public class FictionRecordFragment extends LazyBaseFragment implements IFictionRecordFragment  {

    @BindView(R.id.recycler_record)
    RecyclerView recyclerRecord;
    @BindView(R.id.image_all)
    ImageView imageAll;
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    @BindView(R.id.layout_del)
    LinearLayout layoutDel;
    @BindView(R.id.layout_count)
    RelativeLayout layoutCount;
    @BindView(R.id.layout_buttom)
    LinearLayout layoutButtom;
    /**
     * Created in initView; setData later replaces its list.
     */
    private ReadRecordAdapter recordAdapter;
    //编辑
    private boolean isDelete=false;
    //列表
    private FictionRecordPresenter recordPresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fiction_record_fragment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The presenter must exist before initData calls getData. The same "20" is also passed to
        // the adapter in initView.
        recordPresenter = new FictionRecordPresenter(this, "20");
        initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Records arrive asynchronously through setData.
        recordPresenter.getData();
    }

    @Override
    public void onLazyLoad() {

    }


    @Override
    public void setData(ReadRecordResultData date) {
        // setNewData replaces the whole list. The empty view then switches from the loading layout
        // to view_empty, which the adapter shows only while the list is empty.
        recordAdapter.setNewData(date.getData());
        recordAdapter.setEmptyView(R.layout.view_empty,recyclerRecord);
    }

    @OnClick({R.id.layout_all,R.id.layout_del})
    public void onViewClicked(View view) {
        // Both buttons only forward to the presenter; any resulting list change comes back through
        // deleteSuccess.
        switch (view.getId()){
            case R.id.layout_all:
                recordPresenter.delAll();
                break;
            case R.id.layout_del:
                recordPresenter.deleteData();
                break;
        }
    }

    @Override
    public void intentRead(ChapterData bean) {
            Intent read = new Intent(getActivity(), ReadFictionActivity.class);
            // The whole ChapterData object is passed as an extra, so the type must be Serializable
            // or Parcelable for putExtra to accept it.
            read.putExtra("intentRead", bean);
            startActivity(read);
    }

    private void initView(){
        // A fresh ReadRecordResultData supplies the adapter's first list; the real records replace
        // it in setData.
        ReadRecordResultData date = new ReadRecordResultData();
        recyclerRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter = new ReadRecordAdapter(getActivity(),date.getData(),"20");
        recyclerRecord.setAdapter(recordAdapter);
        recordAdapter.setEmptyView(R.layout.view_loading,recyclerRecord);
        recyclerRecord.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a row tap selects it by position; otherwise the same tap opens the
                // work's details.
                if(isDelete){
                    recordPresenter.onItemClick(position);
                }else {
                    recordPresenter.intentDetails(position);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.txt_continue:
                        // The continue button does nothing while editing, so a tap meant to select
                        // a row cannot open the reader.
                        if(!isDelete){
                            recordPresenter.onClick(position);
                        }

                        break;
                }

            }
        });
    }

    @Override
    public void isAll() {
        // isAll and isNotAll only swap the select-all icon.
        imageAll.setImageResource(R.mipmap.quanxuan1);
    }

    @Override
    public void isNotAll() {
        imageAll.setImageResource(R.mipmap.quanxuan2);
    }

    @Override
    public void intentDetails(String id) {
        Intent intent= new Intent(getActivity(), FictionsDetailsActivity.class);
        // The extra key is spelled "wrokId"; anything reading this intent must use that same
        // spelling.
        intent.putExtra("wrokId",id);
        startActivity(intent);
    }

    @Override
    public void deleteSuccess() {
        // After a deletion the whole list is fetched again rather than edited in place.
        recordPresenter.getData();
    }
    /**
     * Entering edit mode shows the bottom bar with the select-all and delete buttons.
     */
    public void Editor(){
        isDelete=true;
        layoutButtom.setVisibility(View.VISIBLE);
    }

    public void canCel(){
        isDelete=false;
        layoutButtom.setVisibility(View.GONE);
        // The presenter is also told about the exit, after the flag and the bar have been reset
        // here.
        recordPresenter.canCel();
    }






    @Override
    public void onResume() {
        super.onResume();

        getView().setFocusableInTouchMode(true); // 一定要设置这个属性，否则OnKey也不会被调用
                // Focus is requested again on each resume so the root view keeps receiving key
                // events.
                getView().requestFocus();
        // A new listener replaces the old one on each resume. The back key is consumed only on
        // ACTION_UP while editing, so that release calls canCel(); ACTION_DOWN and all other keys
        // return false and pass through.
        getView().setOnKeyListener(new View.OnKeyListener(){
                //监听返回键，编辑状态下退出编辑
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event){
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                if(event.getAction() == KeyEvent.ACTION_UP ) {
                if(isDelete){
                    canCel();
                    return true;
                }
                }
                return false;
                }
                return false;
                }
                });
                }
    @Override
    public void showMsg(String mes) {
        // Presenter messages are shown as the app's custom toast.
        ToastUtil.customToastView(mes);
    }

}
