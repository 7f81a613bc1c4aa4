/*
 * Serves a fixed list of fragments to a ViewPager, with page titles taken from a parallel array.
 * attach connects a SegmentTabLayout to the pager in both directions. Fragments and titles are
 * matched by index, so both must hold the same pages in the same order. getCount follows the
 * fragment list alone.
 */
package com.dorvatra.caricature.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * 分页标签的ViewPager适配器：第 i 页是 fragments[i]，标题是 titles[i]。
 */
public class ClassificationAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public ClassificationAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the fragment list throws ArrayIndexOutOfBoundsException
        // here.
        return titles[position];
    }

    /**
     * 把页面放进 pager，并让分段标签和 pager 保持在同一页
     */
    public void attach(final SegmentTabLayout tabs, final ViewPager pager) {
        pager.setAdapter(this);
        tabs.setTabData(titles);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager. A swipe moves the tab through the page listener
                // below. Together the two listeners keep both sides on the same page.
                pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // addOnPageChangeListener adds to the existing listeners, so callers such as
        // ClassificationActivity can attach their own page listener as well.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabs.setCurrentTab(position);
            }
        });
    }
}
