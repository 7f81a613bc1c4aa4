/*
 * Help screen with four collapsible sections whose body text is filled once from static AppConfig
 * strings. Tapping a header row toggles its body container between visible and gone and swaps that
 * header's arrow to match: down when collapsed, up when expanded. Butter Knife injects the views
 * and both arrow drawables into the annotated fields, and one click handler serves the back row
 * and all four headers.
 */
package com.dorvatra.caricature.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity{

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_consume)
    ImageView imageConsume;
    @BindView(R.id.txt_consume)
    TextView txtConsume;
    /**
     * Body container of the consume section; its on-screen state is what the toggle reads, and the
     * other three sections follow the same pattern.
     */
    @BindView(R.id.rl_consume)
    RelativeLayout rlConsume;
    @BindView(R.id.image_gold_use)
    ImageView imageGoldUse;
    @BindView(R.id.txt_gold_use)
    TextView txtGoldUse;
    @BindView(R.id.rl_gold_use)
    RelativeLayout rlGoldUse;
    @BindView(R.id.image_collection)
    ImageView imageCollection;
    @BindView(R.id.txt_collection)
    TextView txtCollection;
    @BindView(R.id.rl_collection)
    RelativeLayout rlCollection;
    @BindView(R.id.image_feedback)
    ImageView imageFeedback;
    @BindView(R.id.txt_feedback)
    TextView txtFeedback;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    /**
     * Arrow a header shows while its section is collapsed; arrowUp is shown while it is expanded.
     */
    @BindDrawable(R.mipmap.arrow_down)
    Drawable arrowDown;
    @BindDrawable(R.mipmap.arrow_up)
    Drawable arrowUp;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Fills each body once; the text stays whether the section is later collapsed or expanded.
        initView();
    }

    private void initView() {
        txtConsume.setText(AppConfig.consume);
        txtGoldUse.setText(AppConfig.use);
        txtCollection.setText(AppConfig.collection);
        txtFeedback.setText(AppConfig.feedback);
    }

    /**
     * Each header case runs the same toggle on its own arrow and body. A new section needs a new
     * id in this list, new bound fields and a new case.
     */
    @OnClick({R.id.rl_back, R.id.ll_consume, R.id.ll_gold_use, R.id.ll_collection, R.id.ll_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.ll_consume:
                // isShown() is true only when the body and all its ancestors are visible and
                // attached to a window, so a visible body under a hidden parent counts as
                // collapsed. Example: body VISIBLE and shown, tap sets the down arrow and GONE;
                // tap again, it is not shown, so the up arrow and VISIBLE.
                if(rlConsume.isShown()){
                    imageConsume.setImageDrawable(arrowDown);
                    rlConsume.setVisibility(View.GONE);
                }else{
                    imageConsume.setImageDrawable(arrowUp);
                    rlConsume.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_gold_use:
                if(rlGoldUse.isShown()){
                    imageGoldUse.setImageDrawable(arrowDown);
                    rlGoldUse.setVisibility(View.GONE);
                }else{
                    imageGoldUse.setImageDrawable(arrowUp);
                    rlGoldUse.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_collection:
                if(rlCollection.isShown()){
                    imageCollection.setImageDrawable(arrowDown);
                    rlCollection.setVisibility(View.GONE);
                }else{
                    imageCollection.setImageDrawable(arrowUp);
                    rlCollection.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_feedback:
                if(rlFeedback.isShown()){
                    imageFeedback.setImageDrawable(arrowDown);
                    rlFeedback.setVisibility(View.GONE);
                }else{
                    imageFeedback.setImageDrawable(arrowUp);
                    rlFeedback.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
