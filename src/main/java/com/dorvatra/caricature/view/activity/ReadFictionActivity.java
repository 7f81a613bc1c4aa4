/*
 * Shows the chapters of a text work in a vertical RecyclerView and extends the list in either
 * direction when the reader stops scrolling at an edge. It asks ReadPresenter for chapters by
 * numeric cid and gets them back in setData, while paid chapters go through payRead, getOid and
 * getPrice using the shared position field. A tap on a row opens a top popup and a bottom popup
 * together, and each closes the other when dismissed. The bottom popup changes font size,
 * brightness, background, night mode and auto brightness, saving each change through DbManager.
 * initArgs must run before initWidget, because initView and initTopPop read chapterData, and
 * initSetting must run before the other setup steps that read settingData.
 */
package com.dorvatra.caricature.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.ReadAdapter;
import com.dorvatra.caricature.controller.utils.ButtonUtils;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.caricature.view.widget.ClockText;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.db.DbManager;
import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.ReadSettingData;
import com.dorvatra.factory.iview.activity.IReadActivity;
import com.dorvatra.factory.presenter.activity.ReadPresenter;
import com.dorvatra.utils.log.LogUtils;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说阅读页面
 */

public class ReadFictionActivity extends BaseActivity implements IReadActivity, View.OnClickListener {
    /**
     * Tag passed to LogUtils for this screen's debug output.
     */
    private static final String TAG = ReadFictionActivity.class.getSimpleName();
    @BindView(R.id.recycler_read)
    RecyclerView recyclerRead;
    @BindView(R.id.menu)
    LinearLayout layoutMenu;
    /**
     * Created in initView over the same list object that listData points to, so each insert into
     * listData in setData must be followed by a matching notify call on this adapter.
     */
    ReadAdapter readAdapter;
    @BindColor(R.color.color_white)
    int white;
    @BindColor(R.color.color_main_back)
    int back;
    @BindView(R.id.txt_fname)
    TextView txtFname;

    @BindView(R.id.pgb_battery)
    ProgressBar pgbBattery;

    @BindView(R.id.clock)
    ClockText txtClock;

    private TextView txt_minus;
    private TextView txt_add;
    private TextView txt_size;

    @BindView(R.id.dl_info)
    RelativeLayout layoutTitle;

    private SeekBar seekBar;
    private TextView txtRed;
    private TextView txtGreen;
    private TextView txtYellow;
    private TextView txtBlack;

    private ImageView imageAuto;
    private ImageView imageNight;
    @BindDrawable(R.drawable.bg_white)
    Drawable bgRead;
    @BindDrawable(R.drawable.bg_white1)
    Drawable bgRead1;
    @BindDrawable(R.drawable.bg_grey)
    Drawable bgGreen;
    @BindDrawable(R.drawable.bg_grey1)
    Drawable bgGreen1;
    @BindDrawable(R.drawable.bg_read)
    Drawable bgYellow;
    @BindDrawable(R.drawable.bg_read1)
    Drawable bgYellow1;
    @BindDrawable(R.drawable.bg_blue)
    Drawable bgBlack;
    @BindDrawable(R.drawable.bg_blue1)
    Drawable bgBlack1;

    @BindView(R.id.layout_content)
    LinearLayout layoutContext;

    private ImageView txt_ml;
    private ImageView txt_cz;
    ChapterData chapterData;
    /**
     * Replaced in initView by the list handed to the adapter. From then on, listData and the
     * adapter share one list, and row indexes here match adapter positions.
     */
    private List<ChapterData> listData = new ArrayList<>();
    private ReadPresenter readPresenter;
    /**
     * False blocks the scroll listener from starting another load. initArgs sets it true only when
     * the opened chapter has non-null, non-empty content.
     */
    private boolean isShow = true;
    private View bottomView;
    private View topView;
    private TextView txtName;
    private ImageView imageBack;
    private PopupWindow tPopupWindow;
    private PopupWindow mPopupWindow;
    /**
     * Changed only in initArgs and setData. Requests ask for this value plus one, or
     * firstLoadedCid minus one.
     */
    private int lastLoadedCid;
    private int firstLoadedCid;
    /**
     * Sent with every payRead call. The isauto checkbox sets it to "N" when checked and back to
     * "Y" when unchecked.
     */
    private String autoPay = "Y";//自动购买(Y-是 N-否）
    private DbManager dbManager;
    private ReadSettingData settingData;
    GlideCatchUtil catchUtil;
    private List<ChapterData> list;
    private String id;
    /**
     * Index in listData of the row a pay request is about. getOid and getPrice read it, and
     * setData moves it by one whenever a chapter is inserted above.
     */
    private int position;

