/*
 * This is the comment input bar with an emoji panel, placed in a comment screen. initArgs reads
 * the display flags and the three comment ids from the arguments. initWidget builds an
 * EmotionKeyboard that ties together the panel, the content view, the edit box and the emoji
 * button; it also installs one emoji page in the pager and shows or hides the bar. initData
 * creates the presenter. The send button checks for non-empty text and hands the ids and text to
 * the presenter, which calls back commentSuccess, showMsg or netError. The content view reaches
 * the keyboard only when initView runs, so bindToContentView has effect only if it is called
 * before then.
 */
package com.dorvatra.caricature.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.activity.CommentActivity;
import com.dorvatra.caricature.view.activity.CommentInnerActivity;
import com.dorvatra.common.view.BaseFragment;
import com.dorvatra.customview.EmotionKeyboardView.EmotiomComplateFragment;
import com.dorvatra.customview.EmotionKeyboardView.EmotionKeyboard;
import com.dorvatra.customview.EmotionKeyboardView.EmotionUtils;
import com.dorvatra.customview.EmotionKeyboardView.FragmentFactory;
import com.dorvatra.customview.EmotionKeyboardView.GlobalOnItemClickManager;
import com.dorvatra.customview.EmotionKeyboardView.NoHorizontalScrollerViewPager;
import com.dorvatra.customview.EmotionKeyboardView.adapter.NoHorizontalScrollerVPAdapter;
import com.dorvatra.factory.iview.fragment.IEmotionFragment;
import com.dorvatra.factory.presenter.fragment.EmotionPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论输入及表情面板
 */
