/*
 * Shows the user's avatar, name and sex, and lets them be changed, along with password and logout
 * actions. It is the view side of UserInfoPresenter: the presenter is created in initWidget and
 * asked for data in initData, and it answers through the IUserInfoActivity callbacks. Those
 * callbacks fill the widgets, show or close the upload dialog, report network errors or finish the
 * screen. The upload dialog is shared state: upload creates it, and uploadError, updateSuccess and
 * onDestroy close it.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.widget.CircleImageView;
import com.dorvatra.caricature.view.widget.LoadingDialog;
import com.dorvatra.caricature.view.widget.SexDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.iview.activity.IUserInfoActivity;
import com.dorvatra.factory.presenter.activity.UserInfoPresenter;
import com.dorvatra.utils.log.LogUtils;
import com.dorvatra.utils.toast.ToastUtil;

public class UserInfoActivity extends BaseActivity implements IUserInfoActivity {
    @BindView(R.id.image_user_icom)
    CircleImageView imageUserIcom;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.image_weixin)
    ImageView imageWeixin;
    @BindView(R.id.image_qq)
    ImageView imageQq;
    @BindView(R.id.image_weibo)
    ImageView imageWeibo;
    @BindView(R.id.image_phone)
    ImageView imagePhone;
    @BindView(R.id.image_email)
    ImageView imageEmail;
    /**
     * Set in initWidget; initData and every click handler call it without a null check, so they
     * rely on initWidget having run first.
     */
    private UserInfoPresenter userInfoPresenter;
    /**
     * Kept as a field so onDestroy can dismiss it if it is still open; each tap on layout_sex
     * replaces it with a new dialog.
     */
    private SexDialog sexDialog;
    /**
     * Created anew by each upload call. The null and isShowing checks in the other callbacks cover
     * a result that arrives when no dialog was ever shown or it is already closed.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        userInfoPresenter = new UserInfoPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        userInfoPresenter.getData();
    }

    @OnClick({R.id.layout_pwd, R.id.image_user_icom, R.id.layout_sex, R.id.txt_exit, R.id.image_weixin, R.id.image_qq, R.id.image_weibo, R.id.image_phone, R.id.image_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_pwd:
                startActivity(new Intent(this, ForgotpwdActivity.class));
                break;
            case R.id.image_user_icom:
                userInfoPresenter.updateIcon();
                break;
            case R.id.layout_sex:
                sexDialog = new SexDialog(this);
                sexDialog.show();
                // The listener is attached right after show(); the value the user picks is passed
                // unchanged to uadateSex.
                sexDialog.setOnSexClick(new SexDialog.onSexClick() {
                    @Override
                    public void setOnsex(String sex) {
                        userInfoPresenter.uadateSex(sex);
                    }
                });
                break;
            case R.id.txt_exit:
                userInfoPresenter.exitLogin();
                break;
        }
    }

    @Override
    public void setIcon(String url) {
        LogUtils.d("===========", url);
        // centerCrop fills the round avatar view, DiskCacheStrategy.ALL caches both the original
        // and the transformed image on disk, and icon_fail is shown while the request is loading.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_fail);
        // thumbnail(0.5f) also loads the same URL at half size, so a smaller version can appear
        // before the full image is decoded.
        Glide.with(this)
                .load(url)
                .apply(options)
                .thumbnail(0.5f)
                .into(imageUserIcom);
    }

    @Override
    public void setName(String name) {
        txtName.setText(name);
    }

    @Override
    public void setSex(String sex) {
        txtSex.setText(sex);
    }

    @Override
    public void netWorkError() {
        ToastUtil.customToastView("网络错误");
    }

    @Override
    public void upload() {
        loadingDialog = new LoadingDialog(this,"正在上传");
        loadingDialog.show();
    }

    @Override
    public void uploadError() {
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void updateSuccess() {
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        ToastUtil.customToastView("修改成功");
    }

    @Override
    public void exitLogin() {
        // Finishing after logout shows the activity below this one in the back stack.
        this.finish();
    }

    /**
     * Open dialogs are dismissed here so they do not outlive the activity's window, which Android
     * reports as a leaked window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sexDialog != null && sexDialog.isShowing()) {
            sexDialog.dismiss();
        }
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        // The presenter gets its Context through this method, so that Context is the activity
        // itself.
        return this;
    }
}
