/*
 * Shows the fixed agreement text from AppConfig in a TextView that scrolls on its own, with a back
 * control that closes the screen.
 */
package com.dorvatra.caricature.view.activity;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;

public class ShowAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_showagreement_scrow)
    TextView tvShowagreementScrow;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_show_agreement;
    }

    @Override
    protected void initData() {
        super.initData();
        tvShowagreementScrow.setText(AppConfig.showAgreement);
        // ScrollingMovementMethod lets the TextView scroll long text by itself, without a
        // ScrollView around it.
        tvShowagreementScrow.setMovementMethod(new ScrollingMovementMethod());
    }

    @OnClick(R.id.rl_Agreement_showtitle_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
