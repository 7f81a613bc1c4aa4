/*
 * Two-page browse screen, novels on page 0 and comics on page 1, that opens on the page given by
 * the SHOWTYPE extra. showType follows the visible page, so the search button passes the type
 * currently on screen to SearchActivity. initWidget builds the pages, attaches the shared tab
 * adapter, adds its own page listener and then selects the starting page.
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
import com.dorvatra.caricature.view.fragment.ClassifyComicFragment;
import com.dorvatra.caricature.view.fragment.ClassifyFictionFragment;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.iview.activity.IClassificationActivity;
import com.dorvatra.factory.presenter.activity.ClassificationPresenter;
import com.dorvatra.utils.toast.ToastUtil;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;

/**
 * Browse by category: the novel and comic pages, opened on the type given as "showType"
 * ("20" novel, "10" comic), like the ranking screen.
 */
public class ClassificationActivity extends BaseActivity implements IClassificationActivity {
    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Overwritten in initArgs by the extra, which is null when the intent lacks it.
     */
    private String showType = RankingActivity.FICTION;
    private String titles[] = {"小说", "漫画"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // A missing extra leaves showType null. The page selection below then opens page 1, and
        // the listener sets COMIC once the pager moves there.
        showType = getIntent().getStringExtra(RankingActivity.SHOWTYPE);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        new ClassificationPresenter(this);
        fragmentList.add(new ClassifyFictionFragment());
        // Fiction first, then comic; this order must match titles and the page-0 to FICTION
        // mapping used below.
        fragmentList.add(new ClassifyComicFragment());
        new ClassificationAdapter(getSupportFragmentManager(), fragmentList, titles).attach(segmentTablayout, viewPager);
        // Added after attach's own listener, so both listeners run on each page change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showType = position == 0 ? RankingActivity.FICTION : RankingActivity.COMIC;
            }
        });
        // Any value other than FICTION, null included, selects the comic page.
        int position = RankingActivity.FICTION.equals(showType) ? 0 : 1;
        segmentTablayout.setCurrentTab(position);
        // Moving the pager to a different page fires onPageSelected, which updates showType to
        // match.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void netError() {
        ToastUtil.customToastView("网络错误");
    }

    @OnClick({R.id.image_back, R.id.image_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.image_search:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                // Passes the type of the visible page as "searchType".
                searchIntent.putExtra("searchType", showType);
                startActivity(searchIntent);
                break;
        }
    }
}
