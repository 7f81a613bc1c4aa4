/*
 * Lets the user browse comics through filters for category, lianzai or wanjie state, mianfei or
 * fufei cost, and sort order, shown as a category strip above a three-column grid. The four filter
 * values live in the fields cate, isEnd, isPay and sort. Each filter tap resets the highlight of
 * its own group, highlights the choice, stores its value and asks the presenter for a new first
 * page with all four values. Load-more asks for the next page with the same four values. The
 * presenter answers through setTypes, setWorks, setMoreWork and netError. The Glide image cache is
 * cleared when the view is destroyed.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.dorvatra.caricature.adapter.ClassifyComicAdapter;
import com.dorvatra.caricature.adapter.TypeAdapter;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.entity.TypeData;
import com.dorvatra.factory.entity.WorkItemData;
import com.dorvatra.factory.iview.fragment.IClassifyComicFragment;
import com.dorvatra.factory.presenter.fragment.ClassifyComicPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassifyComicFragment extends LazyBaseFragment implements
        IClassifyComicFragment, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.image_all_type)
    ImageView imageAllType;
    @BindView(R.id.recycler_comic)
    RecyclerView recyclerComic;
    @BindView(R.id.image_all_state)
    ImageView imageAllState;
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
    @BindView(R.id.txt_all_type)
    TextView txtAllType;
    @BindView(R.id.txt_all_state)
    TextView txtAllState;
    @BindView(R.id.txt_all_consume)
    TextView txtAllConsume;
    @BindView(R.id.txt_lianzai)
    TextView txtLianzai;
    @BindView(R.id.txt_wanjie)
    TextView txtWanjie;
    @BindView(R.id.txt_mianfei)
    TextView txtMianfei;
    @BindView(R.id.txt_fufei)
    TextView txtFufei;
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

    private TypeAdapter typeAdapter;
    private ClassifyComicAdapter classifyComicAdapter;
    private ClassifyComicPresenter classifyComicPresenter;
    /**
     * setTypes replaces this list; the type click listener reads the field on each tap, so it
     * always indexes into the latest list.
     */
    private List<TypeData> typeList=new ArrayList<>();
    /**
     * setWorks replaces this list and setMoreWork does not, so its size is that of the latest
     * first page.
     */
    private List<WorkItemData> workDataList=new ArrayList<>();

    /**
     * An empty string means no filter on that axis; sort starts at "1", the same value the
     * popularity button sets.
     */
    private String cate="";
    private String isEnd="";
    private String isPay="";
    private String  sort="1";

    /**
     * Obtained in initWidget and used only in onDestroyView to clear the image cache.
     */
    GlideCatchUtil catchUtil;

    /*****************************************************************************************
     *********************************生命周期管理**********************************************
     *****************************************************************************************/

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_classify_cartoon;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        catchUtil = GlideCatchUtil.getInstance();
        initView();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected void initData() {
        super.initData();
        classifyComicPresenter=new ClassifyComicPresenter(this);

        // The category list and the first page of comics are requested together with the default
        // filters above.
        classifyComicPresenter.getTypes();
        classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
    }

    /**
     * 初始化各View
     */
    private void initView(){
        // The category strip scrolls horizontally.
        recyclerType.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        typeAdapter=new TypeAdapter(getActivity(),typeList);
        recyclerType.setAdapter(typeAdapter);
        recyclerType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // typeReset clears the "all" highlight and every item's selected flag, then only
                // the tapped item is marked and setNewData redraws the strip.
                typeReset();
                typeList.get(position).setSelect(true);
                typeAdapter.setNewData(typeList);
                // The item's type string becomes the category filter and is sent with the other
                // three current filters.
                cate=typeList.get(position).getType();
                classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
                // A new query starts the list over, so any end-of-list footer from an earlier
                // setMoreWork is removed.
                classifyComicAdapter.removeAllFooterView();
            }
        });

        classifyComicAdapter=new ClassifyComicAdapter(getActivity(),workDataList);
        recyclerComic.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        recyclerComic.setAdapter(classifyComicAdapter);
        recyclerComic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent intent = new Intent(getActivity(), ComicDetailsActivity.class);
                // Sends the work's id under the key "wrokId", taken from workDataList at the
                // tapped position.
                intent.putExtra("wrokId",workDataList.get(position).getId());
                startActivity(intent);
            }
        });
        // Scrolling near the bottom of the grid now calls onLoadMoreRequested, which uses
        // CustomLoadMoreView as its footer.
        classifyComicAdapter.setOnLoadMoreListener(this,recyclerComic);
        classifyComicAdapter.setLoadMoreView(new CustomLoadMoreView());

    }


    @OnClick({R.id.rl_all_type, R.id.rl_all_state, R.id.rl_lianzai, R.id.rl_wanjie, R.id.rl_all_consume,
    R.id.rl_mianfei, R.id.rl_fufei, R.id.rl_popularity, R.id.rl_new})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.rl_all_type:
                // Choosing "all" clears the selection of every category item, so no single
                // category stays highlighted.
                typeReset();
                txtAllType.setTextColor(pink);
                imageAllType.setVisibility(View.VISIBLE);
                typeAdapter.setNewData(typeList);
                // An empty cate asks for every category.
                cate="";
                classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
                if(classifyComicAdapter!=null){
                    classifyComicAdapter.removeAllFooterView();
                }
                break;
            case R.id.rl_all_state:
                stateReset();
                txtAllState.setTextColor(pink);
                imageAllState.setVisibility(View.VISIBLE);
                // An empty isEnd drops the state filter; the lianzai and wanjie cases below set
                // "0" and "1".
                isEnd="";
                classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
                if(classifyComicAdapter!=null){
                    classifyComicAdapter.removeAllFooterView();
                }
                break;
            case R.id.rl_lianzai:
                stateReset();
                txtLianzai.setTextColor(pink);
                imageLianzaiState.setVisibility(View.VISIBLE);
                isEnd="0";
                classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
                if(classifyComicAdapter!=null){
                    classifyComicAdapter.removeAllFooterView();
                }
                break;
            case R.id.rl_wanjie:
                stateReset();
                txtWanjie.setTextColor(pink);
                imageWanjieState.setVisibility(View.VISIBLE);
                isEnd="1";
                classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
                if(classifyComicAdapter!=null){
                    classifyComicAdapter.removeAllFooterView();
                }
                break;
            case R.id.rl_all_consume:
                consumeReset();
                txtAllConsume.setTextColor(pink);
                imageAllConsume.setVisibility(View.VISIBLE);
                // An empty isPay drops the cost filter; mianfei sets "0" and fufei sets "1".
                isPay="";
                classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
                if(classifyComicAdapter!=null){
                    classifyComicAdapter.removeAllFooterView();
                }
                break;
            case R.id.rl_mianfei:
                consumeReset();
                txtMianfei.setTextColor(pink);
                imageMianfeiConsume.setVisibility(View.VISIBLE);
                isPay="0";
                classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
                if(classifyComicAdapter!=null){
                    classifyComicAdapter.removeAllFooterView();
                }
                break;
            case R.id.rl_fufei:
                consumeReset();
                txtFufei.setTextColor(pink);
                imageFufeiConsume.setVisibility(View.VISIBLE);
                isPay="1";
                classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
                classifyComicAdapter.removeAllFooterView();
                break;
            // Sort "1" comes from the popularity button and "2" from the new button; the chosen
            // button gets its second drawable, and choiceReset puts both back to their first ones.
            case R.id.rl_popularity:
                choiceReset();
                rlPopularity.setBackground(renqi2);
                txtPopularity.setTextColor(pink);
                sort="1";
                classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
                if(classifyComicAdapter!=null){
                    classifyComicAdapter.removeAllFooterView();
                }
                break;
            case R.id.rl_new:
                choiceReset();
                rlNew.setBackground(gengxin2);
                txtNew.setTextColor(pink);
                sort="2";
                classifyComicPresenter.getWork(cate,isEnd,isPay,sort);
                if(classifyComicAdapter!=null){
                    classifyComicAdapter.removeAllFooterView();
                }
                break;
        }
    }

    /**
     * Only clears state; callers must call typeAdapter.setNewData for the strip to redraw.
     */
    private void typeReset(){
        txtAllType.setTextColor(gray);
        imageAllType.setVisibility(View.INVISIBLE);
        for(int i = 0;i<typeList.size();i++){
            typeList.get(i).setSelect(false);
        }

    }

    /**
     * Greys out and hides the marker of every state option before one is chosen.
     */
    private void stateReset(){
        txtAllState.setTextColor(gray);
        imageAllState.setVisibility(View.INVISIBLE);
        txtLianzai.setTextColor(gray);
        imageLianzaiState.setVisibility(View.INVISIBLE);
        txtWanjie.setTextColor(gray);
        imageWanjieState.setVisibility(View.INVISIBLE);

    }

    /**
     * Greys out and hides the marker of every cost option before one is chosen.
     */
    private void consumeReset(){
        txtAllConsume.setTextColor(gray);
        imageAllConsume.setVisibility(View.INVISIBLE);
        txtMianfei.setTextColor(gray);
        imageMianfeiConsume.setVisibility(View.INVISIBLE);
        txtFufei.setTextColor(gray);
        imageFufeiConsume.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores both sort buttons to their unselected drawables and grey text.
     */
    private void choiceReset(){
        rlPopularity.setBackground(renqi1);
        rlNew.setBackground(gengxin1);
        txtPopularity.setTextColor(gray);
        txtNew.setTextColor(gray);
    }

    /*****************************************************************************************
     *************************************视图修改***********************************************
     *****************************************************************************************/

    /**
     * 网络故障
     */
    @Override
    public void netError() {
        // Shows a toast and, if a load-more was running, marks it failed so its footer no longer
        // shows loading.
        ToastUtil.customToastView("网络错误");
        if(classifyComicAdapter.isLoading())
            classifyComicAdapter.loadMoreFail();
    }

    @Override
    public void setTypes(List<TypeData> typeList) {
        // The field now points at the presenter's list, so later resets and taps change that same
        // list.
        this.typeList=typeList;
        typeAdapter.setNewData(typeList);
    }

    @Override
    public void setWorks(List<WorkItemData> dataList) {
        // Each first page becomes the list that item taps and the load-more size check read.
        this.workDataList=dataList;
        classifyComicAdapter.setNewData(dataList);
    }

    @Override
    public void setMoreWork(List<WorkItemData> dataList, int isLast) {//加载更多
        // setNewData replaces every row, so the list passed in must hold all rows to show, not
        // only the new page.
        classifyComicAdapter.setNewData(dataList);
        if(classifyComicAdapter.isLoading())
            classifyComicAdapter.loadMoreComplete();
        // An isLast of 1 turns load-more off and adds an end-of-list footer inflated without a
        // parent; the next filter tap removes that footer.
        if(1 == isLast){
            classifyComicAdapter.setEnableLoadMore(false);
            View footView=getLayoutInflater().inflate(R.layout.view_load_end,null);
            classifyComicAdapter.setFooterView(footView);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 rows in the latest first page counts as the last page; for example, a
        // first page of 8 turns load-more off without asking the presenter.
        if(workDataList.size() < 10)
            classifyComicAdapter.setEnableLoadMore(false);
        else{
            // The next page uses the same four filter values as the first page.
            classifyComicPresenter.loadMore(cate,isEnd,isPay,sort);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the Glide image cache each time the view is destroyed, so images are loaded again
        // next time.
        catchUtil.clearImageAllCache(getActivity());
    }
}
