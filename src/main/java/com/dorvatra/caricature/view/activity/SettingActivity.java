/*
 * Settings screen: it stores two switches in the private "data" preferences, shows cache size and
 * app version, and opens the pay, history and about screens. Clearing the image cache shows a
 * loading dialog; three seconds later runnable hides it and refreshes the size text. The presenter
 * callbacks isNew, updateApk and downLoadError drive a version dialog and share loadDialog with
 * the cache flow. onDestroy dismisses open dialogs and cancels the pending runnable.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.caricature.view.widget.LoadDialog;
import com.dorvatra.caricature.view.widget.VersionDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.customview.cleananimation.CleanDialog;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.VersionData;
import com.dorvatra.factory.iview.activity.ISettingActivity;
import com.dorvatra.factory.presenter.activity.SettingPresenter;
import com.dorvatra.utils.VersionUtil;
import com.dorvatra.utils.toast.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends BaseActivity implements ISettingActivity {

    @BindView(R.id.switch_anim)
    SwitchButton switchAnim;
    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;
    @BindView(R.id.txt_cache)
    TextView txtCache;
    @BindView(R.id.txt_version)
    TextView txtVersion;

    /**
     * Shared cache helper used both to clear the image cache and to produce the size text.
     */
    GlideCatchUtil catchUtil;
    private SettingPresenter settingPresenter;
    private CleanDialog cleanDialog;
    private VersionDialog versionDialog;
    private LoadDialog loadDialog;
    private Handler handler;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        catchUtil = GlideCatchUtil.getInstance();
        settingPresenter = new SettingPresenter(this);
        initView();
    }

    private void initView() {
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        // isNotice is stored as a string written with String.valueOf, so only "true" checks the
        // switch; a missing key gives "" and leaves it off. isAnim is a boolean that defaults to
        // on.
        String isNotice = pref.getString("isNotice", "");
        boolean isAnim = pref.getBoolean("isAnim", true);
        if ("true".equals(isNotice)) {
            btnSwitch.setChecked(true);
        } else {
            btnSwitch.setChecked(false);
        }
        if (isAnim) {
            switchAnim.setChecked(true);
        } else {
            switchAnim.setChecked(false);
        }

        // Listeners are attached after the initial setChecked calls, so restoring saved state does
        // not write it back to preferences.
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("isNotice", String.valueOf(isChecked));
                // apply stores the value for later reads of the same preferences and writes it to
                // disk in the background.
                editor.apply();
            }
        });

        switchAnim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("isAnim", isChecked);
                editor.apply();
            }
        });
        txtCache.setText(catchUtil.getCacheSize(this));
        txtVersion.setText(VersionUtil.getVersionName(this));
    }


    @OnClick({R.id.layout_history, R.id.ll_back, R.id.layout_clean, R.id.layout_versionupdate, R.id.layout_we, R.id.layout_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_money:
                Intent payIntent = new Intent(SettingActivity.this, PayFictionActivity.class);
                startActivity(payIntent);
                break;
            case R.id.layout_history:
                Intent historyIntent = new Intent(SettingActivity.this, RecordActivity.class);
                startActivity(historyIntent);
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.layout_clean:
                cleanCache();
                break;
            case R.id.layout_versionupdate:
                // The menu's update check goes through Beta, not through the presenter's download
                // path.
                Beta.checkUpgrade();
                break;
            case R.id.layout_we:
                Intent aboutIntent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(aboutIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 清理缓存
     */
    private void cleanCache() {
        // The dialog's lifetime is the fixed 3000 ms delay, not a completion signal from
        // catchUtil.
        catchUtil.clearImageAllCache(this);
        loadDialog = new LoadDialog(this);
        loadDialog.show();
        // Created on the current thread during a click, so runnable later runs on the UI thread
        // and may touch views.
        handler = new Handler();
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Kept in a field so onDestroy can remove the same instance from the handler.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Guarded because the dialog may already be gone, for example dismissed by updateApk
            // or downLoadError, which use the same field.
            if (null != loadDialog && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            ToastUtil.customToastView("清理完成");
            txtCache.setText(catchUtil.getCacheSize(SettingActivity.this));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so none outlives the window. The cache runnable is
        // then removed so it cannot update views after destroy.
        if (null != cleanDialog && cleanDialog.isShowing()) {
            cleanDialog.dismiss();
        }
        if (null != versionDialog && versionDialog.isShowing()) {
            versionDialog.dismiss();
        }
        if (null != loadDialog && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        if (null != handler) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void showMsg(String mag) {
        ToastUtil.customToastView(mag);
    }

    @Override
    public void isNew(VersionData data) {
        //弹窗
        versionDialog = new VersionDialog(this, data.getMsg());
        versionDialog.show();
        versionDialog.setUpdateClickListenerr(new VersionDialog.OnConfirmClickListener() {
            @Override
            public void OnClick(View v) {
                // loadDialog is shared with cleanCache; updateApk dismisses it once the download
                // finishes, and downLoadError when it fails.
                loadDialog = new LoadDialog(SettingActivity.this);
                loadDialog.show();
                versionDialog.dismiss();
                settingPresenter.downLoad();
            }
        });
    }

    @Override
    public String getVersion() {
        return VersionUtil.getVersionName(this);
    }

    @Override
    public void updateApk() {
        if (null != loadDialog && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // The package path is AppConfig.path and AppConfig.apkName joined directly, with no
        // separator added here.
        VersionUtil.installApk(this, AppConfig.path + AppConfig.apkName);
    }

    @Override
    public void downLoadError() {
        ToastUtil.customToastView("下载失败，请保持网络良好");
        if (null != versionDialog && versionDialog.isShowing()) {
            versionDialog.dismiss();
        }
        if (null != loadDialog && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
