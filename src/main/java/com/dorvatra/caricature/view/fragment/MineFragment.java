/*
 * Shows the account page: the user's name and avatar, an unread-message badge, a rolling line of
 * messages from MinePresenter, a GIF that flies across the header in a loop, and entries that open
 * other screens. initWidget reads the badge count from the arguments, registers a receiver that
 * hides the badge, shows account state and prepares the two chained animations. initData then asks
 * the presenter for messages, which come back through setMessages or getError. onResume and
 * onHiddenChanged refresh the account state and restart the animation, while onPause and hiding
 * cancel it. Most entries open LoginActivity instead of their own screen while AppConfig.isLogin
 * is false.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.activity.BillActivity;
import com.dorvatra.caricature.view.activity.HelpActivity;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.MessageActivity;
import com.dorvatra.caricature.view.activity.PayFictionActivity;
import com.dorvatra.caricature.view.activity.ProblemActivity;
import com.dorvatra.caricature.view.activity.RechargeActivity;
import com.dorvatra.caricature.view.activity.RecordActivity;
import com.dorvatra.caricature.view.activity.SettingActivity;
import com.dorvatra.caricature.view.activity.UserInfoActivity;
import com.dorvatra.caricature.view.activity.newadd.MyGoodsActivity;
import com.dorvatra.caricature.view.widget.CircleImageView;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.data.AccountData;
import com.dorvatra.factory.iview.fragment.IMineFragment;
import com.dorvatra.factory.presenter.fragment.MinePresenter;
import com.maning.library.SwitcherView;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MineFragment extends LazyBaseFragment implements IMineFragment {

    /**
     * Views injected by ButterKnife from the layout; they stay null until binding has run.
     */
    @BindView(R.id.image_gif)
    GifImageView imageGif;
    @BindView(R.id.txt_xx)
    TextView txtXx;
    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.image_user_icom)
    CircleImageView imageUserIcom;

    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;
    @BindView(R.id.layout_money)
    RelativeLayout layoutMoney;
    @BindView(R.id.layout_setting)
    RelativeLayout layoutSetting;
    @BindView(R.id.layout_help)
    RelativeLayout layoutHelp;
    @BindView(R.id.layout_problem)
    RelativeLayout layoutProblem;
    @BindView(R.id.layout_bill)
    RelativeLayout layoutBill;
    @BindView(R.id.switcherView)
    SwitcherView switcherView;
    @BindView(R.id.layout_goods)
    RelativeLayout myGoods;

    /**
     * The two animations hand off to each other: when one ends, its listener picks a new GIF and
     * starts the other. The header keeps looping until the isAnim preference is false or the
     * animation is cancelled.
     */
    private Animation animationRight, animationleft;

    /**
     * Unread count for the badge. getInstance sets it, and initWidget reads it again from the
     * arguments, which the framework keeps when it recreates the fragment.
     */
    private int msgCount = 0;
    /**
     * Preferences file "data", read for the isAnim flag. It is assigned at the end of initGif, so
     * onResume and the animation listeners depend on initWidget having run first.
     */
    SharedPreferences sharedPreferences;

    /**
     * Stores the unread count both in the field and in the "count" argument; initWidget prefers
     * the argument.
     */
    public static MineFragment getInstance(int count) {
        MineFragment mineFragment = new MineFragment();
        mineFragment.msgCount = count;
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        mineFragment.setArguments(bundle);
        return mineFragment;
    }


    @Override
    public void onLazyLoad() {

    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is kept only in this local variable; it reports back through setMessages
        // or getError.
        MinePresenter minePresenter = new MinePresenter(this);
        minePresenter.getMessage();
    }

    @Override
    public void setMessages(ArrayList<String> messages) {

        // Hands the list to the switcher and starts it cycling; onDestroyView calls
        // destroySwitcher on it.
        switcherView.setResource(messages);
        switcherView.startRolling();
    }

    @Override
    public void getError() {
        // When loading fails, the rolling message line is hidden rather than left blank.
        switcherView.setVisibility(View.GONE);

    }

    @Override
    public Context getContext() {
        // Returns the host activity as the context; initGif loads its animations with it.
        return getActivity();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_fragment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registered here with the activity and unregistered in onDestroy on the same activity.
        registerMsgReceiver();
        initState();
        // The argument wins over the field, and a missing key gives 0. For example, count 3 shows
        // "3" in the badge, and count 0 hides the badge.
        if (getArguments() != null) {
            msgCount = getArguments().getInt("count", 0);
        }
        if (msgCount != 0) {
            txtXx.setVisibility(View.VISIBLE);
            txtXx.setText(String.valueOf(msgCount));
        } else {
            txtXx.setVisibility(View.GONE);
        }
        initGif();
    }


    /**
     * 初始化gif动画
     */
    int[] gif = {R.drawable.plane, R.drawable.huojian, R.drawable.ufo, R.drawable.zhishengfeiji, R.drawable.wuya};

    /**
     * Builds a cycle: when the left animation ends it shows gif index 0 or 1 and starts the right
     * one; when the right one ends it shows index 2, 3 or 4 and starts the left one.
     */
    private void initGif() {
        animationleft = AnimationUtils.loadAnimation(getContext(), R.anim.gif_anim_left_to_right);
        animationleft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageGif.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageGif.setVisibility(View.INVISIBLE);
                // Casting random*2 truncates a value in [0,2), so only gif[0] or gif[1] can be
                // chosen here.
                int i = (int) (Math.random() * 2);
                imageGif.setImageResource(gif[i]);
                // The flag is read again at every end, so clearing it stops the loop after the
                // current pass.
                boolean isAnim = sharedPreferences.getBoolean("isAnim", true);
                if (isAnim) {
                    imageGif.startAnimation(animationRight);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        animationRight = AnimationUtils.loadAnimation(getContext(), R.anim.gif_anim_right_to_left);
        animationRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageGif.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageGif.setVisibility(View.INVISIBLE);
                // Math.round of a value in [0,2) gives 0, 1 or 2; adding 2 gives index 2, 3 or 4,
                // which stays within the five entries of gif.
                int i = (int) Math.round(Math.random() * 2) + 2;
                imageGif.setImageResource(gif[i]);
                boolean isAnim = sharedPreferences.getBoolean("isAnim", true);
                if (isAnim) {
                    imageGif.startAnimation(animationleft);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The listeners above read this field only when an animation ends, which is after this
        // assignment.
        sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
    }


    /**
     * ButterKnife routes eleven view ids here; layout_history and layout_dy have no fields and are
     * matched by id only.
     */
    @OnClick({R.id.image_user_icom, R.id.layout_message, R.id.layout_money, R.id.layout_bill, R.id.layout_history,
            R.id.layout_dy, R.id.layout_help, R.id.layout_problem, R.id.layout_setting, R.id.txt_name,R.id.layout_goods})
    public void onViewClicked(View view) {
        Intent intent;
        // Each login-gated entry opens LoginActivity while AppConfig.isLogin is false; help,
        // problem and setting open in either state.
        switch (view.getId()) {
            case R.id.layout_goods://我的产品
                if (!AppConfig.isLogin) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MyGoodsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.image_user_icom:
                if (!AppConfig.isLogin) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.txt_name:
                // Tapping the name does something only when logged out; when logged in, the tap
                // does nothing.
                if (!AppConfig.isLogin) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_message:
                if (AppConfig.isLogin) {//消息
                    intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.layout_money:

                if (AppConfig.isLogin) {//充值
                    intent = new Intent(getActivity(), RechargeActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_bill://消费账单
                if (AppConfig.isLogin) {
                    intent = new Intent(getActivity(), BillActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_history:
                if (!AppConfig.isLogin) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), RecordActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.layout_dy:
                if (!AppConfig.isLogin) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), PayFictionActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.layout_help:
                intent = new Intent(getActivity(), HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_problem:
                intent = new Intent(getActivity(), ProblemActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
        }

    }


    /**
     * Fills in the name and avatar from AccountData when logged in. If no user info is stored, the
     * login flag is reset to false, so the later check in onResume shows the logged-out prompt.
     */
    private void initState() {
        if (AppConfig.isLogin) {
            AccountData accountData = new AccountData();
            if (accountData.getUserinfo() != null) {
                txtName.setText(accountData.getUserinfo().getuName());
                // Center-crops the avatar, caches it on disk and shows icon_fail while loading;
                // thumbnail(0.5f) first shows a half-size version.
                RequestOptions requestOptions = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.icon_fail);
                Glide.with(this).load(accountData.getUserinfo().getuAvatar()).apply(requestOptions).thumbnail(0.5f).into(imageUserIcom);
            } else {
                AppConfig.isLogin = false;
            }
        }
    }


    /**
     * Handles only the READMYMSG action, which hides the badge without changing msgCount.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction().trim()) {
                case "READMYMSG"://个人中心已读消息
                    txtXx.setVisibility(View.GONE);
                    break;
            }
        }
    };


    //注册广播
    private void registerMsgReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("READMYMSG");
        getActivity().registerReceiver(mReceiver, filter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerMsgReceiver, which runs from initWidget.
        getActivity().unregisterReceiver(mReceiver);
    }


    @Override
    public void onResume() {
        super.onResume();
        initState();
        // Starts from a random GIF among all five: indices 3 and 4 fly with animationleft, and 0
        // to 2 with animationRight. For example, random 0.7 times 5 gives 3.5, so index 3 runs
        // animationleft.
        boolean isAnim = sharedPreferences.getBoolean("isAnim", true);
        if (isAnim) {
            int index = (int) (Math.random() * gif.length);
            imageGif.setImageResource(gif[index]);
            if (index > 2) {
                imageGif.startAnimation(animationleft);
            } else {
                imageGif.startAnimation(animationRight);
            }
        }

        // Runs after initState, so a flag that initState just cleared still gets the "点击登录" prompt
        // and the default icon.
        if (!AppConfig.isLogin) {
            txtName.setText("点击登录");
            RequestOptions requestOptions = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.icon_fail);
            Glide.with(this).load(R.mipmap.icon_fail).apply(requestOptions).thumbnail(0.5f).into(imageUserIcom);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again it does the same refresh and random restart as
        // onResume, but without the logged-out reset.
        if (!hidden) {
            initState();
            boolean isAnim = sharedPreferences.getBoolean("isAnim", true);
            if (isAnim) {
                int index = (int) (Math.random() * gif.length);
                imageGif.setImageResource(gif[index]);
                if (index > 2) {
                    imageGif.startAnimation(animationleft);
                } else {
                    imageGif.startAnimation(animationRight);
                }
            }
        } else {
            // While the fragment is hidden, both loop animations are cancelled and detached from
            // the GIF view.
            if (animationRight.hasStarted()) {
                animationRight.cancel();
            }

            if (animationleft.hasStarted()) {
                animationleft.cancel();
            }
            imageGif.clearAnimation();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        if (animationRight.hasStarted()) {
            animationRight.cancel();
        }

        if (animationleft.hasStarted()) {
            animationleft.cancel();
        }
        imageGif.clearAnimation();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the message switcher together with the fragment's view.
        switcherView.destroySwitcher();
    }
}
