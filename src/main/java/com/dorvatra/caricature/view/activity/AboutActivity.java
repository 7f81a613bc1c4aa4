/*
 * Screen that shows the installed version name read from the package manager, with a back button
 * and a link that opens StatementActivity. An AboutPresenter is created for this view but no
 * reference to it is kept.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.iview.activity.IAboutActivity;
import com.dorvatra.factory.presenter.activity.AboutPresenter;

/**
 * 关于我们: the app's name and version, and the way to the statement (免责声明).
 */
public class AboutActivity extends BaseActivity implements IAboutActivity {
    @BindView(R.id.txt_version)
    TextView txtVersion;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        new AboutPresenter(this);
        try {
            // On NameNotFoundException the label keeps the text from its layout.
            txtVersion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves both views and chooses the action by view id.
     */
    @OnClick({R.id.image_back, R.id.txt_statement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.txt_statement:
                startActivity(new Intent(this, StatementActivity.class));
                break;
        }
    }
}
