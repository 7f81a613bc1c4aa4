/*
 * Drives the comic home tab: a RecyclerView whose header view carries a banner, shortcut buttons
 * and up to five data-driven sections. initData shows a loading dialog and asks a
 * CaricaturePresenter for banner images and section data; the presenter answers through the
 * ICaricatureFragment callbacks initTop, viewData, getError, getWifiError and bannerIntent. Those
 * callbacks dereference headerViewHolder, which initRecyclerView creates during onFirstInit.
 * Section content is loaded lazily: viewData builds each section from the data's isLoad flag, and
 * a scroll listener rebuilds adapters or loads cover images once their views become visible.
 * Clicks funnel through onClick, classIntent and intentComicDetails to open other activities.
 */
package com.dorvatra.caricature.view.fragment;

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
import com.dorvatra.caricature.view.activity.CaricatureActivity;
import com.dorvatra.caricature.view.activity.CategoryActivity;
import com.dorvatra.caricature.view.activity.ClassificationActivity;
import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.activity.FictionsActivity;
import com.dorvatra.caricature.view.activity.HeatCommentActivity;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.RankingActivity;
import com.dorvatra.caricature.view.activity.RechargeActivity;
import com.dorvatra.caricature.view.activity.SearchActivity;
import com.dorvatra.caricature.view.activity.newadd.SignedActivity;
import com.dorvatra.caricature.view.widget.LoadMainDialog;
import com.dorvatra.common.view.LazyBaseFragment;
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

/**
 * 漫画页面
 */
public class CaricatureFragment extends LazyBaseFragment implements ICaricatureFragment, View.OnClickListener {

    /**
     * 主界面
     */
    @BindView(R.id.bookcase_recycler)
    RecyclerView bookcaseRecycler;
    //头布局
    View headVeiw;
    //帮助类
    private HeaderViewHolder headerViewHolder;
    //热评适配器
    private MReferenceAdapter mReferenceAdapter;
    //今日更新适配器
    private MTodayAdapter mTodayAdapter;
    //热门总榜
    private MHotAdapter mHotAdapter;
    //周排行榜
    private MWeekAdapter mWeekAdapter;
    //获取实体数据
    private CaricatureResult resultData;
    //刷新图片的标志
    private boolean loadImage = true;
    //刷新第一个图片的标志
    private boolean loadHotImage = true;

    /**
     * Created anew in each initData call and dismissed by initTop, getError or getWifiError.
     */
    private LoadMainDialog loadDialog;
    /**
     * Recreated on each initData call; banner clicks are forwarded to it with the slide index.
     */
    private CaricaturePresenter presenter;
    /**
     * Remembers the single item-click listener attached through replaceItemClick for each header
     * RecyclerView. When viewData runs again, for example after a retry, the old listener can be
     * removed, so taps fire once rather than once per load.
     */
    private final Map<RecyclerView, RecyclerView.OnItemTouchListener> itemClickListeners = new HashMap<>();

    /**
     * Error panel shown by getError and getWifiError; initRecyclerView registers this fragment as
     * its click listener, and a tap re-runs initData.
     */
    @BindView(R.id.layout_no_find)
    RelativeLayout noFind;
    /**
     * Text inside the error panel; set to a different message for a network failure and for a
     * server-side error.
     */
    @BindView(R.id.txt_state)
    TextView state;

    /**
     * 利用默认方法返回一个实例
     */
    public static CaricatureFragment newInstance() {
        return new CaricatureFragment();
    }

    /**
     * 加载主界面的布局文件
     */
    @Override
    protected int getContentLayoutId() {
        // This layout must contain bookcase_recycler, layout_no_find and txt_state, because those
        // ids are bound to fields here.
        return R.layout.activity_caricature_fragment;
    }


    /**
     * 初始化控件
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    /**
     * 初始化网络数据
     */
    @Override
    protected void initData() {
        super.initData();
        // The dialog stays up until getWifiError or getError runs, or initTop gets the banner
        // list.
        loadDialog = new LoadMainDialog(getActivity());
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        // A fresh presenter is built on every call, including retries from the error panel, and
        // the banner and section data are requested separately.
        presenter = new CaricaturePresenter(this);
        presenter.getTopImage();
        presenter.getData();
    }

