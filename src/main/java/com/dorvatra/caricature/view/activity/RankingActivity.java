/*
 * Shows fiction and comic ranking pages in a ViewPager linked to a SegmentTabLayout, starting on
 * the page chosen by the SHOWTYPE launch extra. showType follows the visible page and is passed on
 * as searchType when the search icon opens SearchActivity. Each page change also clears the Glide
 * image cache.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ClassificationAdapter;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.caricature.view.fragment.RankingComicFragment;
import com.dorvatra.caricature.view.fragment.RankingFictionFragment;
import com.dorvatra.common.view.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class RankingActivity extends BaseActivity {

    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Key of the launch extra. Its values are FICTION "20", which opens page 0, and COMIC "10",
     * which opens page 1.
     */
    public static final String SHOWTYPE = "showType";//所要展示的标签类型 10漫画 20小说
    public static final String FICTION = "20";
    public static final String COMIC = "10";
    private String showType = FICTION;//所要展示的标签类型 10漫画 20小说
    private String titles[] = {"小说", "漫画"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;
    GlideCatchUtil catchUtil;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // A missing extra leaves showType null, which does not equal FICTION, so the comic page is
        // opened.
        showType = getIntent().getStringExtra(SHOWTYPE);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        catchUtil = GlideCatchUtil.getInstance();
        initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initView() {
        fragmentList.add(new RankingFictionFragment());
        fragmentList.add(new RankingComicFragment());
        classificationAdapter = new ClassificationAdapter(getSupportFragmentManager(),fragmentList,titles);
        viewPager.setAdapter(classificationAdapter);
        segmentTablayout.setTabData(titles);
        segmentTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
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
                // Page 0 maps to FICTION and page 1 to COMIC, matching the order of fragmentList
                // and titles.
                showType = position == 0 ? FICTION : COMIC;
                segmentTablayout.setCurrentTab(position);
                catchUtil.clearImageAllCache(RankingActivity.this);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after both listeners are attached. Any showType other than exactly "20" selects the
        // comic page.
        if (FICTION.equals(showType)){
            segmentTablayout.setCurrentTab(0);
            viewPager.setCurrentItem(0);
        }else {
            segmentTablayout.setCurrentTab(1);
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick({R.id.image_back, R.id.image_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.image_search:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                // The search screen receives the current showType, so it searches the same kind of
                // content as the visible page.
                searchIntent.putExtra("searchType", showType);
                startActivity(searchIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        classificationAdapter = null;
        fragmentList.clear();
        viewPager = null;
    }
}
