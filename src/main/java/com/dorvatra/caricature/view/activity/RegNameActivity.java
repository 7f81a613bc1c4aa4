/*
 * Second step of registration: takes a user name and a password typed twice, with the phone number
 * carried over from RegActivity. RegNamePresenter reads all four through the getters when the
 * login button is tapped. The name field has an input filter that drops any inserted text
 * containing a disallowed character. Each of the three fields clears when its right-hand drawable
 * is tapped. Success opens RegSuccessActivity, and errors only show a toast.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.iview.activity.IRegNameActivity;
import com.dorvatra.factory.presenter.activity.RegNamePresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegNameActivity extends BaseActivity implements IRegNameActivity {


    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_input_pwd)
    EditText editInputPwd;
    @BindView(R.id.edit_ok_pwd)
    EditText editOkPwd;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    private RegNamePresenter regNamePresenter;
    public static final String PHONE = "phone";
    private String Phone;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reg_name;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // PHONE is "phone", the key RegActivity.intentNext writes; the value is null if the extra
        // is absent.
        Phone = getIntent().getStringExtra(PHONE);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // setFilters replaces the field's whole filter array, so this filter becomes the only one
        // on editName.
        editName.setFilters(new InputFilter[]{inputFilter});
        delete(editName);
        delete(editInputPwd);
        delete(editOkPwd);
    }

    @Override
    protected void initData() {
        super.initData();
        regNamePresenter = new RegNamePresenter(this);
    }



    @OnClick({R.id.image_back, R.id.txt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.txt_login:
                regNamePresenter.Reg();
                break;
        }
    }

    private void delete(final EditText et) {
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 当 drawableRight 按钮有内容且当前点击状态为抬起
                Drawable drawableRight = et.getCompoundDrawables()[2];
                // Index 2 of getCompoundDrawables is the right-hand drawable, because the order is
                // left, top, right, bottom.
                if (drawableRight != null && event.getAction() == MotionEvent.ACTION_UP) {
                    // 且判断点击点为 drawableRight 按钮
                    if (event.getX() > et.getWidth()
                            - et.getPaddingRight()
                            - drawableRight.getIntrinsicWidth()) {
                        // 清空输入框
                        et.setText("");
                    }
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });
    }


    InputFilter inputFilter = new InputFilter() {
        // Matches any single character that is not a Latin letter, a digit, a CJK character in the
        // range U+4E00 to U+9FA5, or an underscore.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            // The whole source is checked. Null keeps the insertion as typed and "" drops it
            // entirely, so pasting "ab#c" inserts nothing, while typing "abc" keeps it.
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }
        }
    };


    @Override
    public String getPhone() {
        return Phone;
    }

    @Override
    public String getName() {
        return editName.getText().toString().trim();
    }

    @Override
    public String getNewPwd() {
        return editInputPwd.getText().toString().trim();
    }

    @Override
    public String getokPwd() {
        return editOkPwd.getText().toString().trim();
    }

    @Override
    public void regSuccess(String msg) {
        // An empty message skips the toast but still moves on to the success screen.
        if (!"".equals(msg)) {
            ToastUtil.customToastView(msg);
        }
        // This screen is not finished here; RegSuccessActivity closes it together with
        // RegActivity.
        Intent intent = new Intent(RegNameActivity.this, RegSuccessActivity.class);
        startActivity(intent);
    }

    @Override
    public void regError(String msg) {
        if (!"".equals(msg)) {
            ToastUtil.customToastView(msg);
        }
    }
}