    /**
     * 初始化类
     */
    @Override
    protected void onFirstInit() {
        // initRecyclerView must run first because it creates headerViewHolder, which initMore and
        // the two listeners below dereference.
        super.onFirstInit();
        initRecyclerView();
        initMore();
        headerViewHolder.imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                // The extra is passed as a string; the same "10" value is used for the showType
                // extras in onClick.
                searchIntent.putExtra("searchType", "10");
                startActivity(searchIntent);
            }
        });

        headerViewHolder.imageSigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppConfig.isLogin is read at tap time, so a user who logs in later goes straight
                // to signing in without the fragment being rebuilt.
                if (!AppConfig.isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent signedIntent = new Intent(getActivity(), SignedActivity.class);
                    startActivity(signedIntent);
                }
            }
        });
    }


    /**
     * 没有联网的错误
     */
    @Override
    public void getWifiError() {
        // Guarded because loadDialog is only assigned in initData; getError, by contrast,
        // dismisses it without a check.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // Collapses the list and every header section, the search icon and the main header layout,
        // then shows the error panel. getError hides exactly the same views and differs only in
        // the message.
        bookcaseRecycler.setVisibility(View.GONE);
        headerViewHolder.latoutTitle.setVisibility(View.GONE);
        headerViewHolder.latoutTitle2.setVisibility(View.GONE);
        headerViewHolder.txtSm.setVisibility(View.GONE);
        headerViewHolder.latoutTitle3.setVisibility(View.GONE);
        headerViewHolder.layoutContentTop.setVisibility(View.GONE);
        headerViewHolder.latoutTitle6.setVisibility(View.GONE);
        headerViewHolder.lsyoutOne.setVisibility(View.GONE);
        headerViewHolder.latoutTitle5.setVisibility(View.GONE);
        headerViewHolder.layout.setVisibility(View.GONE);
        headerViewHolder.imageSearch.setVisibility(View.GONE);
        noFind.setVisibility(View.VISIBLE);
        state.setText("网络崩溃了~");
    }

    /**
     * 初始化头布局界面
     */
    @Override
    public void initTop(List<String> imageUrl) {
        // The list is made visible even when no images arrive; only the non-empty branch hides the
        // error panel and restores the header layout and search icon.
        bookcaseRecycler.setVisibility(View.VISIBLE);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            headerViewHolder.banner.setImageLoader(new GlideImageLoader());
            headerViewHolder.banner.setImages(imageUrl);
            headerViewHolder.banner.isAutoPlay(true);
            // Auto-play advances slides every 3000 ms.
            headerViewHolder.banner.setDelayTime(3000);
            headerViewHolder.banner.setIndicatorGravity(6);
            headerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click is passed to the presenter as a slide index rather than resolved
                    // here; the list of image URLs alone carries no ids.
                    presenter.bannerOnClick(position);
                }
            });
            // start() is called after the loader, images, timing and listener are set, so the
            // banner begins with that configuration.
            headerViewHolder.banner.start();
            headerViewHolder.layout.setVisibility(View.VISIBLE);
            headerViewHolder.imageSearch.setVisibility(View.VISIBLE);
            noFind.setVisibility(View.GONE);
            loadDialog.dismiss();
        } else {
            // With a null or empty list the dialog is still dismissed, but the banner is left
            // unconfigured and the error panel is not shown.
            loadDialog.dismiss();
        }
    }

    /**
     * 获取数据时错误
     */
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
        headerViewHolder.layout.setVisibility(View.GONE);
        headerViewHolder.imageSearch.setVisibility(View.GONE);
        noFind.setVisibility(View.VISIBLE);
        state.setText("服务器正在维护中……");
    }

    /**
     * 轮播点击后跳转到详情界面
     */
    @Override
    public void bannerIntent(MBannerentity data) {
        // The entity id is turned into a string because the details screen is opened with a string
        // extra.
        intentComicDetails(String.valueOf(data.getId()));
    }

    /**
     * Empty; banner navigation goes through bannerIntent instead.
     */
    @Override
    public void bannerIntents(int postion) {
    }

    /**
     * 频道数据加载成功时执行的方法
     *
     * @param resultData 返回的数据
     */
    @Override
    public void viewData(final CaricatureResult resultData) {
        // Kept in the field because onClick's "more" and content cases and the scroll listener
        // index into it after this method returns.
        this.resultData = resultData;
        //界面判断是否有数据没有数据不现实主题界面
        if (resultData.getData().size() >= 1) {
            // 头布局1的数据
            headerViewHolder.layoutLin.setVisibility(View.VISIBLE);
            // Sections map by index: 0 is this block, 1 today, 2 the large card with grid, 3 the
            // hot list, 4 the week list. Each shows only when the data has at least index + 1
            // entries; sections 2 and 3 also need a non-empty list.
            headerViewHolder.latoutTitle.setVisibility(View.VISIBLE);
            // Section index 0 takes its title from the entry name and lists the entry's full item
            // list.
            headerViewHolder.referenceTitle.setText(resultData.getData().get(0).getName());
            // Three vertical columns. Nested scrolling is turned off so drags scroll the outer
            // bookcaseRecycler rather than this inner grid.
            headerViewHolder.referenceRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.referenceRecyclerView.setNestedScrollingEnabled(false);
            // This adapter gets a literal true instead of the entry's isLoad, and the scroll
            // listener has no case for index 0, so this section always loads at once.
            mReferenceAdapter = new MReferenceAdapter(getActivity(), resultData.getData().get(0).getList(), true);
            headerViewHolder.referenceRecyclerView.setAdapter(mReferenceAdapter);
            // Routed through replaceItemClick so a repeated viewData replaces, rather than stacks,
            // the touch listener. The anonymous listener captures this call's resultData
            // parameter.
            replaceItemClick(headerViewHolder.referenceRecyclerView, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // The position maps straight to the full list, because this grid shows every
                    // item of entry 0.
                    intentComicDetails(resultData.getData().get(0).getList().get(position).getId());
                }
            });
        } else {
            headerViewHolder.latoutTitle.setVisibility(View.GONE);
        }

        //数据2
        if (resultData.getData().size() >= 2) {
            headerViewHolder.layoutLin2.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle2.setVisibility(View.VISIBLE);
            headerViewHolder.todyTitle.setText(resultData.getData().get(1).getName());
            headerViewHolder.todyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.todyRecyclerView.setNestedScrollingEnabled(false);
            // isLoad is passed so the adapter can start in deferred mode. The scroll listener
            // later flips the flag and installs a new adapter once this grid is on screen.
            mTodayAdapter = new MTodayAdapter(getActivity(), resultData.getData().get(1).getList(), resultData.getData().get(1).isLoad());
            headerViewHolder.todyRecyclerView.setAdapter(mTodayAdapter);
            replaceItemClick(headerViewHolder.todyRecyclerView, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Like entry 0, the position indexes the whole list of entry 1.
                    intentComicDetails(resultData.getData().get(1).getList().get(position).getId());
                }
            });
        } else {
            headerViewHolder.latoutTitle2.setVisibility(View.GONE);
        }

        //数据3
        if (resultData.getData().size() >= 3 && !resultData.getData().get(2).getList().isEmpty()) {
            headerViewHolder.layoutLin3.setVisibility(View.VISIBLE);
            headerViewHolder.txtSm.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle3.setVisibility(View.VISIBLE);
            headerViewHolder.layoutContentTop.setVisibility(View.VISIBLE);
            headerViewHolder.txtTitle.setText(resultData.getData().get(2).getName());
            //获取头布局大图
            if (resultData.getData().get(2).isLoad()) {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_fail_vertical).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                // Glide shows a half-size thumbnail first, caches both the original and the
                // transformed image on disk, and skips the fade-in animation.
                Glide.with(this).load(resultData.getData().get(2).getList().get(0).getmThumb()).apply(options).thumbnail(0.5f).into(headerViewHolder.imageNovel);
            } else {
                headerViewHolder.imageNovel.setImageResource(R.mipmap.icon_fail_vertical);
            }
            // txtSm is cleared rather than filled; it is only toggled for visibility with the
            // section.
            headerViewHolder.txtSm.setText("");
            headerViewHolder.txtNovelName.setText(resultData.getData().get(2).getList().get(0).getmName());
            headerViewHolder.txtAuthor.setText(resultData.getData().get(2).getList().get(0).getmAuthor());
            headerViewHolder.textCharm.setText(resultData.getData().get(2).getList().get(0).getmHeat());
            // Tags arrive as a JSON-like array string. For ["a","b"], the brackets and quotes are
            // stripped to give a,b, and the first tag "a" is shown. For "," split returns an empty
            // array, so tage stays "".
            String[] tags = resultData.getData().get(2).getList().get(0).getmTags().replace("[", "").replace("]", "").replace("\"", "").split(",");
            String tage = "";
            if (tags.length > 0) {
                tage = tags[0];
            }
            headerViewHolder.textClassify.setText(tage);
            headerViewHolder.txtNovelIntroduce.setText(resultData.getData().get(2).getList().get(0).getmJieshao());
            headerViewHolder.recyclerviewMore.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.recyclerviewMore.setNestedScrollingEnabled(false);
            // Tapping the large card is handled in onClick, which opens item 0 of entry 2.
            headerViewHolder.layoutContentTop.setOnClickListener(this);
            List<CaricatureData> newList = new ArrayList<>();
            // The small grid shows items 1 to 4 after the big card. With 7 items, subList(1, 5)
            // gives indices 1 to 4. With 3 items, subList(1, 3) gives 1 and 2. With a single item
            // the grid is empty.
            if (resultData.getData().get(2).getList().size() >= 5) {
                newList.addAll(resultData.getData().get(2).getList().subList(1, 5));
            } else {
                newList.addAll(resultData.getData().get(2).getList().subList(1, resultData.getData().get(2).getList().size()));
            }

            // This reassigns mReferenceAdapter, so the field now refers to this grid's adapter.
            // Entry 0's adapter stays attached to its own RecyclerView.
            mReferenceAdapter = new MReferenceAdapter(getContext(), newList, resultData.getData().get(2).isLoad());
            headerViewHolder.recyclerviewMore.setAdapter(mReferenceAdapter);
            replaceItemClick(headerViewHolder.recyclerviewMore, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // The offset of one undoes the slice: tapping the first grid cell opens list
                    // index 1, because index 0 is the big card.
                    intentComicDetails(resultData.getData().get(2).getList().get(position + 1).getId());
                }
            });
        } else {
            headerViewHolder.txtSm.setVisibility(View.GONE);
            headerViewHolder.latoutTitle3.setVisibility(View.GONE);
            headerViewHolder.layoutContentTop.setVisibility(View.GONE);
        }

        //数据5
        if (resultData.getData().size() >= 4 && !resultData.getData().get(3).getList().isEmpty()) {
            headerViewHolder.layoutLin5.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle5.setVisibility(View.VISIBLE);
            headerViewHolder.lsyoutOne.setVisibility(View.VISIBLE);
            // Item 0 of entry 3 fills the highlighted row above the grid, named and tagged with
            // the same first-tag rule as the big card.
            headerViewHolder.oneNmae.setText(resultData.getData().get(3).getList().get(0).getmName());
            String[] tags = resultData.getData().get(3).getList().get(0).getmTags().replace("[", "").replace("]", "").replace("\"", "").split(",");
            String tage = "";
            if (tags.length > 0) {
                tage = tags[0];
            }
            headerViewHolder.oneSm.setText(tage);
            headerViewHolder.mhotTitle.setText(resultData.getData().get(3).getName());
            // Tapping the highlighted row opens item 0 of entry 3.
            headerViewHolder.lsyoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intentComicDetails(resultData.getData().get(3).getList().get(0).getId());
                }
            });
            // Same deferred loading as the section 2 cover; the scroll listener loads it once,
            // guarded by loadHotImage.
            if (resultData.getData().get(3).isLoad()) {
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_fail).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(resultData.getData().get(3).getList().get(0).getBanner()).apply(options).thumbnail(0.5f).into(headerViewHolder.oneImage);
            } else {
                headerViewHolder.oneImage.setImageResource(R.mipmap.icon_fail);
            }
            headerViewHolder.mHotRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.mHotRecyclerView.setNestedScrollingEnabled(false);
            // The same 1-to-4 slice as the big card grid, so the highlighted item is not repeated
            // below it.
            if (resultData.getData().get(3).getList().size() >= 5) {
                mHotAdapter = new MHotAdapter(getContext(), resultData.getData().get(3).getList().subList(1, 5), resultData.getData().get(3).isLoad());
            } else {
                mHotAdapter = new MHotAdapter(getContext(), resultData.getData().get(3).getList().subList(1, resultData.getData().get(3).getList().size()), resultData.getData().get(3).isLoad());
            }

            headerViewHolder.mHotRecyclerView.setAdapter(mHotAdapter);
            replaceItemClick(headerViewHolder.mHotRecyclerView, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Shifted by one for the same reason as the big card grid: grid position 0 is
                    // list index 1.
                    intentComicDetails(resultData.getData().get(3).getList().get(position + 1).getId());
                }
            });
        } else {
            headerViewHolder.latoutTitle5.setVisibility(View.GONE);
            headerViewHolder.lsyoutOne.setVisibility(View.GONE);
        }

        //数据6
        if (resultData.getData().size() >= 5) {
            headerViewHolder.layoutLin6.setVisibility(View.VISIBLE);
            headerViewHolder.latoutTitle6.setVisibility(View.VISIBLE);
            headerViewHolder.weekTitle.setText(resultData.getData().get(4).getName());
            headerViewHolder.weekRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            headerViewHolder.weekRecyclerView.setNestedScrollingEnabled(false);
            mWeekAdapter = new MWeekAdapter(getActivity(), resultData.getData().get(4).getList(), resultData.getData().get(4).isLoad());
            headerViewHolder.weekRecyclerView.setAdapter(mWeekAdapter);
            replaceItemClick(headerViewHolder.weekRecyclerView, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intentComicDetails(resultData.getData().get(4).getList().get(position).getId());
                }
            });
        } else {
            headerViewHolder.latoutTitle6.setVisibility(View.GONE);
        }
    }

    /**
     * 响应点击事件
     */
    @Override
    public void onClick(View view) {
        // Dispatches every header click registered with this fragment by view id. The "more" ids
        // map to data indexes: txt_more to 0, txt_more2 to 1, txt_more3 to 2, txt_more5 to 3 and
        // txt_more6 to 4.
        switch (view.getId()) {
            case R.id.new_layout://直接拿着充值的按钮

                // Recharging needs a logged-in user, otherwise the login screen opens instead.
                if (AppConfig.isLogin) {
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rankings_layout://跳转到排行榜的界面上

                Intent rankIntent = new Intent(getActivity(), RankingActivity.class);
                // Rankings, hot comments and classification each receive the same showType string.
                rankIntent.putExtra("showType", "10");
                startActivity(rankIntent);
                break;

            case R.id.buzz_layout://跳转到热评的界面上

                Intent buzzIntent = new Intent(getActivity(), HeatCommentActivity.class);
                buzzIntent.putExtra("showType", "10");
                startActivity(buzzIntent);
                break;

            case R.id.classification_layout://跳转到分类的界面上

                Intent classifyIntent = new Intent(getActivity(), ClassificationActivity.class);
                classifyIntent.putExtra("showType", "10");
                startActivity(classifyIntent);
                break;

            case R.id.xiaoshuo_layout://跳转到小说的界面上

                Intent xiaoshuoIntent = new Intent(getActivity(), FictionsActivity.class);
                startActivity(xiaoshuoIntent);
                break;

            case R.id.manhua_layout://跳转到漫画的界面上

                Intent manhuaIntent = new Intent(getActivity(), CaricatureActivity.class);
                startActivity(manhuaIntent);

                break;
            case R.id.txt_more5:
                // txt_more5 belongs to the hot section, which is data index 3; the layout
                // numbering and the data index differ.
                classIntent(resultData.getData().get(3).getName(), 3);
                break;
            case R.id.layout_content_top://跳转到介绍界面

                // The big card always stands for item 0 of entry 2, matching what viewData
                // displays on it.
                intentComicDetails(resultData.getData().get(2).getList().get(0).getId());
                break;
            case R.id.txt_more:
                classIntent(resultData.getData().get(0).getName(), 0);
                break;
            case R.id.txt_more2:
                classIntent(resultData.getData().get(1).getName(), 1);
                break;
            case R.id.txt_more6:
                classIntent(resultData.getData().get(4).getName(), 4);
                break;
            case R.id.txt_more3:
                classIntent(resultData.getData().get(2).getName(), 2);
                break;
            case R.id.layout_no_find:
                // Retrying runs the whole load again: a new dialog, a new presenter and fresh
                // requests. When viewData is called again, it rebuilds adapters and swaps in new
                // item listeners.
                this.initData();
                break;
            default:
                break;
        }
    }

    /**
     * 更多操作
     */
    private void classIntent(String title, int type) {
        // Opens the category list with a fixed TYPE of "COMIC", the section title and the data
        // index as a string. For example, txt_more6 sends the name of entry 4 and TYPEs "4".
        Intent cateIntent = new Intent(getActivity(), CategoryActivity.class);
        cateIntent.putExtra("TYPE", "COMIC");
        cateIntent.putExtra("TITLE", title);
        cateIntent.putExtra("TYPEs", String.valueOf(type));
        startActivity(cateIntent);
    }

    /**
     * 跳转到详情界面
     */
    private void intentComicDetails(String id) {
        // The extra key is spelled "wrokId" as it stands; the details screen must read the same
        // key.
        Intent intent = new Intent(getActivity(), ComicDetailsActivity.class);
        intent.putExtra("wrokId", id);
        startActivity(intent);
    }

    private void replaceItemClick(RecyclerView view, RecyclerView.OnItemTouchListener listener) {
        // Map.put returns the listener previously stored for this view, which is detached before
        // the new one is added. This keeps at most one listener per RecyclerView from this path.
        RecyclerView.OnItemTouchListener old = itemClickListeners.put(view, listener);
        if (old != null) {
            view.removeOnItemTouchListener(old);
        }
        view.addOnItemTouchListener(listener);
    }

    /**
     * Position 0 leads to recharge, or to login when the user is not logged in; positions 1 and 2
     * open the details screen with fixed ids; any other position does nothing.
     */
    private void intentComicDetail(int postion) {
        if (postion == 0) {
            if (!AppConfig.isLogin) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                startActivity(intent);
            }

        } else if (postion == 1) {
            Intent intent = new Intent(getActivity(), ComicDetailsActivity.class);
            intent.putExtra("wrokId", "31");
            startActivity(intent);
        } else if (postion == 2) {
            Intent intent = new Intent(getActivity(), ComicDetailsActivity.class);
            intent.putExtra("wrokId", "27");
            startActivity(intent);
        }
    }

    /**
     * 更多数据初始化
     */
    private void initMore() {
        // All five "more" buttons start hidden, but their click listeners are attached now, so
        // they work as soon as something makes them visible.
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

    /**
     * 初始化数据
     */
    private void initRecyclerView() {
        // The list adapter is built from a new IndexResultData; the visible home content comes
        // from the header view added to it below.
        IndexResultData indexResultData = new IndexResultData();
        IndexAdapter indexAdapter = new IndexAdapter(getActivity(), indexResultData.getData());
        bookcaseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        bookcaseRecycler.setAdapter(indexAdapter);
        // Inflated without a parent, so the header's root layout params are not resolved against a
        // container here.
        headVeiw = getActivity().getLayoutInflater().inflate(R.layout.lauout_caricature_heads, null, false);
        // Binding happens here, so headerViewHolder is non-null for every later callback and click
        // handler.
        headerViewHolder = new HeaderViewHolder(headVeiw);
        indexAdapter.addHeaderView(headVeiw);
        // One Rect is reused by every visibility check; getLocalVisibleRect overwrites it and
        // returns true when any part of the view is on screen.
        final Rect rect = new Rect();
        // Runs on each scroll state change (drag, settle, idle). Each block fires once per section
        // because it flips a flag before doing its work.
        bookcaseRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The flag is set to true before the adapter is rebuilt, so the new adapter
                // receives true and later scroll events skip this block.
                if (headerViewHolder.todyRecyclerView.getLocalVisibleRect(rect) && !resultData.getData().get(1).isLoad()) {
                    resultData.getData().get(1).setLoad(true);
                    mTodayAdapter = new MTodayAdapter(getActivity(), resultData.getData().get(1).getList(), resultData.getData().get(1).isLoad());
                    headerViewHolder.todyRecyclerView.setAdapter(mTodayAdapter);
                }
                // loadImage is separate from entry 2's isLoad. The cover is fetched the first time
                // the image is seen, even if viewData already loaded it, and never again
                // afterwards.
                if (headerViewHolder.imageNovel.getLocalVisibleRect(rect) && loadImage) {
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_fail_vertical).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(getActivity()).load(resultData.getData().get(2).getList().get(0).getmThumb()).apply(options).thumbnail(0.5f).into(headerViewHolder.imageNovel);
                    loadImage = false;
                }
                // Rebuilds the big card grid with the same 1-to-4 slice as viewData, now in loaded
                // mode.
                if (headerViewHolder.recyclerviewMore.getLocalVisibleRect(rect) && !resultData.getData().get(2).isLoad()) {
                    resultData.getData().get(2).setLoad(true);
                    List<CaricatureData> newList = new ArrayList<>();
                    if (resultData.getData().get(2).getList().size() >= 5) {
                        newList.addAll(resultData.getData().get(2).getList().subList(1, 5));
                    } else {
                        newList.addAll(resultData.getData().get(2).getList().subList(1, resultData.getData().get(2).getList().size()));
                    }
                    mReferenceAdapter = new MReferenceAdapter(getContext(), newList, resultData.getData().get(2).isLoad());
                    headerViewHolder.recyclerviewMore.setAdapter(mReferenceAdapter);
                }
                // loadHotImage is a one-time guard for the hot row image, in the same way as
                // loadImage.
                if (headerViewHolder.lsyoutOne.getLocalVisibleRect(rect) && loadHotImage) {
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_fail).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(getActivity()).load(resultData.getData().get(3).getList().get(0).getBanner()).apply(options).thumbnail(0.5f).into(headerViewHolder.oneImage);
                    loadHotImage = false;
                }
                // The hot grid is rebuilt the same way, once, when it first scrolls into view.
                if (headerViewHolder.mHotRecyclerView.getLocalVisibleRect(rect) && !resultData.getData().get(3).isLoad()) {
                    resultData.getData().get(3).setLoad(true);
                    if (resultData.getData().get(3).getList().size() >= 5) {
                        mHotAdapter = new MHotAdapter(getContext(), resultData.getData().get(3).getList().subList(1, 5), resultData.getData().get(3).isLoad());
                    } else {
                        mHotAdapter = new MHotAdapter(getContext(), resultData.getData().get(3).getList().subList(1, resultData.getData().get(3).getList().size()), resultData.getData().get(3).isLoad());
                    }
                    headerViewHolder.mHotRecyclerView.setAdapter(mHotAdapter);
                }
                // The week grid is switched to loaded mode the first time it becomes visible.
                if (headerViewHolder.weekRecyclerView.getLocalVisibleRect(rect) && !resultData.getData().get(4).isLoad()) {
                    resultData.getData().get(4).setLoad(true);
                    mWeekAdapter = new MWeekAdapter(getActivity(), resultData.getData().get(4).getList(), resultData.getData().get(4).isLoad());
                    headerViewHolder.weekRecyclerView.setAdapter(mWeekAdapter);
                }
            }
        });
        // The six shortcut layouts all route to onClick, which picks the destination by view id.
        headerViewHolder.newLayout.setOnClickListener(this);
        headerViewHolder.buzzLayout.setOnClickListener(this);
        headerViewHolder.rankingsLayout.setOnClickListener(this);
        headerViewHolder.classLayout.setOnClickListener(this);
        headerViewHolder.manhuaLayout.setOnClickListener(this);
        headerViewHolder.xiaoshuoLayout.setOnClickListener(this);
        // Makes the error panel a retry button.
        noFind.setOnClickListener(this);
    }

    /**
     * 懒加载
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play is resumed only when the header exists; before onFirstInit the holder is still
        // null.
        if (headerViewHolder != null) {
            headerViewHolder.banner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startAutoPlay in onResume, so the slide timer does not run while the fragment
        // is paused.
        headerViewHolder.banner.stopAutoPlay();//停掉定时任务
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the fragment's references are dropped; the adapters remain attached to their
        // RecyclerViews until viewData or the scroll listener installs new ones.
        mReferenceAdapter = null;
        mTodayAdapter = null;
        mHotAdapter = null;
        mWeekAdapter = null;
    }

    /**
     * 帮助类
     */
    class HeaderViewHolder {

        //轮播
        @BindView(R.id.banner)
        Banner banner;

        //图片搜索
        @BindView(R.id.image_search)
        ImageView imageSearch;

        //图片签到
        @BindView(R.id.image_signed)
        ImageView imageSigned;

        //新增布局
        @BindView(R.id.new_layout)
        LinearLayout newLayout;

        //排行榜
        @BindView(R.id.rankings_layout)
        LinearLayout rankingsLayout;
        //热评布局
        @BindView(R.id.buzz_layout)
        LinearLayout buzzLayout;

        //分类布局
        @BindView(R.id.classification_layout)
        LinearLayout classLayout;

        //漫画布局
        @BindView(R.id.manhua_layout)
        LinearLayout manhuaLayout;
        //小说布局
        @BindView(R.id.xiaoshuo_layout)
        LinearLayout xiaoshuoLayout;

        //布局
        @BindView(R.id.layout_title)
        RelativeLayout latoutTitle;
        //热评标题
        @BindView(R.id.reference_item_title)
        TextView referenceTitle;
        //热评详情
        @BindView(R.id.reference_item_recycler)
        RecyclerView referenceRecyclerView;

        //布局2
        @BindView(R.id.layout_title2)
        RelativeLayout latoutTitle2;
        //今日更新标题
        @BindView(R.id.tody_item_title)
        TextView todyTitle;

        //今日更新详情
        @BindView(R.id.tody_item_recycler)
        RecyclerView todyRecyclerView;

        //布局3
        @BindView(R.id.layout_title3)
        RelativeLayout latoutTitle3;
        //布局内的线
        @BindView(R.id.txt_sm)
        TextView txtSm;
        //内容布局
        @BindView(R.id.layout_content_top)
        RelativeLayout layoutContentTop;
        //标题
        @BindView(R.id.txt_title)
        TextView txtTitle;
        //小说名称
        @BindView(R.id.txt_novel_name)
        TextView txtNovelName;
        //小说作者
        @BindView(R.id.txt_author)
        TextView txtAuthor;
        //魅力值
        @BindView(R.id.text_charm)
        TextView textCharm;
        //分类
        @BindView(R.id.text_classify)
        TextView textClassify;
        //小说介绍
        @BindView(R.id.txt_novel_introduce)
        TextView txtNovelIntroduce;
        //热评详情
        @BindView(R.id.recyclerview_more)
        RecyclerView recyclerviewMore;
        //小说图片
        @BindView(R.id.image_novel)
        ImageView imageNovel;

        //布局6
        @BindView(R.id.layout_title6)
        RelativeLayout latoutTitle6;
        //周排行
        @BindView(R.id.week_item_title)
        TextView weekTitle;
        //周排行的图片
        @BindView(R.id.week_item_recycler)
        RecyclerView weekRecyclerView;

        //热门总榜图片
        @BindView(R.id.recycler_mhot)
        RecyclerView mHotRecyclerView;

        //热门总覅单第一个
        @BindView(R.id.image_one)
        ImageView oneImage;
        //热门第一个名称
        @BindView(R.id.txt_one_name)
        TextView oneNmae;
        //热门第一个的简介
        @BindView(R.id.txt_one_sm)
        TextView oneSm;
        //热门布局
        @BindView(R.id.layout_one)
        LinearLayout lsyoutOne;

        //布局5
        @BindView(R.id.layout_title5)
        RelativeLayout latoutTitle5;
        //热门总榜标题
        @BindView(R.id.mhot_title)
        TextView mhotTitle;

        //新增布局
        @BindView(R.id.layout_lin)
        LinearLayout layoutLin;

        /**
         * Wrapper for entry 1; viewData makes it visible when a second entry exists.
         */
        @BindView(R.id.layout_lin2)
        LinearLayout layoutLin2;

        /**
         * Wrapper for the big card section, entry 2.
         */
        @BindView(R.id.layout_lin3)
        LinearLayout layoutLin3;

        /**
         * Wrapper for the hot section, entry 3.
         */
        @BindView(R.id.layout_lin5)
        LinearLayout layoutLin5;

        /**
         * Wrapper for the week section, entry 4.
         */
        @BindView(R.id.layout_lin6)
        LinearLayout layoutLin6;

        //页面更多按钮
        @BindView(R.id.txt_more)
        TextView txtMore;
        /**
         * txt_more2 to txt_more6 follow the same layout numbering as the wrappers above, not the
         * data indexes they open.
         */
        @BindView(R.id.txt_more2)
        TextView txtMore2;
        @BindView(R.id.txt_more3)
        TextView txtMore3;
        @BindView(R.id.txt_more5)
        TextView txtMore5;
        @BindView(R.id.txt_more6)
        TextView txtMore6;

        //主布局
        @BindView(R.id.layout_a)
        LinearLayout layout;

        HeaderViewHolder(View headerRootView) {
            ButterKnife.bind(this, headerRootView);
        }
    }
}
