/*
 * Hosts the bookcase as two tabs, fiction and comic, each a child fragment shown in a ViewPager
 * that is kept in step with a SegmentTabLayout. Both the tab listener and the page listener update
 * type, so it names the visible tab when the delete button passes it to DeleteActivity. The record
 * and delete buttons open their screens only when AppConfig.isLogin is set. Each time the fragment
 * resumes or becomes unhidden it calls resetData on both child fragments.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ClassificationAdapter;
import com.dorvatra.caricature.view.activity.DeleteActivity;
import com.dorvatra.caricature.view.activity.RecordActivity;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.utils.toast.ToastUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 *书架界面
 */

public class BookcaseFragment extends LazyBaseFragment {

    /**
     * Index order here matches fragmentList and the position checks below: 0 is fiction, 1 is
     * comic.
     */
    private String[] titles = {"小说", "漫画"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;
    /**
     * Created once with this fragment, so the same child instances are handed to the adapter and
     * refreshed in onResume.
     */
    private FictioncaseFragment fictioncaseFragment = new FictioncaseFragment();
    private CartooncaseFragment cartooncaseFragment = new CartooncaseFragment();
    @BindView(R.id.iamge_delete)
    ImageView iamgeDelete;
    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;

    /**
     * Starts as FICTION to match page 0; passed to DeleteActivity as the TYPE extra.
     */
    private String type = "FICTION";
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * 构造函数
     *
     * @return
     */
    public static BookcaseFragment newInstance() {
        // Creates the fragment with no arguments.
        return new BookcaseFragment();
    }

    /**
     * 加载数据
     */
    @Override
    public void onLazyLoad() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getResources().getDisplayMetrics();
    }

    /**
     * 设置布局
     *
     * @return
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bookcase_fragment;
    }

    /**
     * 初始化Widget
     *
     * @param root
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initView();
    }


    @OnClick({R.id.image_record, R.id.iamge_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_record:
                // Both buttons check the login flag first and show a please-log-in toast
                // otherwise.
                if (AppConfig.isLogin) {
                    startActivity(new Intent(getActivity(), RecordActivity.class));
                } else {
                    ToastUtil.customToastView("请先登录哦");
                }
                break;
            case R.id.iamge_delete:
                if (AppConfig.isLogin) {
                    Intent deleteIntent = new Intent(getActivity(), DeleteActivity.class);
                    deleteIntent.putExtra("TYPE", type);
                    startActivity(deleteIntent);
                } else {
                    ToastUtil.customToastView("请先登录哦");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both children are refreshed on every resume, whichever tab is showing.
        fictioncaseFragment.resetData();
        cartooncaseFragment.resetData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a refresh; hiding does nothing.
        if (!hidden) {
            fictioncaseFragment.resetData();
            cartooncaseFragment.resetData();
        }
    }

    private void initView() {
        fragmentList.add(fictioncaseFragment);
        fragmentList.add(cartooncaseFragment);
        // The adapter is given the activity's support fragment manager, the two fragments and the
        // titles in matching order.
        classificationAdapter = new ClassificationAdapter(getActivity().getSupportFragmentManager(),
                fragmentList, titles);
        viewPager.setAdapter(classificationAdapter);
        segmentTablayout.setTabData(titles);
        segmentTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager and set type; the page listener below does the same for
                // swipes, so either input leaves tab, page and type agreeing.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab highlight to the new page; positions other than 0 and 1
                // leave type unchanged.
                segmentTablayout.setCurrentTab(position);
                if (position == 0) {
                    type = "FICTION";
                } else if (position == 1) {
                    type = "COMIC";
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("testss", "==========onDestroyView()==============");
        fragmentList.clear();
        fragmentList = null;
    }
}
