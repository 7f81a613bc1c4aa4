/*
 * Hosts three award list fragments in a ViewPager under a SlidingTabLayout, one tab per title.
 * initWidget builds the fragment list, hands it with the titles to a ClassificationAdapter and
 * links the tab strip to the pager.
 */
package com.dorvatra.caricature.view.fragment.newadd;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ClassificationAdapter;
import com.dorvatra.common.view.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class AwardFragment extends BaseFragment {
    @BindView(R.id.sliding_tab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Three tab titles; the three fragments added in initWidget follow the same order: fiction,
     * comic, other.
     */
    private String[] titles = {"小说","漫画","其他"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_award;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mFragments.add(new AwardFictionFragment());
        mFragments.add(new AwardCaricatureFragment());
        mFragments.add(new AwardOtherFragment());

        // The adapter gets the activity's support fragment manager, the fragment list and the
        // titles.
        classificationAdapter = new ClassificationAdapter(getActivity().getSupportFragmentManager(),mFragments,titles);
        viewpager.setAdapter(classificationAdapter);
        // Links the tab strip to the pager so tabs and pages move together.
        slidingTab.setViewPager(viewpager);
        slidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });



    }
}
