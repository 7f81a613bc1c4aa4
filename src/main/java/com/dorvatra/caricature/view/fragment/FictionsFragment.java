/*
 * Shows the novel home screen as one vertical RecyclerView whose header view carries nearly all
 * the content: a banner, shortcut buttons and up to five titled book sections. initData shows a
 * loading dialog and asks a FictionsPresenter for banner images and section data. The presenter
 * answers through the IFictionsFragment callbacks, which fill or hide parts of the header and
 * close the dialog. viewData stores the result in resultData, which onClick and a scroll listener
 * read later. Every callback and click path goes through headerViewHolder, so initRecyclerView
 * must have created it before the presenter answers.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.EndworkAdapter;
import com.dorvatra.caricature.adapter.HotTodayAdapter;
import com.dorvatra.caricature.adapter.IndexAdapter;
import com.dorvatra.caricature.adapter.ReferenceAdapter;
import com.dorvatra.caricature.adapter.TodayAdapter;
import com.dorvatra.caricature.view.activity.CaricatureActivity;
import com.dorvatra.caricature.view.activity.CategoryActivity;
import com.dorvatra.caricature.view.activity.ClassificationActivity;
import com.dorvatra.caricature.view.activity.FictionsDetailsActivity;
import com.dorvatra.caricature.view.activity.HeatCommentActivity;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.RankingActivity;
import com.dorvatra.caricature.view.activity.RechargeActivity;
import com.dorvatra.caricature.view.activity.SearchActivity;
import com.dorvatra.caricature.view.widget.LoadMainDialog;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.customview.loader.GlideImageLoader;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.FBannerentity;
import com.dorvatra.factory.entity.IndexResultData;
import com.dorvatra.factory.iview.fragment.IFictionsFragment;
import com.dorvatra.factory.presenter.fragment.FictionsPresenter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小说主页
 */
public class FictionsFragment extends LazyBaseFragment implements IFictionsFragment ,View.OnClickListener{

    /**
     * The only list on the screen. Its adapter's data comes from a fresh IndexResultData, and
     * everything visible sits in the header view added in initRecyclerView.
     */
    @BindView(R.id.bookcase_recycler)
    RecyclerView bookcaseRecycler;

    /**
     * Shown by getError and getWifiError in place of the content. A click on it reaches onClick,
     * which calls initData again to retry.
     */
    @BindView(R.id.layout_no_find)
    RelativeLayout noFind;

    /**
     * Holds the message that matches the error callback that fired.
     */
    @BindView(R.id.txt_state)
    TextView state;
    /**
     * A new instance is made on every initData call, so a retry replaces the reference to the
     * previous dialog.
     */
    private LoadMainDialog loadDialog;

    private IndexAdapter indexAdapter;
    private ReferenceAdapter referenceAdapter;
    /**
     * Adapter for section 2 without its first item, which is shown on its own in layoutContentTop.
     */
    private ReferenceAdapter newApater;
    private TodayAdapter todayAdapter;
    private EndworkAdapter endworkAdapter;
    private HotTodayAdapter hotTodayAdapter;
    private FictionsPresenter presenter;
    /**
     * The last result passed to viewData, and null until then. The more labels, the top-content
     * click and the scroll listener all index into its data list.
     */
    private IndexResultData resultData;
    /**
     * One-shot flag for the scroll listener's cover load. Only that listener sets it false, so the
     * cover is fetched there at most once per fragment instance.
     */
    private boolean loadImage=true;
    private View headVeiw;
    private HeaderViewHolder headerViewHolder;
    /**
     * Maps each section RecyclerView to the touch listener it currently has, so a later viewData
     * call can swap a listener instead of adding another.
     */
    private final Map<RecyclerView, RecyclerView.OnItemTouchListener> itemClickListeners=new HashMap<>();

    public static FictionsFragment newInstance() {
        return new FictionsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getActivity().getResources().getDisplayMetrics();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fictions_fragment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }
    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        initRecyclerView();
        initMore();

