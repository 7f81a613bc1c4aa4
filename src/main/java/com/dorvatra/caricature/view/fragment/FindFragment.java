/*
 * Shows a fixed vertical menu of five labelled icons and opens a screen for the row the user taps.
 * initWidget builds the entry list and the adapter, and initData attaches the click listener,
 * which needs findAdapter to exist already. Rows 0, 1 and 4 first check AppConfig.isLogin and send
 * a logged-out user to LoginActivity. Rows 2 and 3 open their screens with no check. Nothing is
 * loaded remotely; the order of the entries alone decides which activity each position opens.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.FindAdapter;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.newadd.EssaysActivity;
import com.dorvatra.caricature.view.activity.newadd.LotteryActivity;
import com.dorvatra.caricature.view.activity.newadd.RechargeFlowActivity;
import com.dorvatra.caricature.view.activity.newadd.SignedFlowActivity;
import com.dorvatra.caricature.view.activity.newadd.WelfareActivity;
import com.dorvatra.common.view.BaseFragment;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.FindDataEntity;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {
    @BindView(R.id.recycler_class)
    RecyclerView recyclerView;
    private List<FindDataEntity> findDataEntities;
    private LinearLayoutManager mLinearLayoutManager;
    private FindAdapter findAdapter;
    /**
     * Returns a new fragment with no arguments set.
     */
    public static FindFragment getInstance() {
        return new FindFragment();
    }

    @Override
    protected int  getContentLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The insertion order fixes positions 0 to 4, which the switch in initData relies on.
        // Reordering or adding rows means changing both places together.
        findDataEntities=new ArrayList<>();
        findDataEntities.add(new FindDataEntity("抽奖", R.mipmap.choujiang));
        findDataEntities.add(new FindDataEntity("签到流程",R.mipmap.liucheng));
        findDataEntities.add(new FindDataEntity("征文大赛",R.mipmap.zhengwen));
        findDataEntities.add(new FindDataEntity("充值返利", R.mipmap.chongzhi));
        findDataEntities.add(new FindDataEntity("新人福利",R.mipmap.fuli));

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Draws a divider between rows, using the same vertical orientation as the layout manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        findAdapter = new FindAdapter(findDataEntities);
        recyclerView.setAdapter(findAdapter);
    }
    @Override
    protected void initData() {
        super.initData();
        findAdapter.setOnItemClickListener(new FindAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes findDataEntities; for example, tapping the fourth row gives 3
                // and opens RechargeFlowActivity. A position outside 0 to 4 matches no case and
                // does nothing.
                switch (position) {
                    case 0:
                        // When not logged in, this tap only opens LoginActivity, so
                        // LotteryActivity opens only on a later tap after the flag is set.
                        if(!AppConfig.isLogin) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            Intent intent = new Intent(getActivity(), LotteryActivity.class);
                            startActivity(intent);
                        }
                     break;
                    case 1:
                        if(!AppConfig.isLogin) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            Intent intent = new Intent(getActivity(), SignedFlowActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        Intent intent2= new Intent(getActivity(), EssaysActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3= new Intent(getActivity(), RechargeFlowActivity.class);
                        startActivity(intent3);
                        break;
                    case 4:
                        if(!AppConfig.isLogin) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            Intent intent4 = new Intent(getActivity(), WelfareActivity.class);
                            startActivity(intent4);
                        }
                        break;

                }
            }

            // Long presses are received but do nothing.
            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });

    }

}
