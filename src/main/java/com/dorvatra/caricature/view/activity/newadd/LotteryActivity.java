/*
 * Runs a prize-draw screen. LotteryPresenter fetches the remaining draw count and the prize list,
 * and the activity passes them to a LotteryView that it builds in code and adds next to the count
 * label. When LotteryView reports a draw through onAddClick, the activity refreshes the label and
 * sends the id of the view's current prize to the presenter. The count is kept in AppConfig as
 * well as shown.
 */
package com.dorvatra.caricature.view.activity.newadd;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.widget.LotteryView;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.LotteryResultDataEntity;
import com.dorvatra.factory.iview.activity.ILotteryActivity;
import com.dorvatra.factory.presenter.activity.LotteryPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.List;

public class LotteryActivity extends BaseActivity implements View.OnClickListener, ILotteryActivity, LotteryView.OnAddDelClickListener {
    /**
     * Replaced in every onResume, so onAddClick always uses the presenter made most recently.
     */
    LotteryPresenter presenter;
    private ImageView imageViewBack;
    private TextView textViewCount;
    private LotteryView lotteryView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        imageViewBack = (ImageView) findViewById(R.id.image_back);
        imageViewBack.setOnClickListener(this);
        // LotteryView is built in code and appended to the count label's parent, so it goes after
        // that container's existing children.
        lotteryView = new LotteryView(LotteryActivity.this);
        textViewCount = (TextView) findViewById(R.id.lottery_count);
        ((ViewGroup) textViewCount.getParent()).addView(lotteryView);
        lotteryView.setOnAddDelClickListener(this);
    }
    @Override
    protected void initWidows() {
        super.initWidows();
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creating the presenter here instead of in initWidget makes the count and prizes reload
        // each time the screen returns to the foreground, for example after another activity
        // closes.
        presenter = new LotteryPresenter(this);
        presenter.getData();
    }


    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
    }

    @Override
    public void netError() {
        ToastUtil.customToastView("网络错误！");
    }

    @Override
    public void setCounts(int count) {
        // The count is passed to the result_count format as a string; for example, 3 is passed as
        // "3".
        textViewCount.setText(getString(R.string.result_count, "" + count));
        // Stored in AppConfig so the value is available outside this screen's label.
        AppConfig.setNum(count);

    }

    @Override
    public void setLotteryDatas(List<LotteryResultDataEntity> mData) {
        lotteryView.setLotteryDatas(mData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddClick(int count) {
        // Updates the label and sends the draw. Unlike setCounts, the value is not written to
        // AppConfig (LotteryView has already written it).
        textViewCount.setText(getString(R.string.result_count, "" + count));
        presenter.getGodds(lotteryView.getPrize().getId());
    }
}