        headerViewHolder.imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent=new Intent(getActivity(),SearchActivity.class);
                // The same value "20" is passed as showType to the ranking, heat-comment and
                // classification screens in onClick.
                searchIntent.putExtra("searchType","20");
                startActivity(searchIntent);
            }
        });
    }
    /**
     * Routes all the more labels to this fragment's onClick, which tells them apart by view id.
     */
    private void initMore() {
        headerViewHolder.txtMore.setOnClickListener(this);
        headerViewHolder.txtMore2.setOnClickListener(this);
        headerViewHolder.txtMore3.setOnClickListener(this);
        headerViewHolder.txtMore4.setOnClickListener(this);
        headerViewHolder.txtMore5.setOnClickListener(this);
        headerViewHolder.txtMore6.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        //等待框实例
        loadDialog=new LoadMainDialog(getActivity());
        if(!loadDialog.isShowing()){
            loadDialog.show();
        }
        presenter=new FictionsPresenter(this);
        presenter.getTopImage();
        presenter.getData();
    }

    @Override
    public void onLazyLoad() {

    }


    @Override
    public void getWifiError() {
        if(loadDialog!=null&&loadDialog.isShowing()){
            loadDialog.dismiss();
        }
        bookcaseRecycler.setVisibility(View.GONE);
        headerViewHolder.latoutTitle.setVisibility(View.GONE);
        headerViewHolder.latoutTitle2.setVisibility(View.GONE);
        headerViewHolder.latoutTitle3.setVisibility(View.GONE);
        headerViewHolder.latoutTitle4.setVisibility(View.GONE);
        headerViewHolder.latoutTitle5.setVisibility(View.GONE);
        headerViewHolder.latoutTitle6.setVisibility(View.GONE);
        headerViewHolder.layoutContentTop.setVisibility(View.GONE);
        headerViewHolder.layout.setVisibility(View.GONE);
        headerViewHolder.imageSearch.setVisibility(View.GONE);
        noFind.setVisibility(View.VISIBLE);
        state.setText("网络崩溃了~");
    }

    /**
     * A null or empty image list returns early, leaving the banner unset and closing the loading
     * dialog.
     */
    @Override
    public void initTop(List<String> imageUrl) {
        if(imageUrl==null||imageUrl.isEmpty()){
            loadDialog.dismiss();
            return;
        }
        Log.i("testss","======"+imageUrl);
        // Makes the list visible again in case an earlier error callback hid it.
        bookcaseRecycler.setVisibility(View.VISIBLE);
        //设置图片加载器
        headerViewHolder.banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        headerViewHolder.banner.setImages(imageUrl);
        //设置自动轮播，默认为true
        headerViewHolder.banner.isAutoPlay(true);
        //设置轮播时间
        headerViewHolder.banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        headerViewHolder.banner.setIndicatorGravity(6);
        //设置点击事件
        headerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only the slide position is handed on; the presenter decides what the click does.
                presenter.bannerOnClick(position);
            }
        });
        //轮播图片
        headerViewHolder.banner.start();

        // Restores the shortcut row, the search icon and the content view that the error callbacks
        // hide.
        headerViewHolder.layout.setVisibility(View.VISIBLE);
        headerViewHolder.imageSearch.setVisibility(View.VISIBLE);
        noFind.setVisibility(View.GONE);
        loadDialog.dismiss();
    }

    @Override
    public void getError() {
        loadDialog.dismiss();
        bookcaseRecycler.setVisibility(View.GONE);
        headerViewHolder.latoutTitle.setVisibility(View.GONE);
        headerViewHolder.latoutTitle2.setVisibility(View.GONE);
        headerViewHolder.latoutTitle3.setVisibility(View.GONE);
        headerViewHolder.latoutTitle4.setVisibility(View.GONE);
        headerViewHolder.latoutTitle5.setVisibility(View.GONE);
        headerViewHolder.latoutTitle6.setVisibility(View.GONE);
        headerViewHolder.layoutContentTop.setVisibility(View.GONE);
        headerViewHolder.layout.setVisibility(View.GONE);
        headerViewHolder.imageSearch.setVisibility(View.GONE);
        noFind.setVisibility(View.VISIBLE);
        state.setText("服务器正在维护中……");
    }

    @Override
    public void bannerIntent(FBannerentity data) {
        intentFictionsDetails(data.getId());
    }

    @Override
    public void viewData(final IndexResultData resultData) {
        this.resultData=resultData;

        //取出真正的数据
        if(resultData.getData().size()>=1){
            headerViewHolder.layoutLin.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle.setVisibility(View.VISIBLE);
            headerViewHolder.referenceTitle.setText(resultData.getData().get(0).getName());
            headerViewHolder.referenceRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
                    StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.referenceRecyclerView.setNestedScrollingEnabled(false);
            // Section 0 is always built with the load flag true, while the other sections pass
            // their own isIsload value.
            referenceAdapter=new ReferenceAdapter(getActivity(),resultData.getData().get(0).getList(),true);
            headerViewHolder.referenceRecyclerView.setAdapter(referenceAdapter);
            setItemClick(headerViewHolder.referenceRecyclerView, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter holds the full list, so the click position indexes that list
                    // directly.
                    intentFictionsDetails(resultData.getData().get(0).getList().get(position).getId());
                }
            });
        }else {
            headerViewHolder.latoutTitle.setVisibility(View.GONE);
        }



        if(resultData.getData().size()>=2){
            headerViewHolder.layoutLin2.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle2.setVisibility(View.VISIBLE);
            headerViewHolder.todyTitle.setText(resultData.getData().get(1).getName());
            headerViewHolder.todyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
                    StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.todyRecyclerView.setNestedScrollingEnabled(false);
            todayAdapter=new TodayAdapter(getActivity(),resultData.getData().get(1).getList(),resultData.getData().get(1).isIsload());
            headerViewHolder.todyRecyclerView.setAdapter(todayAdapter);
            setItemClick(headerViewHolder.todyRecyclerView, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intentFictionsDetails(resultData.getData().get(1).getList().get(position).getId());
                }
            });
        }else {
            headerViewHolder.latoutTitle2.setVisibility(View.GONE);
        }



        // Section 2 also needs a non-empty list, because its first item is shown separately in
        // layoutContentTop.
        if(resultData.getData().size()>=3&&!resultData.getData().get(2).getList().isEmpty()){
            headerViewHolder.layoutLin3.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle3.setVisibility(View.VISIBLE);
            headerViewHolder.layoutContentTop.setVisibility(View.VISIBLE);
            headerViewHolder.txtTitle.setText(resultData.getData().get(2).getName());
            // When the flag is false, only the placeholder is set here; the scroll listener loads
            // the real cover once the image is on screen.
            if(!resultData.getData().get(2).isIsload()){
                headerViewHolder.imageNovel.setImageResource(R.mipmap.icon_fail_vertical);
            }else {
                RequestOptions options=new RequestOptions().placeholder(R.mipmap.icon_fail_vertical).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(resultData.getData().get(2).getList().get(0).getFiCover()).apply(options).
                        thumbnail(0.5f).into(headerViewHolder.imageNovel);
            }
            headerViewHolder.txtNovelName.setText(resultData.getData().get(2).getList().get(0).getFiName());
            headerViewHolder.txtAuthor.setText(resultData.getData().get(2).getList().get(0).getFiAuthor());
            headerViewHolder.textCharm.setText(resultData.getData().get(2).getList().get(0).getFiHeat());
            headerViewHolder.textClassify.setText(resultData.getData().get(2).getList().get(0).getFiType());
            headerViewHolder.txtNovelIntroduce.setText(resultData.getData().get(2).getList().get(0).getFiJieshao());
            headerViewHolder.recyclerviewMore.setLayoutManager(new StaggeredGridLayoutManager(3,
                    StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.recyclerviewMore.setNestedScrollingEnabled(false);
            // A click on the top block goes to onClick, which opens item 0 of section 2.
            headerViewHolder.layoutContentTop.setOnClickListener(this);
            // The adapter gets the items after the first. A one-item list gives subList(1, 1), an
            // empty grid.
            newApater=new ReferenceAdapter(getContext(),
                    resultData.getData().get(2).getList().subList(1,resultData.getData().get(2).getList().size()),
                    resultData.getData().get(2).isIsload());
            headerViewHolder.recyclerviewMore.setAdapter(newApater);
            setItemClick(headerViewHolder.recyclerviewMore, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter starts at item 1, so one is added to map back: tapping position
                    // 0 opens item 1 of the full list.
                    intentFictionsDetails(resultData.getData().get(2).getList().get(position + 1).getId());
                }
            });
        }else {
            headerViewHolder.layoutContentTop.setVisibility(View.GONE);
            headerViewHolder.latoutTitle3.setVisibility(View.GONE);
        }




        if(resultData.getData().size()>=4){
            headerViewHolder.layoutLin4.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle4.setVisibility(View.VISIBLE);
            headerViewHolder.endTitle.setText(resultData.getData().get(3).getName());
            // A single-column staggered grid, so this section shows one item per row.
            headerViewHolder.endRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                    StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.endRecyclerView.setNestedScrollingEnabled(false);
            endworkAdapter=new EndworkAdapter(getActivity(),resultData.getData().get(3).getList(),resultData.getData().get(3).isIsload());
            headerViewHolder.endRecyclerView.setAdapter(endworkAdapter);
            setItemClick(headerViewHolder.endRecyclerView, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intentFictionsDetails(resultData.getData().get(3).getList().get(position).getId());
                }
            });
        }else {
            headerViewHolder.latoutTitle4.setVisibility(View.GONE);
        }



        if(resultData.getData().size()>=5){
            headerViewHolder.layoutLin5.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle5.setVisibility(View.VISIBLE);
            headerViewHolder.hotTitle.setText(resultData.getData().get(4).getName());
            headerViewHolder.hotsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            headerViewHolder.hotsRecyclerView.setNestedScrollingEnabled(false);
            // At most the first five items are shown. The click handler indexes the full list,
            // which lines up because both start at 0.
            hotTodayAdapter=new HotTodayAdapter(getActivity(),resultData.getData().get(4).getList().subList(0,
                    Math.min(5,resultData.getData().get(4).getList().size())),
                    resultData.getData().get(4).isIsload());
            headerViewHolder.hotsRecyclerView.setAdapter(hotTodayAdapter);
            setItemClick(headerViewHolder.hotsRecyclerView, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intentFictionsDetails(resultData.getData().get(4).getList().get(position).getId());
                }
            });
        }else {
            headerViewHolder.latoutTitle5.setVisibility(View.GONE);
        }
    }
    /**
     * The id goes under the extra key "wrokId", spelled as it is, so the receiving activity must
     * read the same key.
     */
    private void intentFictionsDetails(String id){
        Intent intent=new Intent(getActivity(), FictionsDetailsActivity.class);
        intent.putExtra("wrokId",id);
        startActivity(intent);
    }
    /**
     * Replaces the item click listener previously set on the list, if any.
     */
    private void setItemClick(RecyclerView recyclerView, RecyclerView.OnItemTouchListener listener){
        // Map.put returns the listener this list had before, or null the first time.
        RecyclerView.OnItemTouchListener old=itemClickListeners.put(recyclerView,listener);
        if(old!=null){
            // The old listener is removed before the new one is added. Otherwise each viewData
            // call would stack another listener, and one tap would open the detail screen several
            // times.
            recyclerView.removeOnItemTouchListener(old);
        }
        recyclerView.addOnItemTouchListener(listener);
    }
    @Override
    public Context getContext() {

        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.new_layout:
                // Recharge is opened only when AppConfig.isLogin is true; otherwise the login
                // screen opens.
                if(AppConfig.isLogin){
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rankings_layout:
                Intent rankIntent=new Intent(getActivity(), RankingActivity.class);
                rankIntent.putExtra("showType","20");
                startActivity(rankIntent);
                break;
            case R.id.buzz_layout:
                Intent buzzIntent=new Intent(getActivity(), HeatCommentActivity.class);
                buzzIntent.putExtra("showType","20");
                startActivity(buzzIntent);
                break;
            case R.id.classification_layout:
                Intent classIntent=new Intent(getActivity(), ClassificationActivity.class);
                classIntent.putExtra("showType","20");
                startActivity(classIntent);
                break;
            case R.id.manhua_layout:
                startActivity(new Intent(getActivity(), CaricatureActivity.class));
                break;
            case R.id.txt_more:
                classIntent(resultData.getData().get(0).getName(),0);
                break;
            case R.id.txt_more2:
                classIntent(resultData.getData().get(1).getName(),1);
                break;
            case R.id.txt_more3:
                classIntent(resultData.getData().get(2).getName(),2);
                break;
            case R.id.txt_more4:
                classIntent(resultData.getData().get(3).getName(),3);
                break;
            case R.id.txt_more5:
                classIntent(resultData.getData().get(4).getName(),4);
                break;
            case R.id.layout_content_top:
                intentFictionsDetails(resultData.getData().get(2).getList().get(0).getId());
                break;
            case R.id.layout_no_find:
                // Retrying re-runs the whole load, with a new dialog and a new presenter.
                initData();
                break;
        }
    }
    /**
     * Opens the category list with TYPE "FICTION", the section title and the section index as a
     * string, for example "2" for the third section.
     */
    private void classIntent(String title,int type){
        Intent cateIntent=new Intent(getActivity(),CategoryActivity.class);
        cateIntent.putExtra("TYPE","FICTION");
        cateIntent.putExtra("TITLE",title);
        cateIntent.putExtra("TYPEs",String.valueOf(type));
        startActivity(cateIntent);

    }

    /**
     * The header is inflated with no parent and handed to the adapter with addHeaderView. All
     * later access to its views goes through headerViewHolder.
     */
    private void initRecyclerView(){
        IndexResultData indexResultData=new IndexResultData();
        indexAdapter=new IndexAdapter(getActivity(),indexResultData.getData());
        bookcaseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        bookcaseRecycler.setAdapter(indexAdapter);

        headVeiw=getActivity().getLayoutInflater().inflate(R.layout.layout_fictions_head,null,false);
        headerViewHolder=new HeaderViewHolder(headVeiw);
        indexAdapter.addHeaderView(headVeiw);
        // One Rect is reused by every check. getLocalVisibleRect writes into it and returns
        // whether any part of the view is on screen.
        final Rect rect=new Rect();
        // Lazy loading runs on every scroll state change. Any section that is at least partly on
        // screen and not yet flagged gets isIsload = true and a new adapter built with that flag.
        // Because the flag stays true, each section is rebuilt at most once. The checks read
        // sections 1 to 4 of resultData; each section's views stay hidden until viewData shows them.
        bookcaseRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(headerViewHolder.todyRecyclerView.getLocalVisibleRect(rect)&&!resultData.getData().get(1).isIsload()){
                    resultData.getData().get(1).setIsload(true);
                    todayAdapter=new TodayAdapter(getActivity(),resultData.getData().get(1).getList(),
                            resultData.getData().get(1).isIsload());
                    headerViewHolder.todyRecyclerView.setAdapter(todayAdapter);
                }
                // This is gated by loadImage, not by section 2's flag, so the cover is fetched
                // here once even if viewData already loaded it.
                if(headerViewHolder.imageNovel.getLocalVisibleRect(rect)&&loadImage){
                    RequestOptions options=new RequestOptions().placeholder(R.mipmap.icon_fail_vertical).dontAnimate().
                            diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(getActivity()).load(resultData.getData().get(2).getList().get(0).getFiCover()).apply(options).
                            thumbnail(0.5f).into(headerViewHolder.imageNovel);
                    loadImage=false;
                }
               if(headerViewHolder.recyclerviewMore.getLocalVisibleRect(rect)&&!resultData.getData().get(2).isIsload()){
                   resultData.getData().get(2).setIsload(true);
                   // Built the same way as in viewData, with the items after the first and the
                   // now-true flag.
                   newApater=new ReferenceAdapter(getContext(),
                           resultData.getData().get(2).getList().subList(1,resultData.getData().get(2).getList().size()),
                           resultData.getData().get(2).isIsload());
                   headerViewHolder.recyclerviewMore.setAdapter(newApater);
                }
                if(headerViewHolder.endRecyclerView.getLocalVisibleRect(rect)&&!resultData.getData().get(3).isIsload()){
                    resultData.getData().get(3).setIsload(true);
                    endworkAdapter=new EndworkAdapter(getActivity(),
                            resultData.getData().get(3).getList(),
                            resultData.getData().get(3).isIsload());
                    headerViewHolder.endRecyclerView.setAdapter(endworkAdapter);
                }
                if(headerViewHolder.hotsRecyclerView.getLocalVisibleRect(rect)&&!resultData.getData().get(4).isIsload()){
                    resultData.getData().get(4).setIsload(true);
                    // Uses the same five-item cap as viewData: a list of 8 gives 5 items, and a
                    // list of 3 gives all 3.
                    hotTodayAdapter=new HotTodayAdapter(getActivity(),
                            resultData.getData().get(4).getList().subList(0,
                                    Math.min(5,resultData.getData().get(4).getList().size())),
                            resultData.getData().get(4).isIsload());
                    headerViewHolder.hotsRecyclerView.setAdapter(hotTodayAdapter);
                }
            }
        });

        // The five shortcut blocks and noFind all share this fragment's onClick.
        headerViewHolder.newLayout.setOnClickListener(this);
        headerViewHolder.buzzLayout.setOnClickListener(this);
        headerViewHolder.rankingsLayout.setOnClickListener(this);
        headerViewHolder.classLayout.setOnClickListener(this);
        headerViewHolder.manhuaLayout.setOnClickListener(this);
        noFind.setOnClickListener(this);
    }



    @Override
    public void onPause() {
        // Stops the banner's automatic paging while the fragment is not in the foreground.
        super.onPause();
        headerViewHolder.banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard covers a resume that comes before onFirstInit has created the holder.
        if (headerViewHolder != null) {
            headerViewHolder.banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        indexAdapter=null;
        referenceAdapter=null;
        todayAdapter=null;
        endworkAdapter=null;
        hotTodayAdapter=null;
        newApater=null;
    }

    /**
     * Holds the header's views. The fields are package-private so the binding class can assign and
     * clear them directly.
     */
    class HeaderViewHolder{
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.image_search)
        ImageView imageSearch;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.rankings_layout)
        LinearLayout rankingsLayout;
        @BindView(R.id.buzz_layout)
        LinearLayout buzzLayout;
        @BindView(R.id.classification_layout)
        LinearLayout classLayout;
        @BindView(R.id.manhua_layout)
        LinearLayout manhuaLayout;
        @BindView(R.id.layout_lin)
        LinearLayout layoutLin;
        @BindView(R.id.layout_title)
        RelativeLayout latoutTitle;
        @BindView(R.id.reference_item_recycler)
        RecyclerView referenceRecyclerView;
        @BindView(R.id.reference_item_title)
        TextView referenceTitle;
        @BindView(R.id.layout_lin2)
        LinearLayout layoutLin2;
        @BindView(R.id.layout_title2)
        RelativeLayout latoutTitle2;
        @BindView(R.id.tody_item_title)
        TextView todyTitle;
        @BindView(R.id.tody_item_recycler)
        RecyclerView todyRecyclerView;
        @BindView(R.id.layout_lin3)
        LinearLayout layoutLin3;
        @BindView(R.id.layout_title3)
        RelativeLayout latoutTitle3;
        @BindView(R.id.layout_content_top)
        RelativeLayout layoutContentTop;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.image_novel)
        ImageView imageNovel;
        @BindView(R.id.txt_novel_name)
        TextView txtNovelName;
        @BindView(R.id.txt_author)
        TextView txtAuthor;
        @BindView(R.id.text_charm)
        TextView textCharm;
        @BindView(R.id.text_classify)
        TextView textClassify;
        @BindView(R.id.txt_novel_introduce)
        TextView txtNovelIntroduce;
        @BindView(R.id.recyclerview_more)
        RecyclerView recyclerviewMore;
        @BindView(R.id.layout_lin4)
        LinearLayout layoutLin4;
        @BindView(R.id.layout_title4)
        RelativeLayout latoutTitle4;
        @BindView(R.id.end_item_title)
        TextView endTitle;
        @BindView(R.id.end_item_recycler)
        RecyclerView endRecyclerView;
        @BindView(R.id.layout_lin5)
        LinearLayout layoutLin5;
        @BindView(R.id.layout_title5)
        RelativeLayout latoutTitle5;
        @BindView(R.id.hot_item_title)
        TextView hotTitle;
        @BindView(R.id.hot_item_recycler)
        RecyclerView hotsRecyclerView;
        @BindView(R.id.layout_lin6)
        LinearLayout layoutLin6;
        @BindView(R.id.layout_title6)
        RelativeLayout latoutTitle6;
        @BindView(R.id.week_item_title)
        TextView weekTitle;
        @BindView(R.id.week_item_recycler)
        RecyclerView weekRecyclerView;
        @BindView(R.id.ratinbar)
        RatingBar ratinbar;
        @BindView(R.id.txt_point)
        TextView txtPoint;
        /**
         * The more labels txtMore to txtMore5 map to sections 0 to 4 in onClick.
         */
        @BindView(R.id.txt_more)
        TextView txtMore;
        @BindView(R.id.txt_more2)
        TextView txtMore2;
        @BindView(R.id.txt_more3)
        TextView txtMore3;
        @BindView(R.id.txt_more4)
        TextView txtMore4;
        @BindView(R.id.txt_more5)
        TextView txtMore5;
        @BindView(R.id.txt_more6)
        TextView txtMore6;
        @BindView(R.id.layout_a)
        LinearLayout layout;

        /**
         * ButterKnife.bind fills every annotated field from the header root and throws if any id
         * is missing from that layout.
         */
        HeaderViewHolder(View headerRootView){
            ButterKnife.bind(this,headerRootView);
        }
    }

}
