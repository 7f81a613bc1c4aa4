/*
 * Shows two record lists, novels and comics, in a ViewPager driven by a SegmentTabLayout, and lets
 * the delete icon toggle an edit mode on whichever list is visible. The type field tracks the
 * visible page. Both the tab listener and the page listener update it, so it follows taps and
 * swipes alike. Each list has its own edit flag, so switching pages keeps each list's mode. Edit
 * mode is offered only to logged-in users.
 */
package com.dorvatra.caricature.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ClassificationAdapter;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.caricature.view.fragment.CartoonRecordFragfment;
import com.dorvatra.caricature.view.fragment.FictionRecordFragment;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.utils.toast.ToastUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/*
上次浏览*/
public class RecordActivity extends BaseActivity {


    @BindView(R.id.iamge_delete)
    ImageView iamgeDelete;
    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.image_close)
    ImageView imageClose;
    /**
     * The order must match fragmentList: index 0 is the novel fragment and index 1 the comic
     * fragment.
     */
    private String[] titles = {"小说", "漫画"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;
    private FictionRecordFragment fictionRecordFragment;
    private CartoonRecordFragfment cartoonRecordFragfment;
    /**
     * Either "FICTION" or "COMIC"; it starts as "FICTION" because page 0 shows first.
     */
    private String type = "FICTION";
    /**
     * True means the next delete tap calls Editor on the novel list; false means it calls canCel.
     * isCEditor plays the same role for the comic list.
     */
    private boolean isFEditor = true;
    private boolean isCEditor = true;
    GlideCatchUtil catchUtil;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        catchUtil = GlideCatchUtil.getInstance();
        // Both fragments are created before initView so they can be added to the page list in tab
        // order.
        fictionRecordFragment = new FictionRecordFragment();
        cartoonRecordFragfment = new CartoonRecordFragfment();

        initView();
    }

    @OnClick({R.id.iamge_delete, R.id.image_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iamge_delete:
                // Checked on every tap, so a user who logs in later can use edit mode without
                // reopening this screen.
                if (AppConfig.isLogin) {
                    if (type.equals("FICTION")) {
                        if (isFEditor) {
                            fictionRecordFragment.Editor();
                            isFEditor = false;
                        } else {
                            fictionRecordFragment.canCel();
                            isFEditor = true;
                        }
                    } else {
                        if (isCEditor) {
                            cartoonRecordFragfment.Editor();
                            isCEditor = false;
                        } else {
                            cartoonRecordFragfment.canCel();
                            isCEditor = true;
                        }
                    }
                } else {
                    ToastUtil.customToastView("请先登录哦！");
                }

                break;
            case R.id.image_close:
                onBackPressed();
                break;
        }
    }

    private void initView() {
        fragmentList.add(fictionRecordFragment);
        fragmentList.add(cartoonRecordFragfment);
        classificationAdapter = new ClassificationAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(classificationAdapter);

        segmentTablayout.setTabData(titles);
        segmentTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager from a tab tap also fires onPageSelected below, which clears
                // the image cache.
                viewPager.setCurrentItem(position);
                if (position == 0) {
                    type = "FICTION";

                } else if (position == 1) {
                    type = "COMIC";
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping.
                segmentTablayout.setCurrentTab(position);
                if (position == 0) {
                    type = "FICTION";
                } else if (position == 1) {
                    type = "COMIC";
                }
                // Clears all of Glide's image cache each time a page becomes selected.
                catchUtil.clearImageAllCache(RecordActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter, the fragment list and the pager reference after the base class has
        // finished its own teardown.
        classificationAdapter = null;
        fragmentList.clear();
        viewPager = null;
    }
}
