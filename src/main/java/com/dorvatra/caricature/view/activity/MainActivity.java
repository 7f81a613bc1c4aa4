/*
 * Hosts four bottom tabs (home, bookcase, find, mine), each a fragment created on first use inside
 * one FrameLayout and afterwards shown or hidden rather than replaced. The selected tab is stored
 * through AppConfig.setFlag and read back in onResume, which reselects it, so returning to the
 * activity restores the last tab. Launch extras set the update red dot and the message count
 * badge, and a receiver registered in initWidows clears them on "ISREAD" or "READMSG" broadcasts;
 * onDestroy unregisters it. MainPresenter checks for a new version in initData and answers through
 * isNew, updateApk and downLoadError, which open and close the version and download dialogs.
 */
package com.dorvatra.caricature.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.PermissionChecker;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.caricature.view.fragment.BookcaseFragment;
import com.dorvatra.caricature.view.fragment.CaricatureFragment;
import com.dorvatra.caricature.view.fragment.FindFragment;
import com.dorvatra.caricature.view.fragment.MineFragment;
import com.dorvatra.caricature.view.widget.LoadDialog;
import com.dorvatra.caricature.view.widget.VersionDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.entity.VersionData;
import com.dorvatra.factory.iview.activity.IMainActivity;
import com.dorvatra.factory.presenter.activity.MainPresenter;
import com.dorvatra.utils.VersionUtil;
import com.dorvatra.utils.toast.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class MainActivity extends BaseActivity implements IMainActivity {

    @BindColor(R.color.sel)
    int sel;
    @BindColor(R.color.unsel)
    int unsel;

    /**
     * Tab identifiers passed to select and stored via AppConfig.setFlag; onResume maps any other
     * stored value to HOME.
     */
    private final int HOME = 1;
    private final int BOOKCASE = 2;
    private final int FIND = 3;
    private final int MINE = 4;
    /**
     * Only the exact value "Y" can show the update dot; initArgs overwrites this with null when
     * the extra is absent, and initShowMsg then hides the dot.
     */
    private String hasNewest = "N";//标记是否有更新
    /**
     * Holds the value of AppConfig.getFlag copied on each onResume and is read only there.
     */
    private int flag;
    private int msgCount = 0;//消息的数量
    /**
     * Each tab fragment is created on its first selection and then kept; null means not created
     * yet. onAttachFragment also fills these from fragments the FragmentManager re-attaches.
     */
    private Fragment caricatureFragment, bookcaseFragment, findFragment, mineFragment;
    private MainPresenter mainPresenter;
    private AccountData accountData;
    private VersionDialog versionDialog;//版本更新的弹窗
    private LoadDialog loadingDialog;//下载资源的弹框
    @BindView(R.id.image)
    ImageView imageBookcase;//书架的图标
    @BindView(R.id.txt)
    TextView txtBookcase;//书架的字体
    @BindView(R.id.image1)
    ImageView imageHome;//首页的图标
    @BindView(R.id.txt1)
    TextView txtHome;//首页的字体
    @BindView(R.id.image3)
    ImageView imageFind;//发现的图标
    @BindView(R.id.txt3)
    TextView txtFind;//发现的字体
    @BindView(R.id.image4)
    ImageView imageMine;//我的图标
    @BindView(R.id.txt4)
    TextView txtMine;//我的字体
    @BindView(R.id.frame_change)
    FrameLayout frameChange;//可切换的fragment
    @BindView(R.id.txt_info)
    TextView txtInfo;//更新的红点
    @BindView(R.id.txt_count)
    TextView txtCount;//消息数量的红点
    GlideCatchUtil catchUtil;
    /**
     * Starting at 0 means the first back press always shows the exit toast, since the current time
     * minus 0 is far above 2000 ms.
     */
    private long firstTime = 0;//双重判断退出时间间隔

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // getStringExtra returns null when the extra is missing; initShowMsg compares with
        // "Y".equals, so null simply hides the dot.
        hasNewest = getIntent().getStringExtra(AppConfig.hasNewest);
        try {
            // A missing MSGCOUNT extra yields the default 0, which hides the message badge.
            msgCount = getIntent().getIntExtra(AppConfig.MSGCOUNT,0);
        } catch (Exception e) {
            msgCount = 0;
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        catchUtil = GlideCatchUtil.getInstance();
        accountData = new AccountData();
        // Defaults to an empty id when no user info is stored, so setUserId always receives a
        // non-null string.
        String uid = "";
        if (accountData.getUserinfo() != null){
            uid = accountData.getUserinfo().getId();
        }
        CrashReport.setUserId(this, uid);
    }

    @Override
    protected void initWidows() {
        checkSelfPermissions(this, android.Manifest.permission.CAMERA);
        // The receiver registered here is unregistered in onDestroy; the two calls must stay
        // paired, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerMsgReceiver();
    }

    /**
     * Reads targetSdkVersion from this app's own PackageInfo. If the lookup fails it returns 0,
     * which sends checkSelfPermissions down the PermissionChecker path on API 23 and above.
     */
    private static int getTargetSdkVersion(Context context){
        int version = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    @Override
    protected void initData() {
        // Badges are set from the launch extras before the presenter is created, so they do not
        // wait on the version request.
        initShowMsg();//是否显示红点
        mainPresenter = new MainPresenter(this);
        // The answer comes back through the IMainActivity callbacks, with isNew opening the update
        // dialog.
        mainPresenter.getVersion();
    }

    /**
     * Shows the fragment for index and hides all others in one transaction. restFooter first
     * resets every footer icon, then only the chosen tab's icon and text are highlighted. An
     * unknown index still hides everything and resets the footer but shows nothing. The chosen
     * index is stored in AppConfig so that onResume can restore it.
     */
    private void select(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding every existing fragment before the add or show leaves only the selected tab
        // visible in the shared frame.
        hideFragment(transaction);
        restFooter();
        switch (index) {
            case HOME:
                AppConfig.setFlag(HOME);

                if (caricatureFragment == null) {
                    caricatureFragment = CaricatureFragment.newInstance();
                    transaction.add(R.id.frame_change, caricatureFragment);
                } else {
                    transaction.show(caricatureFragment);
                }
                imageHome.setBackgroundResource(R.mipmap.shouye2);
                txtHome.setTextColor(sel);
                // The Glide image cache is cleared on every tab switch, including a tap on the tab
                // already showing.
                catchUtil.clearImageAllCache(this);
                break;

            case BOOKCASE:
                AppConfig.setFlag(BOOKCASE);
                if (bookcaseFragment == null) {
                    bookcaseFragment = BookcaseFragment.newInstance();
                    transaction.add(R.id.frame_change, bookcaseFragment);
                } else {
                    transaction.show(bookcaseFragment);
                }
                imageBookcase.setBackgroundResource(R.mipmap.shu1);
                txtBookcase.setTextColor(sel);
                catchUtil.clearImageAllCache(this);
                break;

            case FIND:
                AppConfig.setFlag(FIND);
                if (findFragment == null) {
                    findFragment = FindFragment.getInstance();
                    transaction.add(R.id.frame_change, findFragment);
                } else {
                    transaction.show(findFragment);
                }
                imageFind.setBackgroundResource(R.mipmap.find2);
                txtFind.setTextColor(sel);
                catchUtil.clearImageAllCache(this);
                break;

            case MINE:
                AppConfig.setFlag(MINE);
                if (mineFragment == null) {
                    // The launch message count reaches MineFragment only when it is created; an
                    // existing instance is just shown again.
                    mineFragment = MineFragment.getInstance(msgCount);
                    transaction.add(R.id.frame_change, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                imageMine.setBackgroundResource(R.mipmap.wo2);
                txtMine.setTextColor(sel);
                catchUtil.clearImageAllCache(this);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw IllegalStateException when select runs after the
        // state has been saved; the transaction may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        flag = AppConfig.getFlag();
        if (flag == HOME) {
            select(HOME);
        } else if (flag == BOOKCASE) {
            select(BOOKCASE);
        } else if (flag == FIND) {
            select(FIND);
        } else if (flag == MINE) {
            select(MINE);
        } else {
            select(HOME);
        }
    }

    /**
     * Only fragments that already exist are hidden; null fields are skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (bookcaseFragment != null) {
            transaction.hide(bookcaseFragment);
        }
        if (caricatureFragment != null) {
            transaction.hide(caricatureFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Gives every tab's icon and text the unselected look.
     */
    private void restFooter() {
        imageBookcase.setBackgroundResource(R.mipmap.shu2);
        imageHome.setBackgroundResource(R.mipmap.shouye1);
        imageFind.setBackgroundResource(R.mipmap.find1);
        imageMine.setBackgroundResource(R.mipmap.wo1);
        txtBookcase.setTextColor(unsel);
        txtHome.setTextColor(unsel);
        txtFind.setTextColor(unsel);
        txtMine.setTextColor(unsel);
    }

    /**
     * 是否显示红点
     */
    private void initShowMsg() {
        // The update dot is considered only when the user is logged in and the "isNotice"
        // preference is exactly the string "true"; a missing preference reads as "".
        SharedPreferences sharedPref = getSharedPreferences("data", MODE_PRIVATE);
        String isNotice = sharedPref.getString("isNotice", "");
        if (AppConfig.isLogin && "true".equals(isNotice)) {
            if ("Y".equals(hasNewest)) {
                txtInfo.setVisibility(View.VISIBLE);
            } else {
                txtInfo.setVisibility(View.GONE);
            }
        } else {
            txtInfo.setVisibility(View.GONE);
        }

        // Any nonzero count, including a negative one, is shown. Above 99 the badge is capped, for
        // example 150 shows "99+".
        if (msgCount != 0) {
            txtCount.setVisibility(View.VISIBLE);
            if (msgCount > 99) {
                txtCount.setText("99+");
            } else {
                txtCount.setText(String.valueOf(msgCount));
            }
        } else {
            txtCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (versionDialog != null && versionDialog.isShowing())
            versionDialog.dismiss();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    /**
     * Footer layouts map to tabs as follows: layout_nove to HOME, layout_bookcase to BOOKCASE,
     * layout_comic to FIND and layout_my to MINE.
     */
    @OnClick({R.id.layout_nove, R.id.layout_bookcase, R.id.layout_comic, R.id.layout_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_nove:
                select(HOME);
                break;
            case R.id.layout_bookcase:
                select(BOOKCASE);
                break;
            case R.id.layout_comic:
                select(FIND);
                break;
            case R.id.layout_my:
                select(MINE);
                break;
        }
    }

    /**
     * 检查6.0以上的权限
     */
    private boolean checkSelfPermissions(Context context, String permission) {
        boolean result;
        // Below API 23 permissions are granted at install time, so the check returns true. On 23
        // and above the platform check is used when the target SDK is also 23 or higher; otherwise
        // PermissionChecker is used, which also accounts for app-op state for older targets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
                result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
        } else
            result = true;
        return result;
    }

    /**
     * 注册消息已读的广播
     */
    private void registerMsgReceiver() {
        IntentFilter filter = new IntentFilter();
        // These action strings must match what senders broadcast; MessageActivity sends "READMSG"
        // after loading messages.
        filter.addAction("ISREAD");
        filter.addAction("READMSG");
        registerReceiver(mReceiver, filter);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is trimmed before matching, and any other action is ignored.
            switch (intent.getAction().trim()) {
                case "ISREAD":
                    txtInfo.setVisibility(View.GONE);
                    break;
                case "READMSG":
                    txtCount.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Quitting takes two back presses within 2000 ms. The first shows a toast and records the
        // time; the second finishes and calls System.exit(0), which ends the process. Example:
        // presses at 10000 and 11500 ms exit, while presses at 10000 and 12500 ms show the toast
        // again. A gap of exactly 2000 ms also exits, because the test is a strict greater-than.
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (System.currentTimeMillis() - firstTime > 2000) {
                    ToastUtil.customToastView("再按一次返回键退出应用");
                    firstTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (bookcaseFragment == null && fragment instanceof BookcaseFragment) {
            bookcaseFragment = fragment;
        } else if (caricatureFragment == null && fragment instanceof CaricatureFragment) {
            caricatureFragment = fragment;
        } else if (findFragment == null && fragment instanceof FindFragment) {
            findFragment = fragment;
        } else if (mineFragment == null && fragment instanceof MineFragment) {
            mineFragment = fragment;
        }
    }

    @Override
    public void showMsg(String mag) {
        ToastUtil.customToastView(mag);
    }

    @Override
    public void isNew(VersionData data) {//判断是否有新版本
        versionDialog = new VersionDialog(MainActivity.this,data.getMsg());
        versionDialog.show();
        versionDialog.setUpdateClickListenerr(new VersionDialog.OnConfirmClickListener() {
            @Override
            public void OnClick(View v) {
                versionDialog.dismiss();
                loadingDialog = new LoadDialog(MainActivity.this);
                loadingDialog.show();
                mainPresenter.downLoad();
            }
        });
    }

    @Override
    public String getVersion() {
        return VersionUtil.getVersionName(MainActivity.this);
    }

    @Override
    public void updateApk() {//更新apk
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The APK path is AppConfig.path joined directly to AppConfig.apkName, with nothing
        // inserted between them.
        VersionUtil.installApk(MainActivity.this, AppConfig.path + AppConfig.apkName);
    }

    @Override
    public void downLoadError() {
        ToastUtil.customToastView("下载失败，请保持网络良好");
        if (versionDialog != null && versionDialog.isShowing())
            versionDialog.dismiss();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
