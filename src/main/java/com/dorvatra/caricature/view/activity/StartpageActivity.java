/*
 * Chooses when to leave for MainActivity and carries the result of the login there. With no stored
 * user info it leaves at once. Otherwise it asks StartpagePresenter to log in again and posts a
 * WAIT_TIME fallback on a main-thread handler. netWorkError, msgCount and the fallback all funnel
 * into startMain, and the started flag lets only the first of them launch MainActivity, so
 * hasNewest counts only if it arrives before that.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorvatra.caricature.R;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.iview.activity.IStartpageActivity;
import com.dorvatra.factory.presenter.activity.StartpagePresenter;

/**
 * 闪屏页: logs a stored account in again, then opens MainActivity with the update flag and the
 * unread count. With no stored account, or when no answer comes in time, MainActivity opens
 * without them.
 */
public class StartpageActivity extends BaseActivity implements IStartpageActivity {
    /**
     * In milliseconds: if neither msgCount nor netWorkError arrives within 3000 ms, the fallback
     * moves on with a count of 0.
     */
    private static final long WAIT_TIME = 3000;//登录最长等待时间

    @BindView(R.id.layout_start)
    LinearLayout layoutStart;
    @BindView(R.id.image_init)
    ImageView imageInit;

    /**
     * Sent as the AppConfig.hasNewest extra; it stays "N" unless hasNewest() runs before the first
     * startMain.
     */
    private String hasNewest = "N";
    private boolean started = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_startpage;
    }

    @Override
    protected void initData() {
        super.initData();
        if (new AccountData().getUserinfo() == null) {
            startMain(0);
            return;
        }
        new StartpagePresenter(this).LogIn();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startMain(0);
            }
        }, WAIT_TIME);
    }

    private void startMain(int count) {
        // The first caller wins: a presenter answer after the fallback, or the fallback after an
        // answer, returns here, and a closing activity launches nothing.
        if (started || isFinishing()) {
            return;
        }
        started = true;
        // Drops the pending fallback so it cannot run after the hand-off.
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(AppConfig.hasNewest, hasNewest);
        intent.putExtra(AppConfig.MSGCOUNT, count);
        startActivity(intent);
        finish();
    }

    @Override
    public void hasNewest() {
        hasNewest = "Y";
    }

    @Override
    public void netWorkError() {
        startMain(0);
    }

    @Override
    public void msgCount(int count) {
        startMain(count);
    }

    @Override
    protected void doOnDestroy() {
        super.doOnDestroy();
        // Removes the fallback when the activity is destroyed before it fires, so it never runs
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
