/*
 * Hosts two history fragments in a ViewPager under a segmented tab bar. Page 0 is
 * ChargeHistoryFragment under 充值记录 and page 1 is RewardHistoryFragment under 消费记录.
 */
package com.dorvatra.caricature.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ClassificationAdapter;
import com.dorvatra.caricature.view.fragment.ChargeHistoryFragment;
import com.dorvatra.caricature.view.fragment.RewardHistoryFragment;
import com.dorvatra.common.view.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;

/**
 * 消费账单: the recharge history and the spending history, one page each.
 */
public class BillActivity extends BaseActivity {
    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String titles[] = {"充值记录", "消费记录"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The order of these adds must match the titles array, because ClassificationAdapter pairs
        // pages and titles by index.
        fragmentList.add(new ChargeHistoryFragment());
        fragmentList.add(new RewardHistoryFragment());
        // The adapter is not kept in a field; attach sets it as the pager's adapter and links the
        // tabs to the pager.
        new ClassificationAdapter(getSupportFragmentManager(), fragmentList, titles).attach(segmentTablayout, viewPager);
    }

    @OnClick(R.id.image_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
