/*
 * Shows the text held in AppConfig.statement in a TextView that scrolls by itself, and closes when
 * the back control is tapped.
 */
package com.dorvatra.caricature.view.activity;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;

public class StatementActivity extends BaseActivity {
    @BindView(R.id.txt_agreement)
    TextView txtAgreement;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_statement;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initView();
    }

    private void initView() {
        txtAgreement.setText(AppConfig.statement);
        // ScrollingMovementMethod lets the TextView scroll its own content when the text is taller
        // than the view, so no outer ScrollView is needed.
        txtAgreement.setMovementMethod(new ScrollingMovementMethod());
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Only rl_back is wired by @OnClick, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }
}
