/*
 * Confirms registration; its OK button closes both registration forms and then this screen.
 */
package com.dorvatra.caricature.view.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.app.MyApplication;
import com.dorvatra.common.view.BaseActivity;

public class RegSuccessActivity extends BaseActivity {


    @BindView(R.id.txt_ok)
    TextView txtOk;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reg_success;
    }

    @OnClick(R.id.txt_ok)
    public void onViewClicked() {
        // RegActivity and RegNameActivity stay open behind this screen, so they are closed here
        // and back does not return to them.
        MyApplication.finishSingleActivityByClass(RegActivity.class);
        MyApplication.finishSingleActivityByClass(RegNameActivity.class);
        finish();
    }
}
