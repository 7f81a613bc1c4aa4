/*
 * Shows the daily sign-in screen: a calendar for the current month, a row for today, tomorrow and
 * the day after, and a sign button. UserSignDetailsPresenter loads the data in initData and calls
 * back with the three-day map, the list of sign records and whether the user has signed in today.
 * That last value decides whether the button or the row is visible. Tapping the sign button calls
 * getSign, and the reply arrives through showMsg, which reloads the data.
 */
package com.dorvatra.caricature.view.activity.newadd;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.AdapterDate;
import com.dorvatra.caricature.adapter.AdapterWeek;
import com.dorvatra.caricature.adapter.SignedLogsAdapter;
import com.dorvatra.caricature.controller.utils.DateUtil;
import com.dorvatra.caricature.view.widget.InnerGridView;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.ThreeDayMapEntity;
import com.dorvatra.factory.entity.TimeBaseEntity;
import com.dorvatra.factory.entity.UserSignDetailsDataEntity;
import com.dorvatra.factory.iview.activity.IUserSignDetailActivity;
import com.dorvatra.factory.presenter.activity.UserSignDetailsPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SignedActivity extends BaseActivity implements IUserSignDetailActivity, View.OnClickListener {
    private AdapterDate adapterDate;
    private InnerGridView gvWeek;
    private InnerGridView gvDate;
    private TextView tvYear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    UserSignDetailsPresenter presenter;
    SignedLogsAdapter adapter;
    @BindView(R.id.image_back)
    ImageView imageViewBack;
    @BindView(R.id.image_sign)
    ImageView imageViewSign;
    @BindView(R.id.layout)
    LinearLayout linearLayout;

    @Override
    protected void initWidows() {
        super.initWidows();
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_signed;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Created before initData, which calls getData on it without a null check.
        presenter = new UserSignDetailsPresenter(this);
        tvYear = (TextView) findViewById(R.id.tvYear);
        gvWeek = (InnerGridView) findViewById(R.id.gvWeek);
        gvDate = (InnerGridView) findViewById(R.id.gvDate);
        // The title shows the current year and month from DateUtil, read once when the screen is
        // built.
        tvYear.setText("签到日历 (" + DateUtil.getCurrentYearAndMonth() + ")");
        // The weekday header is fixed here, but the day grid gets its adapter only when
        // setUserSignDetailsDataEntity is called.
        gvWeek.setAdapter(new AdapterWeek(this));
        imageViewBack.setOnClickListener(this);
        imageViewSign.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getData();
    }

    @Override
    public void setDate(long date) {

    }

    @Override
    public void setMonth(String month) {

    }

    @Override
    public void setThreeDayMapEntity(ThreeDayMapEntity dayMapEntity) {
        List<TimeBaseEntity> timeBaseEntities = new ArrayList<>();
        // Only today's entry gets true as its third argument; tomorrow and the day after get
        // false.
        timeBaseEntities.add(new TimeBaseEntity("今天", dayMapEntity.getToday(), true));
        timeBaseEntities.add(new TimeBaseEntity("明天", dayMapEntity.getTomorrow(), false));
        timeBaseEntities.add(new TimeBaseEntity("后天", dayMapEntity.getAfterTomorrow(), false));

        // Three columns for three entries, so they sit on a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // A new layout manager and adapter are made on every call, so each reload after signing in
        // replaces the row completely.
        adapter = new SignedLogsAdapter(this, timeBaseEntities);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserSignDetailsDataEntity(List<UserSignDetailsDataEntity> mData) {
        // A new adapter on every call, so the calendar is rebuilt from each fresh list.
        adapterDate = new AdapterDate(this, mData);
        gvDate.setAdapter(adapterDate);
    }

    @Override
    public void setTodayIfLogin(boolean todayIfLogin) {
        // Not signed in today: show the sign button, hide the three-day row and its layout.
        if (!todayIfLogin) {
            imageViewSign.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        } else {
            imageViewSign.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
        // The sign-in reply: reload, so today shows signed and the three-day row appears.
        presenter.getData();
    }

    @Override
    public void netError() {
        // Unlike showMsg, a network error does not trigger a reload.
        ToastUtil.customToastView("网络错误！");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.image_sign:
                presenter.getSign();
                break;
            default:
                break;
        }
    }
}
