/*
 * Shows two pages, a fiction fragment and a comic fragment, in a ViewPager with a SegmentTabLayout
 * labelled from titles. A tab tap moves the pager and a swipe moves the tab, so the two stay in
 * step. Tapping the close image goes back.
 */
package com.dorvatra.caricature.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ClassificationAdapter;
import com.dorvatra.caricature.view.fragment.PayComicFragment;
import com.dorvatra.caricature.view.fragment.PayFictionFragment;
import com.dorvatra.common.view.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class PayFictionActivity extends BaseActivity {
    ImageView imageClose;
    ViewPager viewPagerpay;
    SegmentTabLayout segmentTablayout;
    ImageView imageBlack;
    /**
     * Order must match fragmentList: index 0 is fiction and index 1 is comic. The array supplies
     * both the tab labels and the adapter titles.
     */
    private String titles[] = {"小说", "漫画"};
    private Fragment payFictionFragment, payComicFragment;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_fiction;
    }

    @Override
    protected void initWidget() {
        // Views are looked up with findViewById inside initWidget, so the content layout must
        // already be set when it runs.
        imageClose = (ImageView) findViewById(R.id.image_close);
        viewPagerpay = (ViewPager) findViewById(R.id.view_pagerpay);
        segmentTablayout = (SegmentTabLayout) findViewById(R.id.segment_tablayout);
        imageBlack = (ImageView) findViewById(R.id.image_close);
        imageBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        payFictionFragment = new PayFictionFragment();
        payComicFragment = new PayComicFragment();
        initView();
    }

    private void initView() {
        fragmentList.add(payFictionFragment);
        fragmentList.add(payComicFragment);
        // The adapter receives the same fragment instances created in initWidget, in list order.
        classificationAdapter = new ClassificationAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPagerpay.setAdapter(classificationAdapter);
        segmentTablayout.setTabData(titles);
        segmentTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions equal page indexes because both come from the same two-item order.
                viewPagerpay.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPagerpay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes by swiping.
                segmentTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
