/*
 * Shows a fiction home page whose banner and up to five titled sections all live in one header
 * view of bookcaseRecycler. initWidget inflates that header into headerViewHolder, and initData
 * starts a FictionsPresenter. The presenter answers through IFictionsFragment callbacks: initTop
 * fills the banner, viewData builds the sections from an IndexResultData, and getError or
 * getWifiError replace the page with the noFind panel. Sections flagged isIsload false start with
 * loading off, and a scroll listener turns it on once each comes into view. Taps on entries,
 * banner items and labels open detail or category screens.
 */
package com.dorvatra.caricature.view.activity;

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
import com.dorvatra.caricature.view.widget.LoadMainDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.customview.loader.GlideImageLoader;
import com.dorvatra.factory.entity.FBannerentity;
import com.dorvatra.factory.entity.IndexListData;
import com.dorvatra.factory.entity.IndexResultData;
import com.dorvatra.factory.entity.Indexentity;
import com.dorvatra.factory.iview.fragment.IFictionsFragment;
import com.dorvatra.factory.presenter.fragment.FictionsPresenter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick switch serves the more labels, the featured
 * block and the retry panel.
 */
public class FictionsActivity extends BaseActivity implements IFictionsFragment,View.OnClickListener{
    /**
     * Adapter of the outer list, which hosts the header view holding every section.
     */
    private IndexAdapter indexAdapter;
    /**
     * bookcaseRecycler, noFind and state come from the activity layout. They must be bound before
     * initWidget, which uses bookcaseRecycler and noFind.
     */
    @BindView(R.id.bookcase_recycler)
    RecyclerView bookcaseRecycler;
    @BindView(R.id.layout_no_find)
    RelativeLayout  noFind;
    @BindView(R.id.txt_state)
    TextView state;
    /**
     * Root of the inflated header; the banner and all section views are found under it.
     */
    private View headVeiw;
    private ReferenceAdapter referenceAdapter;
    private TodayAdapter todayAdapter;
    private EndworkAdapter endworkAdapter;
    private HotTodayAdapter hotTodayAdapter;
    /**
     * Created in initRecyclerView. Every presenter callback and lifecycle method below
     * dereferences it, so initWidget must have run before them.
     */
    private HeaderViewHolder headerViewHolder;
    private FictionsPresenter presenter;
    private LoadMainDialog loadDialog;
    /**
     * Stays true until the scroll listener first loads the featured cover. Only that listener
     * writes it, and only to false, so that load happens at most once per activity.
     */
    private boolean loadImage=true;
    /**
     * Latest section data from viewData, null until then. onClick and the scroll listener read
     * sections from it by fixed index.
     */
    private IndexResultData resultData;
    private ReferenceAdapter newApater;
    /**
     * Each listener is kept so the next viewData call can remove it before adding a fresh one.
     * Without that, repeated refreshes would stack listeners on the same RecyclerView, and one tap
     * would open the details screen several times.
     */
    private OnItemClickListener referenceItemClick;
    private OnItemClickListener todayItemClick;
    private OnItemClickListener moreItemClick;
    private OnItemClickListener endItemClick;
    private OnItemClickListener hotItemClick;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getResources().getDisplayMetrics();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fictions_fragment;
    }

    /**
     * initRecyclerView must run before initMore and the listeners below, because that is where
     * headerViewHolder is created.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        initRecyclerView();
        initMore();
        headerViewHolder.imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searchIntent = new Intent(FictionsActivity.this,SearchActivity.class);
                // searchType is stored as the String "20", so the receiving screen has to read it
                // as a string extra.
                searchIntent.putExtra("searchType","20");
                startActivity(searchIntent);
            }
        });
        headerViewHolder.imgeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * All six labels share the activity as listener. onClick tells them apart by view id, mapping
     * txt_more through txt_more5 onto section indices 0 to 4.
     */
    private void initMore() {
        headerViewHolder.txtMore.setOnClickListener(this);
        headerViewHolder.txtMore2.setOnClickListener(this);
        headerViewHolder.txtMore3.setOnClickListener(this);
        headerViewHolder.txtMore4.setOnClickListener(this);
        headerViewHolder.txtMore5.setOnClickListener(this);
        headerViewHolder.txtMore6.setOnClickListener(this);

    }

    /**
     * Also the retry path: tapping noFind calls this again, which builds a new dialog and a new
     * presenter each time and re-requests both the banner and the section data. viewData, getError
     * and getWifiError dismiss the dialog; initTop does so only for a non-empty list.
     */
    @Override
    protected void initData() {
        super.initData();
        loadDialog = new LoadMainDialog(this);
        if(!loadDialog.isShowing()){
            loadDialog.show();
        }
        presenter = new FictionsPresenter(this);
        presenter.getTopImage();
        presenter.getData();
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
        headerViewHolder.imageSearch.setVisibility(View.GONE);
        noFind.setVisibility(View.VISIBLE);
        state.setText("网络崩溃了~");
    }

    @Override
    public void initTop(List<String> imageUrl) {
        if (imageUrl!=null && !imageUrl.isEmpty()) {
            Log.i("testss","======"+imageUrl);
            bookcaseRecycler.setVisibility(View.VISIBLE);
            // The loader, images, autoplay, 3000 ms delay and indicator position are all set
            // before start() at the end, which begins display with these settings.
            headerViewHolder.banner.setImageLoader(new GlideImageLoader());
            headerViewHolder.banner.setImages(imageUrl);
            headerViewHolder.banner.isAutoPlay(true);
            headerViewHolder.banner.setDelayTime(3000);
            headerViewHolder.banner.setIndicatorGravity(6);
            headerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    presenter.bannerOnClick(position);
                }
            });
            headerViewHolder.banner.start();
            // Restores the search icon and hides noFind after a retry. The title rows come back
            // only through viewData.
            headerViewHolder.imageSearch.setVisibility(View.VISIBLE);
            noFind.setVisibility(View.GONE);
            loadDialog.dismiss();
        }

    }

    @Override
    public void getError() {
        // Same teardown as getWifiError, with a different message in state.
        loadDialog.dismiss();
        bookcaseRecycler.setVisibility(View.GONE);
        headerViewHolder.latoutTitle.setVisibility(View.GONE);
        headerViewHolder.latoutTitle2.setVisibility(View.GONE);
        headerViewHolder.latoutTitle3.setVisibility(View.GONE);
        headerViewHolder.latoutTitle4.setVisibility(View.GONE);
        headerViewHolder.latoutTitle5.setVisibility(View.GONE);
        headerViewHolder.latoutTitle6.setVisibility(View.GONE);
        headerViewHolder.layoutContentTop.setVisibility(View.GONE);
        headerViewHolder.imageSearch.setVisibility(View.GONE);
        noFind.setVisibility(View.VISIBLE);
        state.setText("服务器正在维护中……");
    }

    /**
     * Opens the details screen for a banner entry through the same wrokId route as section taps.
     */
    @Override
    public void bannerIntent(FBannerentity data) {
        intentFictionsDetails(data.getId());
    }

    @Override
    public void viewData(final IndexResultData resultData) {
        this.resultData=resultData;
        // Dismissed before any section is checked, so even a result with no sections clears the
        // dialog.
        loadDialog.dismiss();
        if(resultData.getData().size()>=1){
            headerViewHolder.layoutLin.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle.setVisibility(View.VISIBLE);
            headerViewHolder.referenceTitle.setText(resultData.getData().get(0).getName());
            // Three staggered columns. Nested scrolling is off so this inner list moves with the
            // outer bookcaseRecycler instead of scrolling on its own.
            headerViewHolder.referenceRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.referenceRecyclerView.setNestedScrollingEnabled(false);
            // Section 0 always passes true for loading, which is why the scroll listener never
            // revisits it.
            referenceAdapter=new ReferenceAdapter(this,resultData.getData().get(0).getList(),true);
            headerViewHolder.referenceRecyclerView.setAdapter(referenceAdapter);
            if(referenceItemClick!=null){
                headerViewHolder.referenceRecyclerView.removeOnItemTouchListener(referenceItemClick);
            }
            referenceItemClick=new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intentFictionsDetails(resultData.getData().get(0).getList().get(position).getId());
                }
            };
            headerViewHolder.referenceRecyclerView.addOnItemTouchListener(referenceItemClick);
        }else{headerViewHolder.latoutTitle.setVisibility(View.GONE);}
        if(resultData.getData().size()>=2){
            headerViewHolder.layoutLin2.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle2.setVisibility(View.VISIBLE);
            headerViewHolder.todyTitle.setText(resultData.getData().get(1).getName());
            headerViewHolder.todyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.todyRecyclerView.setNestedScrollingEnabled(false);
            // Section 1 passes its own isIsload flag. When that flag is false, the scroll listener
            // later swaps in an adapter with loading on.
            todayAdapter=new TodayAdapter(this,resultData.getData().get(1).getList(),resultData.getData().get(1).isIsload());
            headerViewHolder.todyRecyclerView.setAdapter(todayAdapter);
            if(todayItemClick!=null){
                headerViewHolder.todyRecyclerView.removeOnItemTouchListener(todayItemClick);
            }
            todayItemClick=new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intentFictionsDetails(resultData.getData().get(1).getList().get(position).getId());
                }
            };
            headerViewHolder.todyRecyclerView.addOnItemTouchListener(todayItemClick);
        }else{headerViewHolder.latoutTitle2.setVisibility(View.GONE);}
        // Besides the size check, section 2 needs a non-empty list, because its first entry fills
        // the featured block.
        if(resultData.getData().size()>=3&&!resultData.getData().get(2).getList().isEmpty()){
            headerViewHolder.layoutLin3.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle3.setVisibility(View.VISIBLE);
            headerViewHolder.layoutContentTop.setVisibility(View.VISIBLE);
            headerViewHolder.txtTitle.setText(resultData.getData().get(2).getName());
            // With loading still off, the cover shows the fail placeholder. The scroll listener
            // loads the real cover once imageNovel is visible.
            if(!resultData.getData().get(2).isIsload()){
                headerViewHolder.imageNovel.setImageResource(R.mipmap.icon_fail_vertical);
            }else{
                // Glide keeps the placeholder until the image arrives, skips the fade, caches
                // source and resized data on disk, and first shows a thumbnail at half the target
                // size.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_fail_vertical)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this)
                        .load(resultData.getData().get(2).getList().get(0).getFiCover())
                        .apply(options).thumbnail(0.5f)
                        .into(headerViewHolder.imageNovel);
            }
            headerViewHolder.txtNovelName.setText(resultData.getData().get(2).getList().get(0).getFiName());
            headerViewHolder.txtAuthor.setText(resultData.getData().get(2).getList().get(0).getFiAuthor());
            headerViewHolder.textCharm.setText(resultData.getData().get(2).getList().get(0).getFiHeat());
            headerViewHolder.textClassify.setText(resultData.getData().get(2).getList().get(0).getFiType());
            headerViewHolder.txtNovelIntroduce.setText(resultData.getData().get(2).getList().get(0).getFiJieshao());
            headerViewHolder.recyclerviewMore.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.recyclerviewMore.setNestedScrollingEnabled(false);
            // A tap on the featured block goes through onClick, which opens entry 0 of section 2.
            headerViewHolder.layoutContentTop.setOnClickListener(this);
            // The grid gets the list minus its first entry. With four entries, the featured block
            // shows entry 0 and the grid shows entries 1 to 3. With one entry, subList(1, 1) is
            // empty and the grid has no items.
            newApater=new ReferenceAdapter(this,resultData.getData().get(2).getList().subList(1,resultData.getData().get(2).getList().size()),resultData.getData().get(2).isIsload());
                    headerViewHolder.recyclerviewMore.setAdapter(newApater);
            if(moreItemClick!=null){
                headerViewHolder.recyclerviewMore.removeOnItemTouchListener(moreItemClick);
            }
            moreItemClick=new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Adds 1 to map grid positions back to the full list, so grid position 0 opens
                    // entry 1.
                    intentFictionsDetails(resultData.getData().get(2).getList().get(position+1).getId());
                }
            };
            headerViewHolder.recyclerviewMore.addOnItemTouchListener(moreItemClick);
        }else{headerViewHolder.layoutContentTop.setVisibility(View.GONE);
            headerViewHolder.latoutTitle3.setVisibility(View.GONE);}
        if(resultData.getData().size()>=4){
            headerViewHolder.layoutLin4.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle4.setVisibility(View.VISIBLE);
            headerViewHolder.endTitle.setText(resultData.getData().get(3).getName());
            // A single-column staggered grid, so entries stack one per row.
            headerViewHolder.endRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.endRecyclerView.setNestedScrollingEnabled(false);
            endworkAdapter=new EndworkAdapter(this,resultData.getData().get(3).getList(),resultData.getData().get(3).isIsload());
            headerViewHolder.endRecyclerView.setAdapter(endworkAdapter);
            if(endItemClick!=null){
                headerViewHolder.endRecyclerView.removeOnItemTouchListener(endItemClick);
            }
            endItemClick=new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intentFictionsDetails(resultData.getData().get(3).getList().get(position).getId());
                }
            };
            headerViewHolder.endRecyclerView.addOnItemTouchListener(endItemClick);
        }else{ headerViewHolder.latoutTitle4.setVisibility(View.GONE);}
        if(resultData.getData().size()>=5){
            headerViewHolder.layoutLin5.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle5.setVisibility(View.VISIBLE);
            headerViewHolder.hotTitle.setText(resultData.getData().get(4).getName());
            headerViewHolder.hotsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            headerViewHolder.hotsRecyclerView.setNestedScrollingEnabled(false);
            // Shows at most the first five entries.
            hotTodayAdapter=new HotTodayAdapter(this,resultData.getData().get(4).getList().subList(0,Math.min(5,resultData.getData().get(4).getList().size())),resultData.getData().get(4).isIsload());
            // With the cap above, eight entries show entries 0 to 4, and three entries show all
            // three. The click listener indexes the full list by the same position, which lines up
            // because the sublist starts at 0.
            headerViewHolder.hotsRecyclerView.setAdapter(hotTodayAdapter);
            if(hotItemClick!=null){
                headerViewHolder.hotsRecyclerView.removeOnItemTouchListener(hotItemClick);
            }
            hotItemClick=new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intentFictionsDetails(resultData.getData().get(4).getList().get(position).getId());
                }
            };
            headerViewHolder.hotsRecyclerView.addOnItemTouchListener(hotItemClick);
        }else{ headerViewHolder.latoutTitle5.setVisibility(View.GONE);}
    }
    /**
     * Opens FictionsDetailsActivity with the entry id under the extra key wrokId; the receiver
     * must read that exact spelling.
     */
    private void intentFictionsDetails(String id){
        Intent intent = new Intent(this,FictionsDetailsActivity.class);
        intent.putExtra("wrokId",id);
        startActivity(intent);
    }
    @Override
    public void onClick(View view) {
        // Every case except layout_no_find reads resultData. These taps need viewData to have run
        // with enough sections for the index used; for example, txt_more4 needs at least four.
        switch (view.getId()){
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
                // Retry after an error: reruns the full banner and section request.
                initData();
                break;
        }
    }
    /**
     * Opens CategoryActivity for fiction, passing the section name and its index as a string;
     * txt_more3 sends TYPEs "2".
     */
    private void classIntent(String title,int type){
        Intent cateIntent=new Intent(this,CategoryActivity.class);
        cateIntent.putExtra("TYPE","FICTION");
        cateIntent.putExtra("TITLE",title);
        cateIntent.putExtra("TYPEs",String.valueOf(type));
        startActivity(cateIntent);
    }
    /**
     * Everything on the page lives in one header view added to bookcaseRecycler, so the outer list
     * scrolls the banner and all sections together.
     */
    private void initRecyclerView() {
        // A fresh IndexResultData supplies the outer adapter's data. The real sections arrive
        // later through viewData and are drawn inside the header, not as list items.
        IndexResultData indexResultData=new IndexResultData();
        indexAdapter = new IndexAdapter(this,indexResultData.getData());
        bookcaseRecycler.setLayoutManager(new LinearLayoutManager(this));
        bookcaseRecycler.setAdapter(indexAdapter);
        headVeiw = getLayoutInflater().inflate(R.layout.layout_fictions_head, null, false);
        // ButterKnife fills the holder here, so any header id missing from layout_fictions_head
        // fails at this point.
        headerViewHolder= new HeaderViewHolder(headVeiw);
        // The header's shortcut row belongs to the fiction tab; this screen has no use for it.
        ((View) headVeiw.findViewById(R.id.new_layout).getParent()).setVisibility(View.GONE);
        indexAdapter.addHeaderView(headVeiw);
        // One Rect is reused for every visibility check below. Each getLocalVisibleRect call
        // overwrites it, and its contents are never read.
        final Rect rect = new Rect();
        // Load each section's content once it scrolls into view
        bookcaseRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs on scroll-state changes, not on every scrolled pixel, so a section is picked up
            // when a scroll starts or settles with it on screen. It reads section indices 1 to 4
            // directly; each section's views stay hidden until viewData shows them.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // getLocalVisibleRect returns true when any part of the view is on screen.
                // isIsload is set on the section entry itself before rebuilding, so each section
                // is rebuilt at most once for a given data object.
                if(headerViewHolder.todyRecyclerView.getLocalVisibleRect(rect)){
                    if(!resultData.getData().get(1).isIsload()){
                        resultData.getData().get(1).setIsload(true);
                        todayAdapter=new TodayAdapter(FictionsActivity.this,resultData.getData().get(1).getList(),resultData.getData().get(1).isIsload());
                        headerViewHolder.todyRecyclerView.setAdapter(todayAdapter);
                    }
                }
                // Loads the featured cover the first time imageNovel is seen on a scroll-state
                // change, whether or not section 2 is flagged, using the same Glide options as
                // viewData.
                if(headerViewHolder.imageNovel.getLocalVisibleRect(rect)&&loadImage){
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.icon_fail_vertical)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(FictionsActivity.this)
                                .load(resultData.getData().get(2).getList().get(0).getFiCover())
                                .apply(options).thumbnail(0.5f)
                                .into(headerViewHolder.imageNovel);
                        loadImage=false;
                    }
                // Rebuilds the grid from the same sublist as viewData, starting after the featured
                // entry.
                if(headerViewHolder.recyclerviewMore.getLocalVisibleRect(rect)){
                    if(!resultData.getData().get(2).isIsload()){
                        resultData.getData().get(2).setIsload(true);
                        newApater=new ReferenceAdapter(FictionsActivity.this,resultData.getData().get(2).getList().subList(1,resultData.getData().get(2).getList().size()),resultData.getData().get(2).isIsload());
                        headerViewHolder.recyclerviewMore.setAdapter(newApater);
                    }
                }
                if(headerViewHolder.endRecyclerView.getLocalVisibleRect(rect)){
                    if(!resultData.getData().get(3).isIsload()){
                        resultData.getData().get(3).setIsload(true);
                        endworkAdapter=new EndworkAdapter(FictionsActivity.this,resultData.getData().get(3).getList(),resultData.getData().get(3).isIsload());
                        headerViewHolder.endRecyclerView.setAdapter(endworkAdapter);
                    }
                }
                if(headerViewHolder.hotsRecyclerView.getLocalVisibleRect(rect)){
                    if(!resultData.getData().get(4).isIsload()){
                        resultData.getData().get(4).setIsload(true);
                        // Same five-entry cap as viewData, so the rebuilt list matches the one it
                        // replaces.
                        hotTodayAdapter=new HotTodayAdapter(FictionsActivity.this,resultData.getData().get(4).getList().subList(0,Math.min(5,resultData.getData().get(4).getList().size())),resultData.getData().get(4).isIsload());
                        headerViewHolder.hotsRecyclerView.setAdapter(hotTodayAdapter);
                    }
                }
            }
        });
        // Tapping the error panel retries through onClick.
        noFind.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay is paused while the screen is not in the foreground and resumed in onResume.
        headerViewHolder.banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        headerViewHolder.banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the activity's adapter references. viewData and the scroll listener assign fresh
        // adapters to these fields before using them.
        indexAdapter=null;
        referenceAdapter=null;
        todayAdapter=null;
        endworkAdapter=null;
        hotTodayAdapter=null;
        newApater=null;
    }


    /**
     * Plain holder for the header views. Its fields are filled by ButterKnife in the constructor
     * and read directly by the activity.
     */
    class HeaderViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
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
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.reference_item_recycler)
        RecyclerView referenceRecyclerView;
        @BindView(R.id.tody_item_recycler)
        RecyclerView todyRecyclerView;
        @BindView(R.id.recyclerview_more)
        RecyclerView recyclerviewMore;
        @BindView(R.id.week_item_recycler)
        RecyclerView weekRecyclerView;
        @BindView(R.id.ratinbar)
        RatingBar ratinbar;
        @BindView(R.id.end_item_recycler)
        RecyclerView endRecyclerView;
        @BindView(R.id.image_search)
        ImageView imageSearch;
        @BindView(R.id.hot_item_recycler)
        RecyclerView hotsRecyclerView;
        @BindView(R.id.layout_lin)
        LinearLayout layoutLin;
        @BindView(R.id.layout_lin2)
        LinearLayout layoutLin2;
        @BindView(R.id.layout_lin3)
        LinearLayout layoutLin3;
        @BindView(R.id.layout_lin4)
        LinearLayout layoutLin4;
        @BindView(R.id.layout_lin5)
        LinearLayout layoutLin5;
        @BindView(R.id.layout_lin6)
        LinearLayout layoutLin6;
        @BindView(R.id.layout_title)
        RelativeLayout latoutTitle;
        @BindView(R.id.layout_title2)
        RelativeLayout latoutTitle2;
        @BindView(R.id.layout_title3)
        RelativeLayout latoutTitle3;
        @BindView(R.id.layout_title4)
        RelativeLayout latoutTitle4;
        @BindView(R.id.layout_title5)
        RelativeLayout latoutTitle5;
        @BindView(R.id.layout_title6)
        RelativeLayout latoutTitle6;
        @BindView(R.id.layout_content_top)
        RelativeLayout layoutContentTop;
        @BindView(R.id.image_novel)
        ImageView imageNovel;
        @BindView(R.id.txt_novel_name)
        TextView txtNovelName;
        @BindView(R.id.txt_author)
        TextView txtAuthor;
        @BindView(R.id.txt_novel_introduce)
        TextView txtNovelIntroduce;
        @BindView(R.id.reference_item_title)
        TextView referenceTitle;
        @BindView(R.id.tody_item_title)
        TextView todyTitle;
        @BindView(R.id.week_item_title)
        TextView weekTitle;
        @BindView(R.id.end_item_title)
        TextView endTitle;
        @BindView(R.id.hot_item_title)
        TextView hotTitle;
        @BindView(R.id.image_back)
        ImageView imgeBack;
        @BindView(R.id.txt_point)
        TextView txtPoint;
        @BindView(R.id.text_charm)
        TextView textCharm;
        @BindView(R.id.text_classify)
        TextView textClassify;
        /**
         * ButterKnife.bind finds the matching binding class for this holder and fills every
         * annotated field from headerRootView.
         */
        HeaderViewHolder(View headerRootView) {
            ButterKnife.bind(this,headerRootView);
        }

    }




}