    /**
     * Paired with unregisterReceiver in doOnDestroy. Registering twice without unregistering would
     * leave an extra receiver attached.
     */
    private void registerBatteryReceiver() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, intentFilter);
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the bar is filled as soon as the receiver
     * is registered and is updated after that. It shows level out of scale, falling back to 0 of
     * 100 when the extras are missing. For example, level 45 with scale 100 fills the bar 45
     * percent.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                pgbBattery.setMax(scale);
                pgbBattery.setProgress(level);
            }
        }

    };

    /**
     * transparencyBar calls requestFeature, which Android accepts only before content is added to
     * the window, so this hook has to stay ahead of that step.
     */
    @Override
    protected void initWidows() {
        super.initWidows();
        transparencyBar();
        // Held for doOnDestroy, which clears the image cache through it.
        catchUtil = GlideCatchUtil.getInstance();

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_read_fiction;
    }

    /**
     * chapterData must be present after this read, because its cid is parsed as an int a few lines
     * further on. isShow ends up true only for a chapter whose content is neither null nor empty.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        try {
            chapterData = (ChapterData) getIntent().getSerializableExtra("intentRead");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept only so it can be forwarded to RechargeActivity from the recharge button.
        id = getIntent().getStringExtra("id");
        if (chapterData == null || chapterData.equals("")) {
            isShow = false;
        } else {
            if (!"".equals(chapterData.getContent()) && chapterData.getContent() != null) {
                isShow = true;

            } else {
                isShow = false;

            }

        }
        // Both counters start at the opened chapter's cid, which must parse as an int. lastLoadedCid
        // then tracks the last chapter loaded below and firstLoadedCid the earliest loaded above. For
        // example, opening cid 5, loading down twice and up once gives lastLoadedCid 7 and firstLoadedCid 4.
        lastLoadedCid = Integer.parseInt(chapterData.getCid());
        firstLoadedCid = lastLoadedCid;
        return super.initArgs(bundle);
    }

    /**
     * 根据参数判断方向添加数据
     *
     * @param Data
     * @param type 加载方向
     */
    @Override
    public void setData(ChapterData Data, String type, int position) {
        // isShow gates scroll loading. loadNextChapter and loadPreviousChapter clear it, and it turns true again here,
        // when a chapter with non-empty content arrives, or in netWorkError.
        chapterData = Data;
        // An upRead chapter goes in at index 0, which pushes every existing row down one.
        // this.position is raised to follow the same row: a pending pay on row 2 now refers to row
        // 3.
        if (type.equals(AppConfig.upRead)) {
            firstLoadedCid = firstLoadedCid - 1;
            listData.add(0, Data);
            readAdapter.notifyItemInserted(0);
            this.position++;
        } else if (type.equals(AppConfig.nextRead)) {
            // A nextRead chapter is appended, so existing indexes and position stay valid.
            lastLoadedCid = lastLoadedCid + 1;
            listData.add(Data);
            readAdapter.notifyItemInserted(listData.size() - 1);
        } else if (type.equals(AppConfig.isPayRead)) {
            // Rows inserted above since the request shift its position, so the row is found by cid.
            for (int i = 0; i < listData.size(); i++) {
                if (Data.getCid().equals(listData.get(i).getCid())) {
                    position = i;
                }
            }
            // If no cid matches, the position argument passed by the presenter is used unchanged.
            // The position parameter hides the field here, and only the writes through
            // this.position change the field.
            listData.set(position, Data);
            // Auto purchase: when the paid row has paySet "Y", every row whose isFree is "1" gets
            // its own isPayRead request with its index. this.position is left at the last such
            // row.
            if ("Y".equals(listData.get(position).getPaySet())) {
                //自动购买
                for (int i = 0; i < listData.size(); i++) {
                    if ("1".equals(listData.get(i).getIsFree())) {
                        this.position = i;
                        readPresenter.getData(AppConfig.isPayRead, Integer.parseInt(listData.get(i).getCid()), i);
                    }
                }
            }
            // A full refresh because a row was replaced, not inserted.
            readAdapter.notifyDataSetChanged();
        }
        // Only an exactly empty string turns loading off. A null content counts as non-empty here
        // and sets isShow to true.
        if ("".equals(Data.getContent())) {
            isShow = false;
        } else {
            isShow = true;
        }

    }

    @Override
    public void intentLogin() {
        // Starts the login screen on top of this one without finishing it, so the reader is still
        // there after login.
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
    }
    /**
     * 初始化控件
     */
    @Override
    protected void initWidget() {
        // initSetting comes first because initView, inittitle and initbottomPop all read
        // settingData. The presenter has to exist before any scroll or pay event can fire.
        super.initWidget();
        initSetting();
        readPresenter = new ReadPresenter(this);
        registerBatteryReceiver();
        initView();
        inittitle();
        initbottomPop();
        initTopPop();
    }

    /**
     * Colors the title strip for the saved background color, then lets night mode override it with
     * the black colors. For example, green with night set to 1 ends black. A bgColor matching none
     * of the four leaves the layout's own colors unless night is on.
     */
    private void inittitle() {
        if (settingData.getBgColor() ==AppConfig.black){
            layoutTitle.setBackgroundColor(getResources().getColor(R.color.black_bg));
            txtFname.setTextColor(getResources().getColor(R.color.black_txt));
            txtClock.setTextColor(getResources().getColor(R.color.black_txt));
        }else if (settingData.getBgColor() ==AppConfig.white) {
            layoutTitle.setBackgroundColor(getResources().getColor(R.color.read_bg));
            txtFname.setTextColor(getResources().getColor(R.color.read_txt));
            txtClock.setTextColor(getResources().getColor(R.color.read_txt));
        }else if (settingData.getBgColor() ==AppConfig.green){
            layoutTitle.setBackgroundColor(getResources().getColor(R.color.green_bg));
            txtFname.setTextColor(getResources().getColor(R.color.green_txt));

            txtClock.setTextColor(getResources().getColor(R.color.green_txt));
        }else if (settingData.getBgColor() ==AppConfig.yellow){
            layoutTitle.setBackgroundColor(getResources().getColor(R.color.yellow_bg));
            txtFname.setTextColor(getResources().getColor(R.color.yellow_txt));
            txtClock.setTextColor(getResources().getColor(R.color.yellow_txt));
        }
        if (settingData.getNight() == 1) {
            layoutTitle.setBackgroundColor(getResources().getColor(R.color.black_bg));
            txtFname.setTextColor(getResources().getColor(R.color.black_txt));
            txtClock.setTextColor(getResources().getColor(R.color.black_txt));
        }
    }

    /**
     * 初始化数据库或存储数据
     */
    private void initSetting() {
        // On first run it builds defaults: size 18, white background, night off, auto brightness
        // off, and brightness taken from the system setting on its 0 to 255 scale. If that system
        // value is missing, the progress stays at ReadSettingData's default. The defaults are
        // saved once, and later runs load the stored row.
        dbManager = new DbManager();
        if (dbManager.getSetting() == null) {
            settingData = new ReadSettingData();
            settingData.setTxtSize(18);
            settingData.setBgColor(AppConfig.white);
            //非夜间模式
            settingData.setNight(0);
            settingData.setAutoProgress(0);
            try {
                settingData.setProGress(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            dbManager.addSetting(settingData);
        } else {
            settingData = dbManager.getSetting();
        }
        // The static size is the value the minus and add buttons change and clamp. It starts from
        // the saved setting.
        AppConfig.txtSize = settingData.getTxtSize();
    }

    private void initView() {
        // Reading starts fullscreen. showPop makes the system UI visible, and dismissing the
        // bottom popup restores fullscreen.
        layoutContext.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        list = new ArrayList<>();
        list.add(chapterData);
        // listData now aliases list, which is also the adapter's data.
        listData = list;
        txtFname.setText(chapterData.getName());
        // 设置起始亮度
        setWindowBrightness(settingData.getProGress());
        recyclerRead.setLayoutManager(new LinearLayoutManager(this));
        readAdapter = new ReadAdapter(this, list);
        recyclerRead.setAdapter(readAdapter);
        // A tap on a row toggles both popups, and taps on child views inside a row handle paying,
        // the auto-pay checkbox and going to recharge.
        recyclerRead.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    tPopupWindow.dismiss();
                } else {
                    showPop(position);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_pay:
                        // Repeated taps on the pay button within the window checked by
                        // ButtonUtils, keyed by this view id, get a toast instead of a second
                        // request.
                        if (!ButtonUtils.isFastDoubleClick(R.id.txt_pay)) {
                            // Stored first so the presenter's later getOid and getPrice calls
                            // return this row's cid and price.
                            ReadFictionActivity.this.position = position;
                            readPresenter.payRead(autoPay, position);
                        } else {
                            ToastUtil.customToastView("操作频繁，请稍后……");
                        }

                        break;
                    case R.id.isauto:
                        CheckBox checkAuto = (CheckBox) view;
                        if (checkAuto.isChecked()) {
                            autoPay = "N";
                        } else {
                            autoPay = "Y";
                        }
                        break;
                    case R.id.txt_goto_pay:
                        // The reader is closed after recharge opens, so returning from recharge
                        // does not land back here.
                        startActivity(new Intent(ReadFictionActivity.this, RechargeActivity.class));
                        finish();
                        break;
                    default:
                        break;
                }
            }

        });
        // Only the idle state is handled, so loads start once the fling has stopped.
        // canScrollVertically(-1) false means the list is at its top, and canScrollVertically(1)
        // false means it is at its bottom.
        recyclerRead.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // At the top with room below, only the previous chapter is requested, or a
                    // toast is shown when firstLoadedCid is 1. When neither direction can scroll
                    // because the content fits the screen, both directions are requested.
                    if (!recyclerRead.canScrollVertically(-1) && isShow) {
                        if (!recyclerRead.canScrollVertically(1) && isShow) {
                            loadNextChapter();
                            // firstLoadedCid - 1 > 0 treats chapter ids as counting from 1, so at firstLoadedCid
                            // 1 no earlier chapter is requested.
                            if (firstLoadedCid - 1 > 0) {
                                // loadPreviousChapter does not check isShow, so it still fires even though
                                // loadNextChapter has just cleared it.
                                loadPreviousChapter();
                            }
                        } else {
                            if (firstLoadedCid - 1 > 0) {
                                loadPreviousChapter();
                            } else {
                                ToastUtil.customToastView("已经是第一页啦");
                            }
                        }

                    } else if (!recyclerRead.canScrollVertically(1) && isShow) {
                        // At the bottom, the next chapter is requested, and isShow stays false
                        // until it arrives.
                        loadNextChapter();
                        LogUtils.d(TAG,"next page");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Keeps the title strip on the name of the first visible row. For example,
                // scrolling until row 2 is at the top shows row 2's chapter name.
                super.onScrolled(recyclerView, dx, dy);
                // 获取第一个可见item 的position
                int FirstVisibleItemPosition = 0;
                // 获取当前停在第一个item 的位置
                if (FirstVisibleItemPosition != ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()) {
                    FirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                }
                txtFname.setText(listData.get(FirstVisibleItemPosition).getName());
            }

        });

    }

    /**
     * 上拉加载下一章
     */
    private void loadNextChapter() {
        // The counter advances when setData delivers the chapter. isShow stays false until setData
        // delivers content or a network error is reported.
        readPresenter.getData(AppConfig.nextRead, lastLoadedCid + 1, 0);
        isShow = false;
    }

    /**
     * 下拉加载上一章
     */
    private void loadPreviousChapter() {
        // The scroll listener already skips this call at firstLoadedCid 1. This check only stops a
        // request for cid -1 when the counter is already 0.
        if (firstLoadedCid != 0) {
            // The position argument is 0 for direction loads, and setData's upRead and nextRead
            // branches do not read it.
            readPresenter.getData(AppConfig.upRead, firstLoadedCid - 1, 0);
            isShow = false;
        }
    }

    /**
     * The top popup is built without focus, and the bottom popup owns touch handling. The
     * isShowing checks in both dismiss listeners keep each one from closing a window that is
     * already closed.
     */
    private void initTopPop() {
        topView = getLayoutInflater().inflate(R.layout.pop_top, null);
        tPopupWindow = new PopupWindow(topView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        imageBack = topView.findViewById(R.id.image_back);
        txtName = topView.findViewById(R.id.txt_name);
        imageBack.setOnClickListener(this);
        // Set once from the opened chapter. showPop replaces it with the tapped row's name.
        txtName.setText(chapterData.getName());
        tPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initbottomPop() {
        //底部弹框
        bottomView = getLayoutInflater().inflate(R.layout.pop_bottom, null);
        // Focusable and outside-touchable with a background drawable set, so a touch outside or
        // the back key closes it, which fires the dismiss listener below.
        mPopupWindow = new android.widget.PopupWindow(bottomView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        txt_minus = bottomView.findViewById(R.id.txt_minus);
        txt_add = bottomView.findViewById(R.id.txt_add);
        txt_size = bottomView.findViewById(R.id.txt_size);
        seekBar = bottomView.findViewById(R.id.seekbar);
        imageAuto = bottomView.findViewById(R.id.iamge_auto);
        txt_ml = bottomView.findViewById(R.id.txt_ml);
        txt_cz = bottomView.findViewById(R.id.txt_cz);
        imageNight = bottomView.findViewById(R.id.image_night);
        txtRed = bottomView.findViewById(R.id.txt1);
        txtGreen = bottomView.findViewById(R.id.txt2);
        txtYellow = bottomView.findViewById(R.id.txt3);
        txtBlack = bottomView.findViewById(R.id.txt4);

        txtRed.setOnClickListener(this);
        txtGreen.setOnClickListener(this);
        txtYellow.setOnClickListener(this);
        txtBlack.setOnClickListener(this);

        imageAuto.setOnClickListener(this);
        txt_minus.setOnClickListener(this);
        txt_add.setOnClickListener(this);
        txt_ml.setOnClickListener(this);
        txt_cz.setOnClickListener(this);
        imageNight.setOnClickListener(this);
        // The icons start from the saved night and auto-brightness flags, matching what onClick
        // later toggles.
        if (settingData.getNight() == 1) {
            imageNight.setImageResource(R.mipmap.night1);

        } else {
            imageNight.setImageResource(R.mipmap.night);
        }

        if (settingData.getAutoProgress() == 0) {
            imageAuto.setImageResource(R.mipmap.auto_un);
        } else {
            imageAuto.setImageResource(R.mipmap.auto_sel);

        }
        // All four swatches are first put in their unselected style, then the one matching the
        // saved background gets its selected drawable.
        restImage();
        if (settingData.getBgColor() == AppConfig.white) {
            txtRed.setBackground(bgRead);
        } else if (settingData.getBgColor() == AppConfig.green) {
            txtGreen.setBackground(bgGreen);
        } else if (settingData.getBgColor() == AppConfig.yellow) {
            txtYellow.setBackground(bgYellow);
        } else if (settingData.getBgColor() == AppConfig.black) {
            txtBlack.setBackground(bgBlack);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tPopupWindow.isShowing()) {
                    tPopupWindow.dismiss();
                }
                // Returns to fullscreen whenever the menu closes, however it was closed.
                layoutContext.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });

        txt_size.setText(String.valueOf(settingData.getTxtSize()));
        // Set before the listener is attached, so this first value does not trigger a save.
        seekBar.setProgress(settingData.getProGress());
        // Each change, including a setProgress call from the auto-brightness button, applies the
        // brightness to the window and writes the whole setting to the database.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setWindowBrightness(seekBar.getProgress());
                settingData.setProGress(seekBar.getProgress());
                dbManager.updateSetting(settingData);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * 重置背景
     */
    private void restImage() {
        // Puts every swatch in its unselected style. Callers then mark one as selected.
        txtRed.setBackground(bgRead1);
        txtGreen.setBackground(bgGreen1);
        txtYellow.setBackground(bgYellow1);
        txtBlack.setBackground(bgBlack1);

    }

    /**
     * 显示弹框
     *
     * @param position
     */
    private void showPop(int position) {
        // The tapped row gives the title, the system bars are shown, and both popups are anchored
        // to the screen's bottom and top edges.
        txtName.setText(listData.get(position).getName());
        layoutContext.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        mPopupWindow.showAtLocation(bottomView, Gravity.BOTTOM, 0, 0);
        tPopupWindow.showAtLocation(topView, Gravity.TOP, 0, 0);
    }

    /**
     * 设置窗口亮度
     *
     * @param brightness 0--255
     */
    private void setWindowBrightness(int brightness) {
        // Converts the 0 to 255 value to the window's 0 to 1 fraction. A non-positive input is
        // raised to 1, so the minimum is 1/255, about 0.0039, and 128 gives about 0.502. Values
        // above 255 are not capped here.
        Window window = getWindow();
        //获取当前窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置亮度
        lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Handles the top popup's back button and every control in the bottom popup.
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            // Each swatch case sets its color, clears night mode, saves, resets the night icon and
            // swatch styles, highlights itself, refreshes the rows and recolors the title strip to
            // match.
            case R.id.txt1:
                settingData.setBgColor(AppConfig.white);
                settingData.setNight(0);
                dbManager.updateSetting(settingData);
                imageNight.setImageResource(R.mipmap.night);
                restImage();
                txtRed.setBackground(bgRead);
                readAdapter.notifyDataSetChanged();
                layoutTitle.setBackgroundColor(getResources().getColor(R.color.read_bg));
                txtFname.setTextColor(getResources().getColor(R.color.read_txt));
                txtClock.setTextColor(getResources().getColor(R.color.read_txt));
                break;
            case R.id.txt2:
                settingData.setBgColor(AppConfig.green);
                settingData.setNight(0);
                dbManager.updateSetting(settingData);
                imageNight.setImageResource(R.mipmap.night);
                restImage();
                txtGreen.setBackground(bgGreen);
                readAdapter.notifyDataSetChanged();
                layoutTitle.setBackgroundColor(getResources().getColor(R.color.green_bg));
                txtFname.setTextColor(getResources().getColor(R.color.green_txt));
                txtClock.setTextColor(getResources().getColor(R.color.green_txt));
                break;
            case R.id.txt3:
                settingData.setBgColor(AppConfig.yellow);
                settingData.setNight(0);
                dbManager.updateSetting(settingData);
                imageNight.setImageResource(R.mipmap.night);
                restImage();
                txtYellow.setBackground(bgYellow);
                readAdapter.notifyDataSetChanged();
                layoutTitle.setBackgroundColor(getResources().getColor(R.color.yellow_bg));
                txtFname.setTextColor(getResources().getColor(R.color.yellow_txt));
                txtClock.setTextColor(getResources().getColor(R.color.yellow_txt));
                break;
            case R.id.txt4:
                settingData.setBgColor(AppConfig.black);
                settingData.setNight(0);
                dbManager.updateSetting(settingData);
                imageNight.setImageResource(R.mipmap.night);
                restImage();
                txtBlack.setBackground(bgBlack);
                readAdapter.notifyDataSetChanged();
                layoutTitle.setBackgroundColor(getResources().getColor(R.color.black_bg));
                txtFname.setTextColor(getResources().getColor(R.color.black_txt));
                txtClock.setTextColor(getResources().getColor(R.color.black_txt));
                break;
            case R.id.iamge_auto:
                // Turning auto on copies the current system brightness into the seek bar, the
                // settings and the window. Turning it off keeps whatever brightness is set now.
                if (settingData.getAutoProgress() == 1) {
                    settingData.setAutoProgress(0);
                    imageAuto.setImageResource(R.mipmap.auto_un);
                } else {
                    settingData.setAutoProgress(1);
                    imageAuto.setImageResource(R.mipmap.auto_sel);
                    try {
                        // This setProgress also fires onProgressChanged, which applies and saves
                        // the same value before the next two lines do so again.
                        seekBar.setProgress(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
                        settingData.setProGress(seekBar.getProgress());
                        setWindowBrightness(seekBar.getProgress());
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                dbManager.updateSetting(settingData);
                break;
            case R.id.txt_minus:
                // Size stays within 15 to 30. At 15, minus only shows a toast. At 16, it drops to
                // 15, refreshes the rows and saves.
                if (AppConfig.txtSize - 1 >= 15) {
                    AppConfig.txtSize--;
                    txt_size.setText("" + AppConfig.txtSize);
                    // Resets the adapter with the same list so every row is bound again at the new
                    // AppConfig.txtSize.
                    readAdapter.setNewData(listData);
                    settingData.setTxtSize(AppConfig.txtSize);
                    dbManager.updateSetting(settingData);
                } else {
                    ToastUtil.customToastView("请保持较大字体");
                }
                break;
            case R.id.txt_add:
                if (AppConfig.txtSize + 1 <= 30) {
                    AppConfig.txtSize++;
                    txt_size.setText("" + AppConfig.txtSize);
                    readAdapter.setNewData(listData);
                    settingData.setTxtSize(AppConfig.txtSize);
                    dbManager.updateSetting(settingData);
                } else {
                    ToastUtil.customToastView("请保持较小字体");
                }
                break;

            case R.id.txt_ml:
                Intent mlIntent = new Intent(this, DirectoryActivity.class);
                // Opens the directory for this work's pid with workType "20", using a slide-in
                // animation.
                mlIntent.putExtra("workId", chapterData.getPid());
                mlIntent.putExtra("workType", "20");
                startActivity(mlIntent);
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_left);
                break;

            case R.id.txt_cz:
                // Only a logged-in user reaches recharge, which receives the id this screen was
                // opened with.
                if (AppConfig.isLogin) {
                    Intent czIntent = new Intent(this, RechargeActivity.class);
                    czIntent.putExtra("id", id);
                    startActivity(czIntent);
                } else {
                    ToastUtil.customToastView("请先登录");
                }
                break;

            case R.id.image_night:
                // Switching night off calls inittitle, which restores the title colors for the
                // saved background. Switching it on forces the black colors directly.
                if (settingData.getNight() == 1) {
                    imageNight.setImageResource(R.mipmap.night);
                    readAdapter.notifyDataSetChanged();
                    settingData.setNight(0);
                    inittitle();

                } else {
                    imageNight.setImageResource(R.mipmap.night1);
                    readAdapter.notifyDataSetChanged();
                    settingData.setNight(1);
                    layoutTitle.setBackgroundColor(getResources().getColor(R.color.black_bg));
                    txtFname.setTextColor(getResources().getColor(R.color.black_txt));
                    txtClock.setTextColor(getResources().getColor(R.color.black_txt));
                }
                dbManager.updateSetting(settingData);
                break;
            default:
                break;
        }
    }

    private void transparencyBar() {
        // Drops the title bar. On API 21 and later, content is laid out behind the status and
        // navigation bars, and both bars are painted in the main background color.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_main_back));
            window.setNavigationBarColor(getResources().getColor(R.color.color_main_back));
        }
    }

    @Override
    public String getPid() {
        // Comes from the chapter most recently delivered to setData, or from the opened chapter if
        // none has arrived yet.
        return chapterData.getPid();
    }

    @Override
    public String getOid() {
        // Reads the row at position, the index set by a pay click, moved by upRead inserts, or
        // chosen by cid in setData.
        return listData.get(position).getCid();
    }

    @Override
    public String getPrice() {
        return listData.get(position).getPrice();
    }

    @Override
    public void netWorkError() {
        // Scroll loading is turned back on unless the last chapter delivered has exactly empty
        // content.
        ToastUtil.customToastView("网络错误");
        isShow = !"".equals(chapterData.getContent());
    }

    @Override
    protected void doOnDestroy() {
        // Clears the Glide image cache and removes the battery receiver registered in initWidget.
        super.doOnDestroy();
        catchUtil.clearImageAllCache(this);
        unregisterReceiver(batteryReceiver);
    }
}
