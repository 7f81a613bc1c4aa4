/*
 * Shows the user's items on two swipeable pages, vouchers and gifts, with a segmented tab bar
 * above a ViewPager. Two listeners keep the tab bar and the pager in step: tapping a tab moves the
 * pager, and swiping the pager moves the tab. Both listeners also set type to VOUCHER for position
 * 0 or AWARD for position 1.
 */
package com.dorvatra.caricature.view.activity.newadd;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ClassificationAdapter;
import com.dorvatra.caricature.view.fragment.newadd.AwardFragment;
import com.dorvatra.caricature.view.fragment.newadd.VoucherFragment;
import com.dorvatra.common.view.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MyGoodsActivity extends BaseActivity {
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The order must match fragmentList: index 0 is the voucher page and index 1 the award page,
     * and this same array gives the adapter its titles and the tab bar its labels.
     */
    private String[] titles = {"金券", "礼品"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;
    private VoucherFragment voucherFragment;
    private AwardFragment awardFragment;
    /**
     * Starts as VOUCHER because the pager opens on page 0.
     */
    private String type = "VOUCHER";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_goods;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Both fragments must exist before initView, which adds them to fragmentList in this
        // order.
        voucherFragment = new VoucherFragment();
        awardFragment = new AwardFragment();
        initView();
    }

    @OnClick(R.id.image_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                onBackPressed();
                break;
        }
    }

    private void initView() {
        fragmentList.add(voucherFragment);
        fragmentList.add(awardFragment);

        classificationAdapter = new ClassificationAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(classificationAdapter);
        segmentTablayout.setTabData(titles);
        segmentTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // When the page actually changes, this also fires onPageSelected below, so type is
                // set twice to the same value.
                viewPager.setCurrentItem(position);
                // Only positions 0 and 1 exist, so no other branch is needed; any other position
                // would leave type unchanged.
                if (position == 0) {
                    type = "VOUCHER";//优惠券
                } else if (position == 1) {
                    type = "AWARD";//奖品
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Moves the tab highlight when the user swipes instead of tapping a tab.
                segmentTablayout.setCurrentTab(position);
                if (position == 0) {
                    type = "VOUCHER";//优惠券
                } else if (position == 1) {
                    type = "AWARD";//奖品
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clearing the list and dropping the adapter and pager references releases this activity's
     * hold on the two fragments.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        classificationAdapter = null;
        fragmentList.clear();
        viewPager = null;

    }
}
