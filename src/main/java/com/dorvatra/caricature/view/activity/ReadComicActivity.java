/*
 * Shows a comic as one vertical, zoomable list of page images that grows one chapter at a time.
 * The intent supplies the starting chapter and work id, and the presenter fetches that chapter.
 * Replies come back through setComic, which appends or prepends that chapter's pages, or a single
 * pay page, to comicItemData and hands the list to the adapter. When scrolling stops at the bottom
 * or top, the next or previous chapter is requested, but only while isLoading is false and isPay
 * is true. A battery receiver and a network label fill the status area; onDestroy unregisters the
 * receiver and clears the image cache.
 */
package com.dorvatra.caricature.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ReadComicAdapter;
import com.dorvatra.caricature.controller.utils.ButtonUtils;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.customview.zoomablerecyclerview.ZoomableRecyclerView;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.ComicData;
import com.dorvatra.factory.entity.ComicItemData;
import com.dorvatra.factory.iview.activity.IReadComicActivity;
import com.dorvatra.factory.presenter.activity.ReadComicPresenter;
import com.dorvatra.utils.NetUtils;
import com.dorvatra.utils.StringUtils;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ReadComicActivity extends BaseActivity implements DiscreteSeekBar.OnProgressChangeListener,IReadComicActivity{

    @BindView(R.id.recycler_comic)
    ZoomableRecyclerView recyclerComic;
    @BindView(R.id.txt_chapter_title)
    TextView txtChapterTitle;
    @BindView(R.id.txt_chapter_page)
    TextView txtChapterPage;
    @BindView(R.id.txt_net)
    TextView txtNet;
    @BindView(R.id.pgb_battery)
    ProgressBar pgbBattery;

    /**
     * Kept so getNext and getPrev can map the first visible position to the chapter order stamped
     * on that page.
     */
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.discrete_seek_bar)
    DiscreteSeekBar discreteSeekBar;
    GlideCatchUtil catchUtil;
    //章节
    public static final String ORDER = "order";
    //作品Id
    public static final String WORKID = "workId";
    @BindView(R.id.fl_progress_layout)
    FrameLayout flProgressLayout;

    private ReadComicPresenter comicPresenter;
    private ComicData comicData;
    private List<ComicItemData> comicItemData = new ArrayList<>();
    /**
     * Seek bar position and range, applied only in showControl.
     */
    protected int progress = 1;
    protected int max = 0;
    private boolean isShow = false;
    private ReadComicAdapter readComicAdapter;
    /**
     * Starting chapter from the intent, as a string; it is never reassigned. The scroll listener
     * parses it with Integer.valueOf, so a missing or non-numeric extra would throw there.
     */
    private String order;
    /**
     * Sent with payRead; starts as "Y" and is changed by the auto-buy checkbox.
     */
    private String autoPay = "Y";
    private String workId, sId;
    //记录当前的滑动方向
    private boolean isSlidingToLast = true;
    //记录是否付费的标记位
    private boolean isPay = true;
    //记录当前是否在请求网络
    private boolean isLoading = false;
    /**
     * Milliseconds compared against lastClickTime in initRecyclerView.
     */
    public final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    protected void initWidows() {
        super.initWidows();
        //全屏，隐藏状态栏
        transparencyBar();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_read_comic;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Any of these extras is null if the caller did not put it in the intent.
        order = getIntent().getStringExtra(ORDER);
        workId = getIntent().getStringExtra(WORKID);
        sId = getIntent().getStringExtra("comicId");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        catchUtil = GlideCatchUtil.getInstance();
        initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // This activity is passed in as the view the presenter reports to, through the
        // IReadComicActivity callbacks below.
        comicPresenter = new ReadComicPresenter(this);
        //请求网络数据
        comicPresenter.getData(order, workId, AppConfig.nextRead);
    }

    private void initView() {
        initRecyclerView();
        initSeekBar();
        //判断是否是wifi
        txtNet.setText(NetUtils.isWifi(this) ? "WIFI" : "MOBILE");
        //注册一个广播事件监听电池状态
        registerBatteryReceiver();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerComic.setLayoutManager(linearLayoutManager);
        /**
         * 定义缓存数据到列表中默认是2。如果用户滚动这个缓存项目直接进入重用池子中，这更适合动画和可预测性的动画
        */
        recyclerComic.setItemViewCacheSize(2);
        long curTime = Calendar.getInstance().getTimeInMillis();
        // lastClickTime starts at 0, so on the first call the elapsed time is far above 1000 ms
        // and the else branch installs the listeners and adapter.
        if (curTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            lastClickTime = curTime;
        } else {
            // Routes taps on item child views here, dispatched by view id.
            recyclerComic.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.isauto:
                            CheckBox checkAuto = (CheckBox) view;//自动购买
                            // Checked sets "N", unchecked sets "Y"; the value is read only when
                            // txt_pay is tapped.
                            if (checkAuto.isChecked()) {
                                autoPay = "N";
                            } else {
                                autoPay = "Y";
                            }
                            break;
                        case R.id.txt_pay:
                            // ButtonUtils throttles repeated taps on this id, so a fast second tap
                            // shows a toast instead of paying twice. comicData is the last chapter
                            // reply, so the locked chapter's order and price are sent.
                            if (!ButtonUtils.isFastDoubleClick(R.id.txt_pay)) {
                                //付费阅读
                                comicPresenter.payRead(workId, comicData.getOrder(), autoPay, comicData.getPrice());
                            } else {
                                ToastUtil.customToastView("操作频繁，请稍后……");
                            }
                            break;
                        case R.id.txt_goto_pay:
                            //跳到充值
                            startActivity(new Intent(ReadComicActivity.this, RechargeActivity.class));
                            // The reader closes after opening recharge, so it must be reopened to
                            // continue.
                            finish();
                            break;
                    }
                }
            });
            recyclerComic.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Edges are checked only once scrolling settles. canScrollVertically(1) false
                    // means the bottom, and -1 false means the top. isSlidingToLast says which way
                    // the user last moved.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 停止滚动时判断是否已滑到底部或顶部
                        if (!recyclerComic.canScrollVertically(1)
                                && isSlidingToLast && isPay && !isLoading) {
                            getNext();//请求下一话
                        } else if (!recyclerComic.canScrollVertically(-1)
                                && !isSlidingToLast && isPay && !isLoading) {
                            // This compares the starting chapter from the intent. At chapter 1 a
                            // toast is shown instead of requesting chapter 0.
                            if (Integer.valueOf(order) > 1) {
                                getPrev();//请求上一话
                            } else {
                                ToastUtil.customToastView("已经是第一话了");
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //获取第一个可见的ItemPosition 也就是当前页
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when nothing is visible, so this
                    // lookup expects a non-empty list. The header uses the chapter name, page
                    // order and page count that setComic stamped on each page.
                    txtChapterTitle.setText(comicItemData.get(firstVisiblePosition).getName());
                    txtChapterPage.setText(StringUtils.getProgress(comicItemData.get(firstVisiblePosition).getPageOrder(), comicItemData.get(firstVisiblePosition).getSize()));
                    // A dy of 0 also sets isSlidingToLast to false.
                    if (dy > 0) {//向下滚动
                        isSlidingToLast = true;
                    } else {//向上滚动
                        isSlidingToLast = false;
                    }
                }
            });
            // setComic may replace the comicItemData reference, so it passes the current list to
            // the adapter through setNewData.
            readComicAdapter = new ReadComicAdapter(this, comicItemData);
            recyclerComic.setAdapter(readComicAdapter);
        }
    }

    private void initSeekBar() {
        discreteSeekBar.setOnProgressChangeListener(this);
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * 设置电池状态广播
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // The bar shows level out of scale, so level 45 with scale 100 fills it to 45%.
                // The defaults 0 and 100 apply when the extras are absent.
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                pgbBattery.setMax(scale);
                pgbBattery.setProgress(level);
            }
        }
    };

    /**
     * 注册电池状态广播接收者
     */
    private void registerBatteryReceiver() {
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering also delivers the current
        // level at once. This registration must be paired with the unregister in onDestroy.
        registerReceiver(batteryReceiver, batteryFilter);
    }

    /**
     * 隐藏控制
     */
    private void hideControl() {
        isShow = false;
        // isShow is cleared even when the panel is already hidden; the animation runs only if it
        // is on screen.
        if (flProgressLayout.isShown()) {
            Animation bUpAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            bUpAction.setDuration(300);
            Animation bDownAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            bDownAction.setDuration(300);
            // Slides the panel down by its own height, then leaves it invisible.
            flProgressLayout.startAnimation(bDownAction);
            flProgressLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 展示控制
     */
    private void showControl() {
        isShow = true;
        Animation upAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);//从自己高度的1.0f到0f
        upAction.setDuration(300);
        Animation downAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);//从负的自己高度的-1f到0f
        downAction.setDuration(300);

        // When the range has changed, the bar is first set to the new max, then moved to progress.
        // For example, max 20 and progress 5 ends at 5.
        if (discreteSeekBar.getMax() != max) {
            discreteSeekBar.setMax(max);
            discreteSeekBar.setProgress(max);
        }
        discreteSeekBar.setProgress(progress);
        flProgressLayout.startAnimation(upAction);
        flProgressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 获取下一话数据
     */
    private void getNext() {
        // The next chapter is the first visible page's order plus one, so a page in chapter 7
        // requests "8" with nextRead.
        if (!comicItemData.isEmpty()) {
            //获取第一个可见项所属的章节
            int firstVisiblePosition = comicItemData.get(linearLayoutManager.findFirstVisibleItemPosition()).getOrder();
            comicPresenter.getData(String.valueOf(firstVisiblePosition + 1), workId, AppConfig.nextRead);
            // Cleared in setComic, netError or showMsg; until then no further edge loads start
            // from scrolling.
            isLoading = true;
        }
    }

    /**
     * 获取上一话数据
     */
    private void getPrev() {
        //获取第一个可见项所属的章节
        int firstVisiblePosition = comicItemData.get(linearLayoutManager.findFirstVisibleItemPosition()).getOrder();
        // There is no empty check here, so the list must hold a page. Order 0 is skipped, and
        // chapter 5 requests "4" with upRead.
        if (firstVisiblePosition != 0) {
            comicPresenter.getData(String.valueOf(firstVisiblePosition - 1), workId, AppConfig.upRead);
            isLoading = true;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered once in initView.
        unregisterReceiver(batteryReceiver);
        //清除图片磁盘缓存
        catchUtil.clearImageAllCache(this);
    }

    private void transparencyBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    public void netError() {
        ToastUtil.customToastView("网络错误");
        // Clearing isLoading lets the next idle scroll at an edge retry.
        isLoading = false;
    }

    @Override
    public void setComic(ComicData comicData, String type) {
        // Kept because payRead, loadNext and loadPrev all read the latest reply.
        this.comicData = comicData;
        isLoading = false;
        // A null url list marks a locked chapter. A blank page carrying only price and gold is
        // added at the end for a forward read, or at the start otherwise. isPay false then stops
        // edge loading until a payment reply arrives.
        if (comicData.getUrl() == null) {//需要付费阅读
            isPay = false;
            if (type.equals(AppConfig.nextRead)) {//下一页
                ComicItemData payPage = new ComicItemData();
                payPage.setPrice(comicData.getPrice());
                payPage.setGold(comicData.getGold());
                comicItemData.add(payPage);
            } else {//上一页
                // The pay page is prepended by building a new list and swapping the reference.
                List<ComicItemData> merged = new ArrayList<>();
                ComicItemData payPage = new ComicItemData();
                payPage.setPrice(comicData.getPrice());
                payPage.setGold(comicData.getGold());
                merged.add(payPage);
                merged.addAll(comicItemData);
                comicItemData = merged;
            }
        } else {
            // Stamps every page with the chapter name, page count and chapter order, which the
            // header and getNext/getPrev read.
            for (int i = 0; i < comicData.getUrl().size(); i++) {
                comicData.getUrl().get(i).setName(comicData.getName());
                comicData.getUrl().get(i).setSize(comicData.getUrl().size());
                comicData.getUrl().get(i).setOrder(comicData.getOrder());
            }
            txtChapterTitle.setText(comicData.getName());
            // Any type other than nextRead or upRead counts as a successful single payment. The
            // pay page at the end or the start is replaced by the chapter's pages, chosen by the
            // last scroll direction.
            if (type.equals(AppConfig.nextRead)) {
                loadNext();
            } else if (type.equals(AppConfig.upRead)) {
                loadPrev();
            } else {
                //单页付费成功
                if (isSlidingToLast) {//下一页
                    comicItemData.remove(comicItemData.size() - 1);
                    loadNext();
                } else {//上一页
                    comicItemData.remove(0);
                    loadPrev();
                }
                isPay = true;
            }
        }
        // Passes the current list object, which loadPrev or the prepend branch may have replaced.
        readComicAdapter.setNewData(comicItemData);
    }

    /**
     * 加载下一页
     */
    private void loadNext() {
        comicItemData.addAll(comicData.getUrl());
    }

    /**
     * 加载上一页
     */
    private void loadPrev() {
        List<ComicItemData> merged = new ArrayList<>();
        merged.addAll(comicData.getUrl());
        merged.addAll(comicItemData);
        comicItemData = merged;
        // Scrolling to the number of new pages keeps the previous first page on screen. For
        // example, 12 new pages put the old page 0 at position 12.
        recyclerComic.scrollToPosition(comicData.getUrl().size());//跳转到原先阅读的位置
    }

    @Override
    public void intentLogin() {
        // Login opens on top of the reader, which stays open.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
        // Clears isLoading, as netError does, so loading can be retried.
        isLoading = false;
    }
}
