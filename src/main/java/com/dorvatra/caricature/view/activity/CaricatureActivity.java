/*
 * Shows the comic home page: a banner, a search button, a back button and up to five content
 * sections. All of these sit in one header view on top of a vertical RecyclerView. initWidget
 * inflates that header and binds it into headerViewHolder, which every later method dereferences.
 * initData then shows a loading dialog and asks a CaricaturePresenter for the banner images and
 * the section data. The presenter answers through the ICaricatureFragment callbacks: initTop fills
 * the banner, and viewData fills sections 0 to 4 of the result list and keeps that list in
 * resultData. getError or getWifiError hide the sections and show an error panel. A scroll
 * listener swaps in image-loading adapters and images for sections only once they come on screen,
 * and taps open detail, category or search screens.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorvatra.caricature.adapter.IndexAdapter;
import com.dorvatra.caricature.adapter.MHotAdapter;
import com.dorvatra.caricature.adapter.MReferenceAdapter;
import com.dorvatra.caricature.adapter.MTodayAdapter;
import com.dorvatra.caricature.adapter.MWeekAdapter;
import com.dorvatra.caricature.view.fragment.CaricatureFragment;
import com.dorvatra.caricature.view.widget.LoadMainDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.customview.loader.GlideImageLoader;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.CaricatureData;
import com.dorvatra.factory.entity.CaricatureListData;
import com.dorvatra.factory.entity.CaricatureResult;
import com.dorvatra.factory.entity.IndexResultData;
import com.dorvatra.factory.entity.MBannerentity;
import com.dorvatra.factory.iview.fragment.ICaricatureFragment;
import com.dorvatra.factory.presenter.fragment.CaricaturePresenter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaricatureActivity extends BaseActivity implements ICaricatureFragment,View.OnClickListener{

    /**
     * Outer list that hosts the header view. Both error callbacks hide it, and initTop shows it
     * again.
     */
    @BindView(R.id.bookcase_recycler)
    RecyclerView bookcaseRecycler;

    private CaricaturePresenter presenter;

    /**
     * Current adapter for each section. viewData and the scroll listener replace these with new
     * instances, and onStop sets all four to null. mReferenceAdapter is shared: viewData assigns
     * it for section 0 and then again for the section 2 grid, so it refers to whichever was built
     * last.
     */
    private MReferenceAdapter mReferenceAdapter;
    private MTodayAdapter mTodayAdapter;
    private MWeekAdapter mWeekAdapter;
    private MHotAdapter mHotAdapter;

    /**
     * One-shot flags for the scroll listener. The first time the large section 2 image (loadImage)
     * or the section 3 single image (loadHotImage) is found on screen, it is loaded with Glide and
     * its flag turns false. Later scrolls never reload it, and a retry through initData does not
     * reset the flags.
     */
    private boolean loadImage = true;
    private boolean loadHotImage = true;

    /**
     * Created in initRecyclerView. Every method that touches header views needs it non-null, so
     * initRecyclerView must run before initMore, the listeners in initWidget and any presenter
     * callback.
     */
    private HeaderViewHolder headerViewHolder;
    View headVeiw;

    @BindView(R.id.layout_no_find)
    RelativeLayout noFind;//网络连接识别出错

    /**
     * Message label inside noFind, written by getError and getWifiError.
     */
    @BindView(R.id.txt_state)
    TextView state;

    /**
     * initData creates a new dialog on each call, including retries from the error panel. The
     * callbacks dismiss whichever dialog is current.
     */
    private LoadMainDialog loadDialog;

    /**
     * Keeps one item-touch listener per RecyclerView. When viewData runs again, for example after
     * a retry, the previous listener is replaced instead of stacked. Stacked listeners would open
     * the detail screen twice for one tap.
     */
    private final Map<RecyclerView, RecyclerView.OnItemTouchListener> itemClickListeners = new HashMap<>();



    public static CaricatureFragment newInstance() {
        return new CaricatureFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_caricature_fragment;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // initRecyclerView has to come first, because it creates headerViewHolder, which initMore
        // and the two listeners below dereference.
        initRecyclerView();
        initMore();
        headerViewHolder.imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search is opened with the string extra searchType; how that value is used is up
                // to SearchActivity.
                Intent searchIntent=new Intent(CaricatureActivity.this,SearchActivity.class);
                searchIntent.putExtra("searchType","10");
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


    @Override
    protected void initData() {
        super.initData();
        // A new dialog and a new presenter are created on every call. A retry from the error panel
        // therefore starts a fresh pair of requests instead of reusing the earlier presenter.
        loadDialog = new LoadMainDialog(this);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        presenter = new CaricaturePresenter(this);
        // The two requests start back to back. Banner images come back through initTop and section
        // data through viewData, and each callback is handled without reading what the other one
        // set.
        presenter.getTopImage();
        presenter.getData();
    }

    @Override
    public void getWifiError() {
        // The null check skips dismissal when no dialog has been created yet.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // Hides the outer list, each section's title block and the search icon, then shows the
        // error panel. The per-section containers (layoutLin and its numbered siblings) keep their
        // visibility. Tapping noFind retries through onClick.
        bookcaseRecycler.setVisibility(View.GONE);
        headerViewHolder.latoutTitle.setVisibility(View.GONE);
        headerViewHolder.latoutTitle2.setVisibility(View.GONE);
        headerViewHolder.txtSm.setVisibility(View.GONE);
        headerViewHolder.latoutTitle3.setVisibility(View.GONE);
        headerViewHolder.layoutContentTop.setVisibility(View.GONE);
        headerViewHolder.latoutTitle6.setVisibility(View.GONE);
        headerViewHolder.lsyoutOne.setVisibility(View.GONE);
        headerViewHolder.latoutTitle5.setVisibility(View.GONE);
        headerViewHolder.imageSearch.setVisibility(View.GONE);

        noFind.setVisibility(View.VISIBLE);
        state.setText("网络崩溃了~");
    }

    @Override
    public void initTop(List<String> imageUrl) {
        bookcaseRecycler.setVisibility(View.VISIBLE);
        // On a null or empty list only the recycler is shown and the loading dialog is dismissed.
        // The error layout is left as it was.
        if (imageUrl == null || imageUrl.isEmpty()) {
            loadDialog.dismiss();
            return;
        }
        // Glide loads each banner URL, autoplay advances every 3000 ms, and a click forwards the
        // page position to presenter.bannerOnClick.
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
        // Undoes only the search-icon and error-panel changes made by the error callbacks. The
        // section title blocks are shown again only by viewData.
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
        headerViewHolder.txtSm.setVisibility(View.GONE);
        headerViewHolder.latoutTitle3.setVisibility(View.GONE);
        headerViewHolder.layoutContentTop.setVisibility(View.GONE);
        headerViewHolder.latoutTitle6.setVisibility(View.GONE);
        headerViewHolder.lsyoutOne.setVisibility(View.GONE);
        headerViewHolder.latoutTitle5.setVisibility(View.GONE);
        headerViewHolder.imageSearch.setVisibility(View.GONE);

        noFind.setVisibility(View.VISIBLE);
        state.setText("服务器正在维护中……");
    }

    @Override
    public void bannerIntent(MBannerentity data) {
        intentComicDetails(String.valueOf(data.getId()));
    }

    @Override
    public void bannerIntents(int postion) {

    }

    private CaricatureResult resultData;

    /**
     * Map.put returns the listener previously stored for this RecyclerView, and that listener is
     * removed before the new one is added. Each RecyclerView therefore carries at most one
     * listener registered through this method.
     */
    private void setItemClickListener(RecyclerView view, RecyclerView.OnItemTouchListener listener) {
        RecyclerView.OnItemTouchListener old = itemClickListeners.put(view, listener);
        if (old != null) {
            view.removeOnItemTouchListener(old);
        }
        view.addOnItemTouchListener(listener);
    }

    @Override
    public void viewData(final CaricatureResult resultData) {
        // Stored so that onClick and the scroll listener can read sections later by the same
        // indexes, 0 to 4. The item click listeners below read the captured parameter instead.
        this.resultData = resultData;

        // Section 0 only has to exist. Its adapter is always given true for loading images, so
        // unlike the other sections it is never loaded lazily. When the section is missing, only
        // its title block is hidden.
        if (resultData.getData().size() >= 1) {//推荐
            headerViewHolder.layoutLin.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle.setVisibility(View.VISIBLE);
            headerViewHolder.referenceTitle.setText(resultData.getData().get(0).getName());
            headerViewHolder.referenceRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.referenceRecyclerView.setNestedScrollingEnabled(false);
            mReferenceAdapter = new MReferenceAdapter(this, resultData.getData().get(0).getList(),true);
            headerViewHolder.referenceRecyclerView.setAdapter(mReferenceAdapter);

            setItemClickListener(headerViewHolder.referenceRecyclerView, new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the section's full list directly, because the adapter was
                    // given the whole list.
                    intentComicDetails(resultData.getData().get(0).getList().get(position).getId());
                }
            });
        } else {
            headerViewHolder.latoutTitle.setVisibility(View.GONE);
        }

        // Section 1's adapter receives the section's isLoad flag. When that flag is false, the
        // scroll listener rebuilds the adapter with true once the grid is on screen.
        if (resultData.getData().size() >= 2) {//今日大热
            headerViewHolder.layoutLin2.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle2.setVisibility(View.VISIBLE);
            headerViewHolder.todyTitle.setText(resultData.getData().get(1).getName());
            headerViewHolder.todyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.todyRecyclerView.setNestedScrollingEnabled(false);
            mTodayAdapter = new MTodayAdapter(this, resultData.getData().get(1).getList(),resultData.getData().get(1).isLoad());
            headerViewHolder.todyRecyclerView.setAdapter(mTodayAdapter);

            setItemClickListener(headerViewHolder.todyRecyclerView, new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intentComicDetails(resultData.getData().get(1).getList().get(position).getId());
                }
            });
        } else {
            headerViewHolder.latoutTitle2.setVisibility(View.GONE);
        }

        // Section 2 also needs a non-empty list, because item 0 fills the large card. Example:
        // with 3 items, item 0 goes to the card and items 1 and 2 go to the grid.
        if (resultData.getData().size() >= 3 && !resultData.getData().get(2).getList().isEmpty()) {//展示
            headerViewHolder.layoutLin3.setVisibility(View.VISIBLE);
            headerViewHolder.txtSm.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle3.setVisibility(View.VISIBLE);
            headerViewHolder.layoutContentTop.setVisibility(View.VISIBLE);
            headerViewHolder.txtTitle.setText(resultData.getData().get(2).getName());
            //加载大图
            if (resultData.getData().get(2).isLoad()) {
                // When isLoad is false, the placeholder is shown instead, and the scroll listener
                // loads the thumbnail once imageNovel comes into view.
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_fail_vertical).
                        dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(resultData.getData().get(2).getList().get(0).getmThumb())
                        .apply(options).thumbnail(0.5f).into(headerViewHolder.imageNovel);
            } else {
                headerViewHolder.imageNovel.setImageResource(R.mipmap.icon_fail_vertical);
            }
            headerViewHolder.txtSm.setText("");
            headerViewHolder.txtNovelName.setText(resultData.getData().get(2).getList().get(0).getmName());
            headerViewHolder.txtAuthor.setText(resultData.getData().get(2).getList().get(0).getmAuthor());
            headerViewHolder.textCharm.setText(resultData.getData().get(2).getList().get(0).getmHeat());
            // Turns a tag string such as ["a","b"] into a,b and keeps the first entry, a. An empty
            // tag string gives an empty label.
            String[] tags = resultData.getData().get(2).getList().get(0).getmTags()
                    .replace("[", "")
                    .replace("]", "")
                    .replace("\"", "").split(",");
            String tage = "";
            if (tags.length > 0) {
                tage = tags[0];
            }
            headerViewHolder.textClassify.setText(tage);
            headerViewHolder.txtNovelIntroduce.setText(resultData.getData().get(2).getList().get(0).getmJieshao());

            headerViewHolder.recyclerviewMore.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.recyclerviewMore.setNestedScrollingEnabled(false);
            // A tap on the card is routed to onClick by its id, which opens item 0 of section 2.
            headerViewHolder.layoutContentTop.setOnClickListener(this);
            List<CaricatureData> newList = new ArrayList<>();
            // The grid shows at most items 1 to 4. With 7 items, subList(1, 5) gives 4 items; with
            // 3 items, subList(1, 3) gives 2; with exactly 1 item, the grid is empty. The items
            // are copied into a new list.
            if (resultData.getData().get(2).getList().size() >= 5) {
                newList.addAll(resultData.getData().get(2).getList().subList(1, 5));
            } else {
                newList.addAll(resultData.getData().get(2).getList().subList(1, resultData.getData().get(2).getList().size()));
            }
            mReferenceAdapter = new MReferenceAdapter(this, newList,resultData.getData().get(2).isLoad());
            headerViewHolder.recyclerviewMore.setAdapter(mReferenceAdapter);

            setItemClickListener(headerViewHolder.recyclerviewMore, new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position + 1 maps a grid position back to the full list, because item 0 sits
                    // in the card. Grid position 0 opens item 1.
                    intentComicDetails(resultData.getData().get(2).getList().get(position + 1).getId());
                }
            });
        } else {
            headerViewHolder.txtSm.setVisibility(View.GONE);
            headerViewHolder.latoutTitle3.setVisibility(View.GONE);
            headerViewHolder.layoutContentTop.setVisibility(View.GONE);
        }

        // Section 3 mirrors section 2. Item 0 fills the single layout lsyoutOne with its name,
        // first tag and banner image, and items 1 to 4 go to a 2-column grid. The grid here
        // receives a subList view of the section's list rather than a copy.
        if (resultData.getData().size() >= 4 && !resultData.getData().get(3).getList().isEmpty()) {//热门排行桌
            headerViewHolder.layoutLin5.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle5.setVisibility(View.VISIBLE);
            headerViewHolder.lsyoutOne.setVisibility(View.VISIBLE);
            headerViewHolder.oneNmae.setText(resultData.getData().get(3).getList().get(0).getmName());
            String[] tags = resultData.getData().get(3).getList().get(0).getmTags()
                    .replace("[", "")
                    .replace("]", "")
                    .replace("\"", "").split(",");
            String tage = "";
            if (tags.length > 0) {
                tage = tags[0];
            }
            headerViewHolder.oneSm.setText(tage);
            headerViewHolder.mhotTitle.setText(resultData.getData().get(3).getName());

            headerViewHolder.lsyoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intentComicDetails(resultData.getData().get(3).getList().get(0).getId());
                }
            });

            //加载图片
            if (resultData.getData().get(3).isLoad()) {
                // Loads getBanner rather than getmThumb, with the icon_fail placeholder. When
                // isLoad is false, the placeholder stays until the scroll listener loads the
                // image.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_fail).
                        dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(resultData.getData().get(3).getList().get(0).getBanner())
                        .apply(options).thumbnail(0.5f).into(headerViewHolder.oneImage);
            } else {
                headerViewHolder.oneImage.setImageResource(R.mipmap.icon_fail);
            }

            headerViewHolder.mHotRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.mHotRecyclerView.setNestedScrollingEnabled(false);
            if (resultData.getData().get(3).getList().size() >= 5) {
                mHotAdapter = new MHotAdapter(this, resultData.getData().get(3).getList().subList(1, 5),resultData.getData().get(3).isLoad());
            } else {
                mHotAdapter = new MHotAdapter(this, resultData.getData().get(3).getList().subList(1, resultData.getData().get(3).getList().size()),resultData.getData().get(3).isLoad());
            }
            headerViewHolder.mHotRecyclerView.setAdapter(mHotAdapter);

            setItemClickListener(headerViewHolder.mHotRecyclerView, new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position + 1 skips item 0, which is already shown in lsyoutOne.
                    intentComicDetails(resultData.getData().get(3).getList().get(position + 1).getId());
                }
            });
        } else {
            headerViewHolder.latoutTitle5.setVisibility(View.GONE);
            headerViewHolder.lsyoutOne.setVisibility(View.GONE);
        }

        // Like sections 0 and 1, section 4 only has to exist and hands its whole list to the
        // adapter, so grid positions map one to one onto list indexes.
        if (resultData.getData().size() >= 5) {//本周最受欢迎
            headerViewHolder.layoutLin6.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle6.setVisibility(View.VISIBLE);
            headerViewHolder.weekTitle.setText(resultData.getData().get(4).getName());
            headerViewHolder.weekRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.weekRecyclerView.setNestedScrollingEnabled(false);
            mWeekAdapter = new MWeekAdapter(this, resultData.getData().get(4).getList(),resultData.getData().get(4).isLoad());
            headerViewHolder.weekRecyclerView.setAdapter(mWeekAdapter);

            setItemClickListener(headerViewHolder.weekRecyclerView, new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intentComicDetails(resultData.getData().get(4).getList().get(position).getId());
                }
            });
        } else {
            headerViewHolder.latoutTitle6.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id for the More buttons, the section 2 card and the error panel. The
        // More cases open the category screen with the section's name and index, so they need
        // resultData from viewData. The error-panel case reruns initData to retry both requests.
        switch (view.getId()) {
            case R.id.txt_more:
                classIntent(this.resultData.getData().get(0).getName(), 0);
                break;
            case R.id.txt_more2:
                classIntent(this.resultData.getData().get(1).getName(), 1);
                break;
            case R.id.txt_more6:
                classIntent(this.resultData.getData().get(4).getName(), 4);
                break;
            case R.id.txt_more3:
                classIntent(this.resultData.getData().get(2).getName(), 2);
                break;
            case R.id.txt_more5:
                classIntent(this.resultData.getData().get(3).getName(), 3);
                break;
            case R.id.layout_content_top:
                intentComicDetails(this.resultData.getData().get(2).getList().get(0).getId());
                break;
            case R.id.layout_no_find:
                initData();
                break;
        }
    }


    /**
     * 分类跳转
     *
     * @param title
     */
    private void classIntent(String title, int type) {
        // TYPE is always COMIC, TITLE is the section name and TYPEs is the section index as a
        // string; for example, the section 2 More button sends 2.
        Intent cateIntent = new Intent(this, CategoryActivity.class);
        cateIntent.putExtra("TYPE", "COMIC");
        cateIntent.putExtra("TITLE", title);
        cateIntent.putExtra("TYPEs", String.valueOf(type));
        startActivity(cateIntent);
    }

    /**
     * 阅读详细页面
     *
     * @param id
     */
    private void intentComicDetails(String id) {
        // Every detail screen is opened with the comic id under the extra key wrokId.
        Intent intent = new Intent(this, ComicDetailsActivity.class);
        intent.putExtra("wrokId", id);
        startActivity(intent);
    }

    /**
     * 其他图片跳转
     */
    private void intentComicDetail(int postion) {
        // Position 0 goes to login when AppConfig.isLogin is false and to recharge otherwise.
        // Positions 1 and 2 open details with fixed ids, and any other position does nothing.
        if (postion == 0) {
            if (!AppConfig.isLogin) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                Intent intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
            }
        } else if (postion == 1) {
            Intent intent = new Intent(this, ComicDetailsActivity.class);
            intent.putExtra("wrokId", "31");
            startActivity(intent);
        } else if (postion == 2) {
            Intent intent = new Intent(this, ComicDetailsActivity.class);
            intent.putExtra("wrokId", "27");
            startActivity(intent);
        }
    }

    private void initMore() {
        // Every More button starts hidden but still gets this activity as its click listener, so
        // making a button visible is enough for onClick to route its taps.
        headerViewHolder.txtMore.setVisibility(View.GONE);
        headerViewHolder.txtMore2.setVisibility(View.GONE);
        headerViewHolder.txtMore3.setVisibility(View.GONE);
        headerViewHolder.txtMore5.setVisibility(View.GONE);
        headerViewHolder.txtMore6.setVisibility(View.GONE);

        headerViewHolder.txtMore.setOnClickListener(this);
        headerViewHolder.txtMore2.setOnClickListener(this);
        headerViewHolder.txtMore3.setOnClickListener(this);
        headerViewHolder.txtMore5.setOnClickListener(this);
        headerViewHolder.txtMore6.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // The outer adapter is built from a newly constructed IndexResultData. The page content
        // itself lives in the header view added below.
        IndexResultData indexResultData = new IndexResultData();
        IndexAdapter indexAdapter = new IndexAdapter(this, indexResultData.getData());
        bookcaseRecycler.setLayoutManager(new LinearLayoutManager(this));
        bookcaseRecycler.setAdapter(indexAdapter);
        // Inflated without a parent and then bound by HeaderViewHolder. From here on, the holder's
        // fields point into this view.
        headVeiw = getLayoutInflater().inflate(R.layout.lauout_caricature_head, null, false);
        headerViewHolder = new HeaderViewHolder(headVeiw);
        indexAdapter.addHeaderView(headVeiw);
        // One Rect is reused by every visibility check in the listener, since each
        // getLocalVisibleRect call overwrites it.
        final Rect rect = new Rect();
        // Runs only when the scroll state changes, such as at the start or end of a drag. Each
        // check asks whether part of a view is on screen. For a grid section, it sets the
        // section's isLoad to true and rebuilds the adapter with that flag. For the two single
        // images, it loads the picture and clears loadImage or loadHotImage. Every branch is
        // guarded by isLoad or its flag, so each load runs once. The checks read sections 1 to 4
        // of resultData, so they rely on viewData having stored a result with those sections.
        bookcaseRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //在今日大热内显示
                if (headerViewHolder.todyRecyclerView.getLocalVisibleRect(rect) && !resultData.getData().get(1).isLoad()) {
                    // Setting isLoad on the data object is what stops this branch from running on
                    // later scrolls.
                    resultData.getData().get(1).setLoad(true);
                    mTodayAdapter = new MTodayAdapter(CaricatureActivity.this, resultData.getData().get(1).getList(), resultData.getData().get(1).isLoad());
                    headerViewHolder.todyRecyclerView.setAdapter(mTodayAdapter);
                }

                //展示的大图
                if (headerViewHolder.imageNovel.getLocalVisibleRect(rect)&&loadImage) {
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_fail_vertical).
                            dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(CaricatureActivity.this).load(CaricatureActivity.this.resultData.getData().get(2).getList().get(0).getmThumb())
                            .apply(options).thumbnail(0.5f).into(headerViewHolder.imageNovel);
                    loadImage = false;
                }

                if (headerViewHolder.recyclerviewMore.getLocalVisibleRect(rect) && !resultData.getData().get(2).isLoad()) {
                    resultData.getData().get(2).setLoad(true);
                    List<CaricatureData> newList = new ArrayList<>();
                    // Uses the same slice as viewData: items 1 to 4 of section 2, copied into a
                    // new list.
                    if (resultData.getData().get(2).getList().size() >= 5) {
                        newList.addAll(resultData.getData().get(2).getList().subList(1, 5));
                    } else {
                        newList.addAll(resultData.getData().get(2).getList().subList(1, resultData.getData().get(2).getList().size()));
                    }
                    mReferenceAdapter = new MReferenceAdapter(CaricatureActivity.this, newList, resultData.getData().get(2).isLoad());
                    headerViewHolder.recyclerviewMore.setAdapter(mReferenceAdapter);
                }

                //一个
                if (headerViewHolder.lsyoutOne.getLocalVisibleRect(rect)&&loadHotImage) {
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_fail).
                            dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(CaricatureActivity.this).load(CaricatureActivity.this.resultData.getData().get(3).getList().get(0).getBanner())
                            .apply(options).thumbnail(0.5f).into(headerViewHolder.oneImage);
                    loadHotImage = false;
                }
                //热门
                if (headerViewHolder.mHotRecyclerView.getLocalVisibleRect(rect) && !resultData.getData().get(3).isLoad()) {
                    resultData.getData().get(3).setLoad(true);
                    // Uses the same slice as viewData, items 1 to 4, and the new adapter replaces
                    // mHotAdapter.
                    if (resultData.getData().get(3).getList().size() >= 5) {
                        mHotAdapter = new MHotAdapter(CaricatureActivity.this, resultData.getData().get(3).getList().subList(1, 5), resultData.getData().get(3).isLoad());
                    } else {
                        mHotAdapter = new MHotAdapter(CaricatureActivity.this, resultData.getData().get(3).getList().subList(1, resultData.getData().get(3).getList().size()), resultData.getData().get(3).isLoad());
                    }
                    headerViewHolder.mHotRecyclerView.setAdapter(mHotAdapter);
                }

                //受欢迎
                if (headerViewHolder.weekRecyclerView.getLocalVisibleRect(rect) && !resultData.getData().get(4).isLoad()) {
                    resultData.getData().get(4).setLoad(true);
                    mWeekAdapter = new MWeekAdapter(CaricatureActivity.this, resultData.getData().get(4).getList(), resultData.getData().get(4).isLoad());
                    headerViewHolder.weekRecyclerView.setAdapter(mWeekAdapter);
                }

            }
        });

        noFind.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay is stopped while the activity is paused and restarted in onResume.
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
        // Drops this activity's references to the section adapters; each RecyclerView still keeps
        // the adapter it was given.
        mReferenceAdapter = null;
        mTodayAdapter = null;
        mHotAdapter = null;
        mWeekAdapter = null;
    }

    /**
     * Groups the views of the inflated header. The fields are package-private so
     * CaricatureActivity$HeaderViewHolder_ViewBinding can assign them. The constructor binds them
     * against the given root, so every field is set as soon as the holder exists.
     */
    class HeaderViewHolder {
        @BindView(R.id.txt_more)
        TextView txtMore;
        @BindView(R.id.txt_more2)
        TextView txtMore2;
        @BindView(R.id.txt_more3)
        TextView txtMore3;
        @BindView(R.id.txt_more5)
        TextView txtMore5;
        @BindView(R.id.txt_more6)
        TextView txtMore6;

        @BindView(R.id.banner)
        Banner banner;

        @BindView(R.id.image_search)
        ImageView imageSearch;//搜索

        @BindView(R.id.image_back)
        ImageView imgeBack;


        //推荐
        @BindView(R.id.layout_lin)
        LinearLayout layoutLin;
        @BindView(R.id.layout_title)
        RelativeLayout latoutTitle;
        @BindView(R.id.reference_item_title)
        TextView referenceTitle;
        @BindView(R.id.reference_item_recycler)
        RecyclerView referenceRecyclerView;
        //今日大热
        @BindView(R.id.layout_lin2)
        LinearLayout layoutLin2;
        @BindView(R.id.layout_title2)
        RelativeLayout latoutTitle2;
        @BindView(R.id.tody_item_title)
        TextView todyTitle;
        @BindView(R.id.tody_item_recycler)
        RecyclerView todyRecyclerView;

        //展示
        @BindView(R.id.layout_lin3)
        LinearLayout layoutLin3;
        @BindView(R.id.layout_title3)
        RelativeLayout latoutTitle3;
        @BindView(R.id.txt_sm)
        TextView txtSm;
        @BindView(R.id.layout_content_top)
        RelativeLayout layoutContentTop;
        @BindView(R.id.txt_title)
        TextView txtTitle;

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

        @BindView(R.id.image_novel)
        ImageView imageNovel;

        //本周最受欢迎
        @BindView(R.id.layout_lin6)
        LinearLayout layoutLin6;
        @BindView(R.id.layout_title6)
        RelativeLayout latoutTitle6;
        @BindView(R.id.week_item_title)
        TextView weekTitle;
        @BindView(R.id.week_item_recycler)
        RecyclerView weekRecyclerView;

        //热门的排行榜
        @BindView(R.id.recycler_mhot)
        RecyclerView mHotRecyclerView;

        @BindView(R.id.image_one)
        ImageView oneImage;
        @BindView(R.id.txt_one_name)
        TextView oneNmae;
        @BindView(R.id.txt_one_sm)
        TextView oneSm;
        @BindView(R.id.layout_one)
        LinearLayout lsyoutOne;
        //热门排行桌
        @BindView(R.id.layout_lin5)
        LinearLayout layoutLin5;
        @BindView(R.id.layout_title5)
        RelativeLayout latoutTitle5;
        @BindView(R.id.mhot_title)
        TextView mhotTitle;

        HeaderViewHolder(View headerRootView) {
            ButterKnife.bind(this, headerRootView);
        }
    }
}
