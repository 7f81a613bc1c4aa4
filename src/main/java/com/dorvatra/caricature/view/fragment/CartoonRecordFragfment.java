/*
 * Lists the user's comic reading records and lets them be deleted in an edit mode. initWidget
 * builds CartoonRecordPresenter and the adapter, and initData asks the presenter for records.
 * Results come back through setData, isAll, isNotAll, the intent callbacks and deleteSuccess,
 * which reloads the list. isDelete switches item taps between opening details and passing the tap
 * to the presenter's edit handling; the public Editor and canCel methods set and clear it, and so
 * does the back key.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ReadRecordAdapter;
import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.activity.ReadComicActivity;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.entity.ReadRecordResultData;
import com.dorvatra.factory.iview.fragment.ICartoonRecordFragment;
import com.dorvatra.factory.presenter.fragment.CartoonRecordPresenter;
import com.dorvatra.utils.toast.ToastUtil;

/**
 * 阅读记录界面
 */

public class CartoonRecordFragfment extends LazyBaseFragment implements ICartoonRecordFragment {


    @BindView(R.id.recycler_record)
    RecyclerView recyclerRecord;
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    @BindView(R.id.layout_del)
    LinearLayout layoutDel;
    @BindView(R.id.layout_buttom)
    LinearLayout layoutButtom;
    @BindView(R.id.image_all)
    ImageView imageAll;
    private ReadRecordAdapter recordAdapter;
    private boolean isDelete = false;
    private CartoonRecordPresenter recordPresenter;

    /**
     * 加载数据
     */
    @Override
    public void onLazyLoad() {

    }

    /**
     * 设置布局
     *
     * @return 布局Id
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comic_record_fragfment;
    }

    /**
     * 初始化Widget
     *
     * @param root 根布局
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The same "10" literal is also passed to the adapter in initView.
        recordPresenter = new CartoonRecordPresenter(this, "10");
        initView();
    }


    @Override
    protected void initData() {
        super.initData();
        recordPresenter.getData();

    }

    /**
     * 设置阅读记录数据
     *
     * @param resultData 阅读记录的对象
     */
    @Override
    public void setData(ReadRecordResultData resultData) {

        // Swapping the empty view from the loading layout to the empty layout here means an empty
        // result shows the empty state rather than the loading view.
        recordAdapter.setNewData(resultData.getData());
        recordAdapter.setEmptyView(R.layout.view_empty, recyclerRecord);
    }

    /**
     * 点击事件
     *
     * @param view view
     */
    @OnClick({R.id.layout_all, R.id.layout_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_all:
                // Both bottom-bar actions are delegated; a finished delete comes back through
                // deleteSuccess.
                recordPresenter.delAll();
                break;
            case R.id.layout_del:
                recordPresenter.deleteData();
                break;
        }
    }

    /**
     * 跳转到阅读界面
     *
     * @param hid 话数
     * @param id  作品的Id
     */
    @Override
    public void intentRead(String hid, String id) {
        Intent readComicIntent = new Intent(getActivity(), ReadComicActivity.class);
        // The episode goes under the "order" key and the work id under "workId"; the receiving
        // screen must use the same keys.
        readComicIntent.putExtra("order", hid);
        readComicIntent.putExtra("workId", id);
        startActivity(readComicIntent);
    }

    /**
     * 绑定适配器以及给条目添加点击事件
     */
    private void initView() {
        // A fresh entity supplies the adapter's starting list, and the loading layout serves as
        // the empty view until setData replaces both.
        final ReadRecordResultData resultData = new ReadRecordResultData();
        recyclerRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter = new ReadRecordAdapter(getActivity(), resultData.getData(), "10");
        recyclerRecord.setAdapter(recordAdapter);
        recordAdapter.setEmptyView(R.layout.view_loading, recyclerRecord);
        recyclerRecord.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_continue:
                        // The continue button is ignored while in edit mode.
                        if (!isDelete) {
                            recordPresenter.onClick(position);
                        }
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap goes to presenter.onItemClick; otherwise it goes to
                // presenter.intentDetails for that position.
                if (isDelete) {
                    recordPresenter.onItemClick(position);
                } else {
                    recordPresenter.intentDetails(position);
                }

            }
        });


    }

    @Override
    public void isAll() {
        imageAll.setImageResource(R.mipmap.quanxuan1);
    }

    @Override
    public void isNotAll() {
        imageAll.setImageResource(R.mipmap.quanxuan2);
    }

    @Override
    public void intentDetails(String id) {
        Intent intent = new Intent(getActivity(), ComicDetailsActivity.class);
        // The key is spelled "wrokId" here, and the details screen must read it with exactly that
        // spelling.
        intent.putExtra("wrokId", id);
        startActivity(intent);
    }

    @Override
    public void deleteSuccess() {
        // Reloads so the list shows the records left after deletion.
        recordPresenter.getData();
    }

    /**
     * Entering edit mode reveals the bottom bar with the two delete actions.
     */
    public void Editor() {
        isDelete = true;
        layoutButtom.setVisibility(View.VISIBLE);
    }

    public void canCel() {
        isDelete = false;
        layoutButtom.setVisibility(View.GONE);
        // Leaving edit mode also notifies the presenter, besides hiding the bar.
        recordPresenter.canCel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus to receive the back key;
        // the listener is set again on every resume, replacing the previous one.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back is handled, so one press acts once; it is consumed only
                // when it closes edit mode, and otherwise passes on to the default back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==
                        KeyEvent.ACTION_UP) {
                    //表示按返回键
                    //如果是删除界面
                    if (isDelete) {
                        //退出编辑界面
                        canCel();
                        return true;
                    } else {
                        return false;
                    }

                }
                return false;
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
    }
}
