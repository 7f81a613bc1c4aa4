/*
 * Lists paid fiction works with a switch on each row, using data from PayWorkpresenter and the
 * type code "20". initWidget builds the presenter and the list, which shows a loading view;
 * initData requests the data, and setData fills the rows or shows the empty view. Toggling a row's
 * switch stores the new value in state, which getState exposes, and sends the row's id to
 * changeData. showMsg reloads the list on any non-empty message, and changeError flips the switch
 * back. The reverting flag keeps that flip from sending another request.
 */
package com.dorvatra.caricature.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.PayworkAdapter;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.entity.PayWorkResultData;
import com.dorvatra.factory.iview.fragment.IPayWorkFragment;
import com.dorvatra.factory.presenter.fragment.PayWorkpresenter;
import com.dorvatra.utils.toast.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

public class PayFictionFragment extends LazyBaseFragment implements IPayWorkFragment {

    @BindView(R.id.recycler_pay)
    RecyclerView recyclerPay;
    private PayworkAdapter payworkAdapter;
    /**
     * Last result from setData. Rows are looked up in it by position when a switch changes, so
     * data must have arrived first.
     */
    private PayWorkResultData resultDatas;
    private boolean state;
    /**
     * Raised only while changeError resets a switch, so the listener ignores that change.
     */
    private boolean reverting;
    private PayWorkpresenter payWorkpresenter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_fiction_fragment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        payWorkpresenter = new PayWorkpresenter(this);
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        payWorkpresenter.getData();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void setData(PayWorkResultData resultData) {
        resultDatas = resultData;
        // Replaces the rows; the empty view replaces the loading view and shows only when there
        // are no rows.
        payworkAdapter.setNewData(resultData.getData());
        payworkAdapter.setEmptyView(R.layout.view_empty, recyclerPay);
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        PayWorkResultData workData = new PayWorkResultData();
        recyclerPay.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts from a fresh result's list, with view_loading shown until setData
        // runs.
        payworkAdapter = new PayworkAdapter(getActivity(), workData.getData());
        recyclerPay.setAdapter(payworkAdapter);
        payworkAdapter.setEmptyView(R.layout.view_loading, recyclerPay);
        recyclerPay.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn_switch:
                        final SwitchButton chechView = (SwitchButton) view;
                        // Attached on each click of the switch, so the listener always carries the
                        // position from that click.
                        chechView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (reverting) {
                                    return;
                                }
                                state = b;
                                // Logs the tapped position under the tag testss.
                                Log.i("testss",position+"==========================");
                                // Passes the view so changeError can flip this same switch back.
                                payWorkpresenter.changeData(view,position,resultDatas.getData().get(position).getId());

                            }
                        });
                        break;
                }
            }
        });

    }


    @Override
    public boolean getState() {
        return state;
    }

    @Override
    public void showMsg(String msg) {


        // An empty message is ignored; any other message reloads the list.
        if (!"".equals(msg)) {
            payWorkpresenter.getData();
        }
    }

    @Override
    public String getType() {
        // Type code for this list; PayComicFragment returns "10" through the same interface.
        return "20";
    }

    @Override
    public void changeError(View view, String msg) {
        if(!"".equals(msg)){
            ToastUtil.customToastView(msg);
        }
        // Inverts the switch to undo the user's toggle while reverting tells the listener to skip
        // it.
        final SwitchButton chechView = (SwitchButton) view;
        reverting = true;
        if(chechView.isChecked()){
            chechView.setChecked(false);
        }else{
            chechView.setChecked(true);
        }
        // Lowering the flag again lets later user toggles reach the presenter.
        reverting = false;
    }

}
