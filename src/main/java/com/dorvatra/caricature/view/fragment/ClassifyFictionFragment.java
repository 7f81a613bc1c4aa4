/*
 * Fragment that lists fiction works under four filters: category, state, consume and sort order.
 * Two horizontal and vertical RecyclerViews are fed by ClassifyFictionPresenter, which answers
 * through setTypes, setWorks, setMoreWork and netError. The fields cate, isEnd, isPay and sort are
 * shared state. Every click handler changes one of them, restyles its option group, and asks the
 * presenter for a fresh list with all four values. Paging uses the adapter's load-more callback
 * and stops once the presenter reports a last page, shown with an end footer. The click handlers
 * assume the presenter built in initData already exists.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ClassifyFictionAdapter;
import com.dorvatra.caricature.adapter.TypeAdapter;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.caricature.view.activity.FictionsDetailsActivity;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.entity.TypeData;
import com.dorvatra.factory.entity.WorkItemData;
import com.dorvatra.factory.iview.fragment.IClassifyFictionFragment;
import com.dorvatra.factory.presenter.fragment.ClassifyFictionPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFictionFragment extends LazyBaseFragment implements IClassifyFictionFragment, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.image_all_type)
    ImageView imageAllType;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.image_lianzai_state)
    ImageView imageLianzaiState;
    @BindView(R.id.image_wanjie_state)
    ImageView imageWanjieState;
    @BindView(R.id.image_all_consume)
    ImageView imageAllConsume;
    @BindView(R.id.image_mianfei_consume)
    ImageView imageMianfeiConsume;
    @BindView(R.id.image_fufei_consume)
    ImageView imageFufeiConsume;
    @BindView(R.id.rl_popularity)
    RelativeLayout rlPopularity;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.recycler_fiction)
    RecyclerView recyclerFiction;
    @BindView(R.id.txt_all_type)
    TextView txtAllType;
    @BindView(R.id.txt_all_state)
    TextView txtAllState;
    @BindView(R.id.txt_lianzai)
    TextView txtLianzai;
    @BindView(R.id.txt_wanjie)
    TextView txtWanjie;
    @BindView(R.id.txt_all_consume)
    TextView txtAllConsume;
    @BindView(R.id.txt_mianfei)
    TextView txtMianfei;
    @BindView(R.id.txt_fufei)
    TextView txtFufei;
    @BindView(R.id.image_all_state)
    ImageView imageAllState;
    @BindView(R.id.txt_popularity)
    TextView txtPopularity;
    @BindView(R.id.txt_new)
    TextView txtNew;

    @BindColor(R.color.color_pink)
    int pink;
    @BindColor(R.color.color_gray)
    int gray;
    @BindDrawable(R.mipmap.renqi1)
    Drawable renqi1;
    @BindDrawable(R.mipmap.renqi2)
    Drawable renqi2;
    @BindDrawable(R.mipmap.gengxin1)
    Drawable gengxin1;
    @BindDrawable(R.mipmap.gengxin2)
    Drawable gengxin2;
    /**
     * Singleton used only to clear the image cache when the view is destroyed.
     */
    GlideCatchUtil catchUtil;
    private TypeAdapter typeAdapter;
    /**
     * Starts empty and is replaced by the list given to setTypes; item clicks and typeReset work
     * on whichever list is current.
     */
    private List<TypeData> typeList = new ArrayList<>();
    private ClassifyFictionAdapter classifyFictionAdapter;
    /**
     * Replaced only by setWorks; item clicks index into it to find the work to open.
     */
    private List<WorkItemData> workDataList = new ArrayList<>();
    private ClassifyFictionPresenter classifyFictionPresenter;
    /**
     * The category filter, taken from a TypeData's type; the all-type option sets it back to
     * empty.
     */
    private String cate = "";
    private String isEnd = "";
    private String isPay = "";
    /**
     * The sort order: "1" when popularity is selected and "2" when the new option is selected; it
     * starts on popularity.
     */
    private String sort = "1";
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_classify_fiction;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        catchUtil= GlideCatchUtil.getInstance();
        // Sets up both lists and their listeners before any data arrives, so setTypes and setWorks
        // always find adapters to fill.
        initView();
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    protected void initData() {
        super.initData();
        classifyFictionPresenter = new ClassifyFictionPresenter(this);
        // Types and the first page of works are requested separately, each with the initial filter
        // values.
        classifyFictionPresenter.getTypes();
        classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
    }

    private void initView() {
        // The category chips scroll horizontally above the work list.
        recyclerType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new TypeAdapter(getActivity(), typeList);
        recyclerType.setAdapter(typeAdapter);
        recyclerType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Greys the all-type option and clears every chip, so exactly one chip ends up
                // selected; setNewData then redraws them.
                typeReset();
                typeList.get(position).setSelect(true);
                typeAdapter.setNewData(typeList);
                cate = typeList.get(position).getType();
                classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
                // Removes the end footer left by an earlier last page, so the new filter result
                // does not show it.
                classifyFictionAdapter.removeAllFooterView();
            }
        });
        classifyFictionAdapter = new ClassifyFictionAdapter(getActivity(), workDataList);
        recyclerFiction.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerFiction.setAdapter(classifyFictionAdapter);
        recyclerFiction.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FictionsDetailsActivity.class);
                // The extra key is spelled "wrokId"; the receiving activity must read this exact
                // string.
                intent.putExtra("wrokId", workDataList.get(position).getId());
                startActivity(intent);
            }
        });
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end;
        // CustomLoadMoreView draws the loading, failed and end states.
        classifyFictionAdapter.setOnLoadMoreListener(this, recyclerFiction);
        classifyFictionAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @OnClick({R.id.rl_all_type, R.id.rl_all_state, R.id.rl_lianzai, R.id.rl_wanjie,
            R.id.rl_all_consume, R.id.rl_mianfei, R.id.rl_fufei, R.id.rl_popularity, R.id.rl_new})
    public void onViewClicked(View view) {
        // Each option belongs to one group: type, state, consume or sort. It first resets only its
        // own group, then highlights itself. For example, tapping rl_wanjie greys all three state
        // options, shows imageWanjieState, sets isEnd to "1" and refetches with cate, isPay and
        // sort unchanged.
        switch (view.getId()) {
            case R.id.rl_all_type:
                typeReset();
                txtAllType.setTextColor(pink);
                imageAllType.setVisibility(View.VISIBLE);
                // The reset cleared every chip's flag, so this redraw shows none selected while
                // all-type is highlighted.
                typeAdapter.setNewData(typeList);
                cate = "";
                classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
                classifyFictionAdapter.removeAllFooterView();
                break;
            case R.id.rl_all_state:
                stateReset();
                txtAllState.setTextColor(pink);
                imageAllState.setVisibility(View.VISIBLE);
                isEnd = "";
                classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
                classifyFictionAdapter.removeAllFooterView();
                break;
            case R.id.rl_lianzai:
                stateReset();
                txtLianzai.setTextColor(pink);
                imageLianzaiState.setVisibility(View.VISIBLE);
                isEnd = "0";
                classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
                classifyFictionAdapter.removeAllFooterView();
                break;
            case R.id.rl_wanjie:
                stateReset();
                txtWanjie.setTextColor(pink);
                imageWanjieState.setVisibility(View.VISIBLE);
                isEnd = "1";
                classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
                classifyFictionAdapter.removeAllFooterView();
                break;
            case R.id.rl_all_consume:
                consumeReset();
                txtAllConsume.setTextColor(pink);
                imageAllConsume.setVisibility(View.VISIBLE);
                isPay = "";
                classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
                classifyFictionAdapter.removeAllFooterView();
                break;
            case R.id.rl_mianfei:
                consumeReset();
                txtMianfei.setTextColor(pink);
                imageMianfeiConsume.setVisibility(View.VISIBLE);
                isPay = "0";
                classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
                classifyFictionAdapter.removeAllFooterView();
                break;
            case R.id.rl_fufei:
                consumeReset();
                txtFufei.setTextColor(pink);
                imageFufeiConsume.setVisibility(View.VISIBLE);
                isPay = "1";
                classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
                classifyFictionAdapter.removeAllFooterView();
                break;
            case R.id.rl_popularity:
                choiceReset();
                // The sort options signal selection by swapping backgrounds: renqi2 or gengxin2
                // when selected, and renqi1 or gengxin1 from choiceReset otherwise.
                rlPopularity.setBackground(renqi2);
                txtPopularity.setTextColor(pink);
                sort = "1";
                classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
                classifyFictionAdapter.removeAllFooterView();
                break;
            case R.id.rl_new:
                choiceReset();
                rlNew.setBackground(gengxin2);
                txtNew.setTextColor(pink);
                sort = "2";
                classifyFictionPresenter.getWork(cate, isEnd, isPay, sort);
                classifyFictionAdapter.removeAllFooterView();
                break;
        }
    }

    /**
     * Only changes the flags and colors. Callers must call setNewData on typeAdapter afterwards
     * for the chips to redraw.
     */
    private void typeReset(){
        txtAllType.setTextColor(gray);
        imageAllType.setVisibility(View.INVISIBLE);
        for (int i = 0; i < typeList.size(); i++) {
            typeList.get(i).setSelect(false);
        }
    }

    private void stateReset() {
        txtAllState.setTextColor(gray);
        imageAllState.setVisibility(View.INVISIBLE);
        txtLianzai.setTextColor(gray);
        imageLianzaiState.setVisibility(View.INVISIBLE);
        txtWanjie.setTextColor(gray);
        imageWanjieState.setVisibility(View.INVISIBLE);
    }

    private void consumeReset() {
        txtAllConsume.setTextColor(gray);
        imageAllConsume.setVisibility(View.INVISIBLE);
        txtMianfei.setTextColor(gray);
        imageMianfeiConsume.setVisibility(View.INVISIBLE);
        txtFufei.setTextColor(gray);
        imageFufeiConsume.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts both sort options into their unselected backgrounds and grey text before the chosen one
     * is highlighted.
     */
    private void choiceReset() {
        rlPopularity.setBackground(renqi1);
        rlNew.setBackground(gengxin1);
        txtPopularity.setTextColor(gray);
        txtNew.setTextColor(gray);
    }

    @Override
    public void onLoadMoreRequested() {
        // A list from setWorks with fewer than 10 items counts as complete, so load-more is
        // switched off without asking the presenter. For example, 7 items disables it, while 10 or
        // more calls loadMore with the current filters.
        if (workDataList.size() < 10) {
            classifyFictionAdapter.setEnableLoadMore(false);
        } else {
            classifyFictionPresenter.loadMore(cate, isEnd, isPay, sort);
        }
    }

    @Override
    public void netError() {
        ToastUtil.customToastView("网络错误");
        // Only a failed page fetch needs loadMoreFail; an error outside a load-more leaves the
        // adapter's loading state unchanged.
        if (classifyFictionAdapter.isLoading()) {
            classifyFictionAdapter.loadMoreFail();
        }
    }

    @Override
    public void setTypes(List<TypeData> typeList) {
        // Keeps the presenter's list as the working list, so later chip clicks change the same
        // objects the adapter shows.
        this.typeList = typeList;
        typeAdapter.setNewData(typeList);
    }

    @Override
    public void setWorks(List<WorkItemData> dataList) {
        // Replaces the adapter data as a whole, so a new filter result never mixes with rows from
        // the previous filter.
        workDataList = dataList;
        classifyFictionAdapter.setNewData(dataList);
    }

    @Override
    public void setMoreWork(List<WorkItemData> dataList, int isLast) {
        // Sets dataList as the adapter's full content instead of appending to it, then ends the
        // loading indicator if one is running.
        classifyFictionAdapter.setNewData(dataList);
        if (classifyFictionAdapter.isLoading()) {
            classifyFictionAdapter.loadMoreComplete();
        }
        // An isLast value of 1 stops further load-more requests and adds the end footer; the next
        // filter change removes that footer.
        if (1 == isLast) {
            classifyFictionAdapter.setEnableLoadMore(false);
            View footView = getLayoutInflater().inflate(R.layout.view_load_end,null);
            classifyFictionAdapter.setFooterView(footView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent's teardown and uses the activity as context to clear all cached
        // images.
        catchUtil.clearImageAllCache(getActivity());
    }
}