public class EmotionFragment extends BaseFragment implements IEmotionFragment {
    private static final String CURRENT_POSITION_FLAG = "current_position_flag";
    /**
     * initArgs overwrites this flag from the arguments. getBoolean returns false when the key is
     * absent, so the true default does not survive a missing key.
     */
    private boolean isBindToBarEditText = true; //绑定
    public static final String BIND_TO_EDITTEXT = "bind_to_edittext";
    /**
     * These are argument keys read in initArgs. When HIDE_BAR_EDITTEXT_AND_BTN is true, initView
     * hides the edit box and the send button.
     */
    public static final String HIDE_BAR_EDITTEXT_AND_BTN = "hide_bar_editText_and_btn";
    private boolean isHidenBarEditTextAndBtn = false;
    @BindView(R.id.bar_emotion_btn)
    ImageView barEmotionBtn; // 表情图标
    @BindView(R.id.bar_edit_text)
    EditText barEditText; // @ 编辑框
    @BindView(R.id.rl_editbar_bg)
    LinearLayout rlEditbarBg;
    @BindView(R.id.bar_btn_send)
    Button barBtnSend;//点击发表
    @BindView(R.id.vp_emotionview_layout)
    NoHorizontalScrollerViewPager vpEmotionviewLayout;
    @BindView(R.id.recyclerview_emotion)
    RecyclerView recyclerviewEmotion; //一排表情
    @BindView(R.id.ll_emotion_layout)
    LinearLayout llEmotionLayout;
    /**
     * These are the pages of the emoji ViewPager; replaceFragment adds one page each time it runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private View contentView;
    private EmotionKeyboard mEmotionKeyboard;
    private EmotionPresenter emotionPresenter;
    /**
     * cId, wId and wType come from the arguments and are passed unchanged to addComments on every
     * send.
     */
    private String cId;
    private String wId;//评论漫画小说的id
    private String wType;//评论类型，是漫画还是小说
    Unbinder unbinder;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_emotion;
    }



    @Override
    protected void initArgs(Bundle bundle) {
        // The values are read from getArguments() rather than the bundle parameter. A fragment
        // created without arguments therefore fails here with a NullPointerException.
        isHidenBarEditTextAndBtn = getArguments().getBoolean(HIDE_BAR_EDITTEXT_AND_BTN);
        isBindToBarEditText = getArguments().getBoolean(BIND_TO_EDITTEXT);
        cId = getArguments().getString("cId");
        wId = getArguments().getString("wId");
        wType = getArguments().getString("wType");
        super.initArgs(bundle);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initView();
    }

    @Override
    protected void initData() {
        super.initData();
       // onViewClicked depends on this presenter, so a send tapped before initData has run would
       // find it null.
       emotionPresenter=new EmotionPresenter(this);
    }

    private void initView() {
        // The content view used here is whatever bindToContentView stored before this point, or
        // null if it was never called.
        mEmotionKeyboard = EmotionKeyboard.with(getActivity())
                .setEmotionView(llEmotionLayout)//绑定表情面板
                .bindToContent(contentView)//绑定内容区域
                .bindToEditText(barEditText)//绑定编辑框
                .bindToEmotionButton(barEmotionBtn)
                .build();
        replaceFragment();//表情切换
        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance(getActivity());
        manager.attachToEditText(barEditText);
        // In hidden mode only the emoji button and panel remain, and the bar gets a plain color
        // background instead of the rounded edit-box shape.
        if (isHidenBarEditTextAndBtn) {
            barEditText.setVisibility(View.GONE);
            barBtnSend.setVisibility(View.GONE);
            rlEditbarBg.setBackgroundResource(R.color.bg_edittext_color);
        } else {
            barEditText.setVisibility(View.VISIBLE);
            barBtnSend.setVisibility(View.VISIBLE);
            rlEditbarBg.setBackgroundResource(R.drawable.shape_bg_reply_edittext);
        }
    }



    /**
     * 设置表情切换的Fragment
     */
    private void replaceFragment() {

        EmotiomComplateFragment fragment1 = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(EmotionUtils.EMOTION_CLOUD_TYPE);
        fragments.add(fragment1);
        // The adapter is given the activity's fragment manager, not this fragment's child manager,
        // so the page fragment belongs to the activity.
        NoHorizontalScrollerVPAdapter pagerAdapter = new NoHorizontalScrollerVPAdapter(getActivity().getSupportFragmentManager(), fragments);
        vpEmotionviewLayout.setAdapter(pagerAdapter);
    }

    public void bindToContentView(View contentView) {
        this.contentView = contentView;


    }

    /**
     * mEmotionKeyboard is set only in initView, so calling this before the view is initialized
     * throws a NullPointerException.
     */
    public boolean isInterceptBackPress() {
        return mEmotionKeyboard.interceptBackPress();
    }




    @Override
    public void commentSuccess() {
        barEditText.getText().clear();
        Activity activity=getActivity();
        Log.i("testsss","======activity======="+getActivity());
        // Only these two host types get reset(); under any other activity, a successful comment
        // just clears the text.
        if (activity instanceof CommentActivity) {
            CommentActivity commentActivity= (CommentActivity) activity;
            commentActivity.reset();
        }else if(activity instanceof CommentInnerActivity){
            CommentInnerActivity commentInnerActivity= (CommentInnerActivity) activity;
            commentInnerActivity.reset();
        }
    }

    @Override
    public void showMsg(String mes) {
        ToastUtil.customToastView(mes);

    }

    @Override
    public void netError() {
        ToastUtil.customToastView("网络错误");
    }

    @OnClick(R.id.bar_btn_send)
    public void onViewClicked() {
            // Only an exactly empty box is rejected. For example, "  " (two spaces) is not equal
            // to "" and is sent.
            if(("").equals(barEditText.getText().toString())){
                ToastUtil.customToastView("请输入评论内容");
            }else{
                emotionPresenter.addComments(cId,wId,wType,barEditText.getText().toString());
            }
    }

    public void  setName(String name){
        barEditText.setText("@"+name+": ");//自动显示

        // The text is "@" + name + ": ", three characters longer than the name. For "Ann" the text
        // "@Ann: " has length 6, so the cursor lands at 6, the end.
        barEditText.setSelection(name.length()+3);//光标在@及结尾后面
    }
}
