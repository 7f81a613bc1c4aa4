/*
 * Feedback form. On submit the presenter pulls the text through getAdvice and getPhone, and it
 * calls commitSuccess to close the screen. This view does no checking of the input itself.
 */
package com.dorvatra.caricature.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.iview.activity.IProblemActivity;
import com.dorvatra.factory.presenter.activity.ProblemPresenter;

/**
 * 意见反馈: sends the advice and a contact; closes on success.
 */
public class ProblemActivity extends BaseActivity implements IProblemActivity {
    @BindView(R.id.edit_advice)
    EditText editAdvice;
    @BindView(R.id.edit_phone)
    EditText editPhone;

    private ProblemPresenter problemPresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        problemPresenter = new ProblemPresenter(this);
    }

    @OnClick({R.id.image_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.btn_commit:
                // The presenter reads the fields when it runs, so what is sent is whatever the
                // boxes hold at the time of the tap.
                problemPresenter.Commit();
                break;
        }
    }

    @Override
    public String getPhone() {
        // Returns the raw text, untrimmed; an empty box gives an empty string.
        return editPhone.getText().toString();
    }

    @Override
    public String getAdvice() {
        return editAdvice.getText().toString();
    }

    @Override
    public void commitSuccess() {
        // Closes this screen without setting a result for the caller.
        finish();
    }
}
