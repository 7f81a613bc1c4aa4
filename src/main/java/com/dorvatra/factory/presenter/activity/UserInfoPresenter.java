/*
 * Shows and edits the stored user's profile: name, avatar and sex. Each action reloads the user
 * from AccountData into userInfoData, sends the change to the server, and on a "10" status writes
 * the new value back with updateUserinfo before updating the view, so the local copy changes only
 * after the server accepts it. updateIcon opens the Album picker for one image and hands its path
 * to uploadUserIcon; exitLogin removes the stored user and clears AppConfig.isLogin.
 */
package com.dorvatra.factory.presenter.activity;

import android.support.annotation.NonNull;

import com.dorvatra.caricature.factory.R;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.UserIconResultData;
import com.dorvatra.factory.entity.UserInfoData;
import com.dorvatra.factory.entity.base.BaseResultData;
import com.dorvatra.factory.iview.activity.IUserInfoActivity;
import com.dorvatra.utils.log.LogUtils;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter implements IUserInfoPresenter {

    private IUserInfoActivity mView;
    private AccountData accountData;
    /**
     * Last user loaded from AccountData; the response callbacks modify and save this object, and
     * exitLogin deletes whichever one was loaded last.
     */
    private UserInfoData userInfoData;

    public UserInfoPresenter(IUserInfoActivity mView) {
        this.mView = mView;
        accountData = new AccountData();
    }

    public void getData() {
        userInfoData = accountData.getUserinfo();
        if (userInfoData != null) {
            mView.setName(userInfoData.getuName());
            mView.setIcon(userInfoData.getuAvatar());
            LogUtils.d("sex=========", userInfoData.getuSex());
            // Only an empty string falls back to "女"; a null sex is passed to setSex as is.
            if (!"".equals(userInfoData.getuSex())) {
                mView.setSex(userInfoData.getuSex());
            } else {
                mView.setSex("女");
            }
        }
    }

    public void uadateSex(final String sex) {
        userInfoData = accountData.getUserinfo();
        if (userInfoData != null) {
            HttpData httpData = new HttpData();
            Map<String, String> map = new HashMap<>();
            map.put("uid", userInfoData.getId());
            map.put("sex", sex);
            httpData.getHttpPostData("api/user/info/update", map, new OnResponseListener() {
                @Override
                public void responseSuccess(String json) {
                    BaseResultData resultData = new Gson().fromJson(json, BaseResultData.class);

                    if ("10".equals(resultData.getStatus())) {
                        // The sex is applied locally only after the server accepts it; the
                        // server's msg is toasted whether or not it did.
                        userInfoData.setuSex(sex);
                        accountData.updateUserinfo(userInfoData);
                        mView.setSex(sex);
                    }

                    ToastUtil.customToastView(resultData.getMsg());
                }

                @Override
                public void responseFailed() {
                    mView.netWorkError();
                }
            });
        } else {
            // Without a stored user no request is made and the view is told of a network error.
            mView.netWorkError();
        }
    }

    public void updateIcon() {
        // Uses the global login flag, not the stored user, to decide whether the picker may open.
        if (AppConfig.isLogin) {
            Album.image(mView.getContext())
                    .multipleChoice()
                    .columnCount(3)
                    .selectCount(1)
                    .filterSize(new Filter<Long>() {
                        @Override
                        public boolean filter(Long attributes) {
                            // The filter gets the file size and returns true above 1024 * 512 =
                            // 524288 bytes, so a 600 KB image (614400 bytes) returns true and a
                            // 500 KB one (512000 bytes) false.
                            return attributes > 1024 * 512;
                        }
                    })
                    .camera(true)
                    .widget(Widget.newDarkBuilder(mView.getContext())
                            .title("请选择")
                            .toolBarColor(mView.getContext().getResources().getColor(R.color.color_black6))
                            .statusBarColor(mView.getContext().getResources().getColor(R.color.color_black6))
                            .build())
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            mView.upload();
                            // With selectCount(1) the first entry is the picked file; the view is
                            // told an upload started before the request goes out.
                            uploadUserIcon(result.get(0).getPath());
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                        }
                    })
                    .start();
        } else {
            ToastUtil.customToastView("请先登录");
        }

    }

    public void exitLogin() {
        // Uses the userInfoData field as last loaded by getData, uadateSex or uploadUserIcon.
        accountData.deleteUserInfo(userInfoData);
        AppConfig.isLogin = false;
        mView.exitLogin();
    }

    private void uploadUserIcon(String path) {
        userInfoData = accountData.getUserinfo();
        // With no stored user the upload is sent with an empty id.
        String id = "";
        if (userInfoData != null) {
            id = userInfoData.getId();
        }

        HttpData httpData = new HttpData();

        httpData.upload("api/avatar/upload", id, path, new OnResponseListener() {
            @Override
            public void responseSuccess(String json) {
                UserIconResultData resultData = new Gson().fromJson(json, UserIconResultData.class);
                if ("10".equals(resultData.getStatus())) {
                    // The avatar URL from the reply is saved to the stored user and then shown.
                    userInfoData.setuAvatar(resultData.getData().getAvatar());
                    accountData.updateUserinfo(userInfoData);
                    mView.setIcon(resultData.getData().getAvatar());
                    mView.updateSuccess();

                } else {
                    // Both failure paths call uploadError and toast a message, the server's own or
                    // a generic network error.
                    mView.uploadError();
                    ToastUtil.customToastView(resultData.getMsg());
                }

            }

            @Override
            public void responseFailed() {
                mView.uploadError();
                ToastUtil.customToastView("网络错误");
            }
        });
    }

}
