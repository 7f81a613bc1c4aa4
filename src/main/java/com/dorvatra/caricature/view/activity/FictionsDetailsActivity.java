/*
 * Shows the detail page of one work whose id comes from the launching Intent under WORKID.
 * initData creates a FictionDetailsPresenter with this activity as its view and asks it for the
 * work and its gift records. The overridden view methods then fill in the screen: setViewContent
 * caches workDetailData and swaps the loading GIF for the content. Click handlers read that cached
 * object and the string flags isCollect, isReward and isScore. The success callbacks update icons
 * and counters locally rather than reloading the page, and several screens opened from here get
 * the type string "20" as an extra.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.AutoPollAdapter;
import com.dorvatra.caricature.adapter.CommentAdapter;
import com.dorvatra.caricature.adapter.LikeAdapter;
import com.dorvatra.caricature.adapter.TagsAdapter;
import com.dorvatra.caricature.controller.utils.ButtonUtils;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.caricature.view.widget.AutoPollRecyclerView;
import com.dorvatra.caricature.view.widget.CollapsibleTextView;
import com.dorvatra.caricature.view.widget.PresentInfoDialog;
import com.dorvatra.caricature.view.widget.ScoreDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.CommentData;
import com.dorvatra.factory.entity.LikeData;
import com.dorvatra.factory.entity.PayInfoData;
import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PresentInfoEntity;
import com.dorvatra.factory.entity.PresentRecordEntity;
import com.dorvatra.factory.entity.RewardData;
import com.dorvatra.factory.entity.WorkDetailData;
import com.dorvatra.factory.iview.activity.IFictionsDetailsActivity;
import com.dorvatra.factory.presenter.activity.FictionDetailsPresenter;
import com.dorvatra.utils.timer.NumericalUtils;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FictionsDetailsActivity extends BaseActivity implements IFictionsDetailsActivity {
    /**
     * Intent extra key for the work id; this activity reads it in initArgs, and the like grid uses
     * the same key when it opens FictionsDetails2Activity.
     */
    public static final String WORKID = "wrokId";
    @BindView(R.id.relativelayout_back)
    RelativeLayout relativelayoutBack;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.image_novel)
    ImageView imageNovel;
    @BindView(R.id.image_background)
    ImageView imageBackground;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.txt_follow)
    TextView txtFollow;
    @BindView(R.id.ratinbar)
    RatingBar ratinbar;
    @BindView(R.id.txt_point)
    TextView txtPoint;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_isend)
    TextView txtIsend;
    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.recycler_label)
    RecyclerView recyclerLabel;
    @BindView(R.id.txt_introduction)
    CollapsibleTextView txtIntroduction;
    @BindView(R.id.recyclerview_ranking)
    AutoPollRecyclerView recyclerviewRanking;
    @BindView(R.id.txt_comment_title)
    TextView txtCommentTitle;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.rl_comment_bar)
    RelativeLayout rlCommentBar;
    @BindView(R.id.txt_like_title)
    TextView txtLikeTitle;
    @BindView(R.id.txt_like)
    TextView txtLike;
    @BindView(R.id.recyclerview_like)
    RecyclerView recyclerviewLike;
    @BindView(R.id.rl_like_bar)
    RelativeLayout rlLikeBar;
    @BindView(R.id.image_collection)
    ImageView imageCollection;
    @BindView(R.id.txt_collection)
    TextView txtCollection;
    @BindView(R.id.txt_collection_num)
    TextView txtCollectionNum;
    @BindView(R.id.image_reward)
    ImageView imageReward;
    @BindView(R.id.txt_reward)
    TextView txtReward;
    @BindView(R.id.txt_reward_num)
    TextView txtRewardNum;
    @BindView(R.id.image_score)
    ImageView imageScore;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_score_num)
    TextView txtScoreNum;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.txt_catalog)
    TextView txtCatalog;
    @BindView(R.id.txt_read)
    TextView txtRead;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.image_comment_divider)
    ImageView imageCommentDivider;
    @BindView(R.id.image_ranking_divider)
    ImageView imageRankingDivider;
    @BindView(R.id.image_loading)
    GifImageView imageLoading;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.rl_reward_bar)
    RelativeLayout rlRewardBar;
    @BindView(R.id.txt_reward_title)
    TextView txtRewardTitle;

    /**
     * Off and on icons for reward, score and collection; setViewContent and the success callbacks
     * swap between each pair.
     */
    @BindDrawable(R.mipmap.dasan)
    Drawable unRewarded;
    @BindDrawable(R.mipmap.dasan3)
    Drawable isRewarded;
    @BindDrawable(R.mipmap.pingfen)
    Drawable unScored;
    @BindDrawable(R.mipmap.pingfen1)
    Drawable isScored;
    @BindDrawable(R.mipmap.shoucan)
    Drawable unCollected;
    @BindDrawable(R.mipmap.shouc1)
    Drawable isCollected;

    private FictionDetailsPresenter fictionDetailsPresenter;
    private Context mContext;
    /**
     * Empty list that gives the tag row an adapter before data arrives; setViewContent builds a
     * new adapter from the work's own tags.
     */
    private List<String> taglist=new ArrayList<>();
    private CommentAdapter commentAdapter;
    private LikeAdapter likeAdapter;
    private AutoPollAdapter autoPollAdapter;
    private String workId;

    private List<RewardData> rewardDataList=new ArrayList<>();
    private List<CommentData> commentDataList=new ArrayList<>();
    private List<LikeData> likeDataList=new ArrayList<>();

    private WorkDetailData workDetailData;

    /**
     * Server flags kept as strings, "0" for not done and "1" for done; they stay empty until
     * setViewContent fills them, and the click handlers compare with "0".equals, so an empty flag
     * takes the else branch.
     */
    private String isCollect="";
    private String isReward="";
    private String isScore="";
    /**
     * Reward total as a decimal string, seeded in setViewContent and increased in rewardSuccess so
     * that successive rewards add up on screen.
     */
    private String reward;
    private PayInfoData payInfoData;

    GlideCatchUtil catchUtil;
    /**
     * Gold balance from setUserGold, handed to the reward dialog.
     */
    private String useGold;

    @Override
    protected void initWidows() {
        super.initWidows();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_novel_details;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // initData later sends this id to the presenter, so it has to be read here first.
        workId = getIntent().getStringExtra(WORKID);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mContext=this;
        catchUtil=GlideCatchUtil.getInstance();

        initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is given this activity as its view; both requests use the workId read from
        // the Intent.
        fictionDetailsPresenter=new FictionDetailsPresenter(this);
        fictionDetailsPresenter.getData(workId);
        fictionDetailsPresenter.getPresentRecord(workId);
    }

    @Override
    public void setPresentRecordEntity(List<PresentRecordEntity> mData) {
        // Configures the gift ranking list and fills it with the given records.
        recyclerviewRanking.start();
        recyclerviewRanking.setNestedScrollingEnabled(false);
        recyclerviewRanking.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        //关闭该RecyclerView的局部刷新，否则局部刷新时有残影
        ((SimpleItemAnimator)recyclerviewRanking.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置是否滚动
        if(mData.size()>0) {
            // Auto scrolling is turned on only when there are more than three records: 3 records
            // give setCanRun(false), 4 give setCanRun(true).
            if (mData.size()<=3) {
                recyclerviewRanking.setCanRun(false);
            } else {
                recyclerviewRanking.setCanRun(true);
            }
            rlRewardBar.setVisibility(View.VISIBLE);
            imageRankingDivider.setVisibility(View.VISIBLE);
            recyclerviewRanking.setVisibility(View.VISIBLE);
        }

        // The adapter is set even for an empty list; in that case the ranking bar, divider and
        // list keep their layout visibility.
        autoPollAdapter=new AutoPollAdapter(mContext,mData);
        recyclerviewRanking.setAdapter(autoPollAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView(){
        //全屏显示
        rlLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The toolbar title stays hidden until the app bar is fully collapsed.
        txtTitle.setVisibility(View.GONE);
        //监听AppBarLayout滚动位置
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read once, on the first offset callback, and reused
                // afterwards.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Fully collapsed means the offset equals minus the range, e.g. range 300 and
                // offset -300 give 0; the title text is then taken from the cached work.
                if (scrollRange + verticalOffset == 0) {
                    if(txtTitle.getVisibility()==View.GONE) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(workDetailData.getWork().getName());
                    }
                    isShow = true;
                }else if(isShow) {
                    txtTitle.setVisibility(View.GONE);
                    isShow = false;
                }
            }
        });

        TagsAdapter tagsAdapter=new TagsAdapter(taglist);
        recyclerLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        // Freezing the layout stops this horizontal tag row from scrolling.
        recyclerLabel.setLayoutFrozen(true);
        recyclerLabel.setAdapter(tagsAdapter);

        recyclerviewComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        recyclerviewComment.setNestedScrollingEnabled(false);
        commentAdapter=new CommentAdapter(mContext,commentDataList);
        recyclerviewComment.setAdapter(commentAdapter);
        // Child clicks on a comment row: the like icon sends a like request, and every other
        // handled child opens that comment's thread.
        recyclerviewComment.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                switch (view.getId()){
                    case R.id.image_icon://头像的点击事件
                        intentCommentInner(position);
                        break;
                    case R.id.txt_time://时间的点击事件
                        intentCommentInner(position);
                        break;
                    case R.id.txt_name://姓名的点击事件
                        intentCommentInner(position);
                        break;
                    case R.id.image_like://点赞的点击事件
                        // The row position is passed along so likeSuccess can update the same
                        // comment.
                        fictionDetailsPresenter.giveLike(workDetailData.getComments().get(position).getId(),position);
                        break;
                    case R.id.image_comment://评论的点击事件
                        intentCommentInner(position);
                        break;
                    case R.id.txt_comment_content://评论内容的点击事件
                        intentCommentInner(position);
                        break;
                }
            }
        });

        //流布局管理器
        recyclerviewLike.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        recyclerviewLike.setNestedScrollingEnabled(false);
        // The like grid uses a three-column staggered layout with nested scrolling off, so it
        // scrolls with the page.
        likeAdapter=new LikeAdapter(mContext,likeDataList);
        recyclerviewLike.setAdapter(likeAdapter);
        recyclerviewLike.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped work in FictionsDetails2Activity, keyed by WORKID, then calls
                // onBackPressed so this screen does not stay underneath it.
                Intent intent = new Intent(mContext, FictionsDetails2Activity.class);
                intent.putExtra(WORKID, workDetailData.getLike().get(position).getId());
                startActivity(intent);
                onBackPressed();
            }
        });

    }

    /**
     * 跳转"评论文章"
     * @param pos
     */
    private void intentCommentInner(int pos){
        // Passes the comment's id as cId, its getpId value as wId and "20" as wType.
        Intent intent=new Intent(mContext,CommentInnerActivity.class);
        intent.putExtra("cId",workDetailData.getComments().get(pos).getId());
        intent.putExtra("wId",workDetailData.getComments().get(pos).getpId());
        intent.putExtra("wType","20");
        startActivity(intent);
        // Each navigation in this class calls clearImageAllCache right after startActivity.
        catchUtil.clearImageAllCache(mContext);
    }

    @OnClick({R.id.image_back, R.id.image_share, R.id.rl_comment, R.id.txt_like_more, R.id.ll_collection,
            R.id.ll_reward, R.id.ll_score, R.id.txt_more, R.id.txt_catalog, R.id.txt_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.ll_collection:
                // Toggles collection: when isCollect is "0" the request sends "1", and any other
                // value, including the empty initial one, sends "0"; collectSuccess then flips the
                // icon and count.
                if("0".equals(isCollect)){
                    fictionDetailsPresenter.addCollection(workDetailData.getWork().getId(),"1");
                }else {
                    fictionDetailsPresenter.addCollection(workDetailData.getWork().getId(),"0");
                }
                break;
            case R.id.txt_read:
                // Reading and the catalogue only react once the work details have been stored.
                if(workDetailData!=null) {
                    fictionDetailsPresenter.getRead();
                }
                break;
            case R.id.txt_more:
                intentComment();
                break;
            case R.id.txt_catalog:
                if(workDetailData!=null){
                    Intent intent=new Intent(mContext,DirectoryActivity.class);
                    intent.putExtra("workId",workDetailData.getWork().getId());
                    intent.putExtra("workType","20");
                    startActivity(intent);
                    catchUtil.clearImageAllCache(mContext);
                }
                break;
            case R.id.ll_reward:
                // Double taps are ignored, and only logged-in users get a gift list request;
                // setPresentInfoEntity then opens the dialog.
                if(!ButtonUtils.isFastDoubleClicks(R.id.ll_reward)) {
                    if (AppConfig.isLogin) {
                        fictionDetailsPresenter.getPresentInfo();
                    } else {
                        ToastUtil.customToastView("登录后才能打赏哦！");
                    }
                }

                break;
            case R.id.ll_score:
                if(AppConfig.isLogin) {
                    // The score dialog opens only while isScore is "0"; after scoringSuccess sets
                    // it to "1", a tap only shows a toast.
                    if("0".equals(isScore)) {
                        showScoreDialog();
                    }else {
                        ToastUtil.customToastView("您已经评过分了哦！");
                    }
                }else {
                    ToastUtil.customToastView("登录后才能评分哦！");
                }
                break;
            case R.id.rl_comment:
                intentComment();
                break;
            case R.id.txt_like_more:
                Intent intent=new Intent(mContext,ClassificationActivity.class);
                intent.putExtra("showType","20");
                startActivity(intent);
                catchUtil.clearImageAllCache(mContext);
                break;
        }
    }
    /**
     * Gift options shown by the reward dialog, replaced by setPresentInfoEntity before it opens
     * the dialog.
     */
    List<PresentInfoEntity> mData = new ArrayList<>();
    private void showRewardDialog() {
        PresentInfoDialog presentInfoDialog = new PresentInfoDialog(this, R.style.mall_Dialog);
        presentInfoDialog.setList(mData);
        presentInfoDialog.setUseGold(useGold);
        presentInfoDialog.setCanceledOnTouchOutside(true);
        presentInfoDialog.setDialogCallback(new PresentInfoDialog.DialogCallback() {
            @Override
            public void onClickRadioButton(String presentId, int num) {
                presentInfoDialog.dismiss();
                // The dialog closes before the gift log is sent; the count sent is
                // AppConfig.getCounts(), not the num argument of the callback.
                fictionDetailsPresenter.addPresentLog(presentId, AppConfig.getCounts(), workId);
            }
        });
        presentInfoDialog.show();
    }

    @Override
    public void setPresentInfoEntity(List<PresentInfoEntity> mData) {
        this.mData = mData;
        showRewardDialog();
    }

    @Override
    public void setUserGold(String userGold) {
        // Keeps the balance for the next reward dialog and also stores it in the private
        // preferences file "mb" under the key "mb".
        useGold = userGold;
        SharedPreferences prefs = getSharedPreferences("mb", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mb", userGold);
        // commit writes synchronously, so the value is saved before this method returns.
        editor.commit();
    }

    private void showScoreDialog() {
        ScoreDialog scoreDialog=new ScoreDialog(mContext);
        scoreDialog.setConfirmClickListenerr(new ScoreDialog.OnConfirmClickListener() {
            @Override
            public void OnClick(View v, String score) {
                // The score string picked in the dialog is sent with this work's id;
                // scoringSuccess later adds it to the total.
                fictionDetailsPresenter.scoring(workId,score);
            }
        });
        scoreDialog.show();
    }

    @Override
    public void setViewContent(WorkDetailData workDetailData) {
        // Stored for the click handlers, the title listener and the success callbacks, which all
        // read it.
        this.workDetailData=workDetailData;
        RequestOptions options=new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The same cover is loaded twice, into the cover image and into the background, each first
        // drawing a half-size thumbnail; only the background cross-fades.
        Glide.with(mContext)
                .load(workDetailData.getWork().getCover())
                .apply(options)
                .thumbnail(0.5f)
                .into(imageNovel);
        Glide.with(mContext)
                .load(workDetailData.getWork().getCover())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.5f)
                .into(imageBackground);

        txtName.setText(workDetailData.getWork().getName());
        txtAuthor.setText(workDetailData.getWork().getAuthor());
        txtFollow.setText(NumericalUtils.Conversion(workDetailData.getWork().getHeat()));
        // The score is halved for the five-star bar, e.g. "8.6" gives 4.3 stars, while the text
        // beside it shows "8.6分".
        ratinbar.setRating(Float.valueOf(workDetailData.getWork().getScore())/2.0f);
        txtPoint.setText(workDetailData.getWork().getScore()+"分");
        txtType.setText(workDetailData.getWork().getCategory());
        // Each "&#160;" entity in the summary is shown as a plain space.
        txtIntroduction.setFullString(workDetailData.getWork().getSummary().replace("&#160;"," "));
        txtIsend.setText(workDetailData.getWork().getIsEnd());
        txtPay.setText(workDetailData.getWork().getIsFree());
        // Tags are split on commas and at most the first four are kept, e.g. "a,b,c,d,e" shows a,
        // b, c and d.
        String[] tags=workDetailData.getWork().getTags().split(",");
        List<String> taglist=Arrays.asList(tags);
        if (taglist.size()>4){
            taglist=taglist.subList(0,4);
        }
        // A new adapter replaces the empty one set in initView.
        TagsAdapter tagsAdapter=new TagsAdapter(taglist);
        recyclerLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        recyclerLabel.setLayoutFrozen(true);
        recyclerLabel.setAdapter(tagsAdapter);
        //文章是否已收藏0为未收藏，1为已收藏
        isCollect = workDetailData.getWork().getIsCollect();
        // Only "0" and "1" change the icons; any other value leaves the icon from the layout.
        if(isCollect.equals("0")){
            imageCollection.setImageDrawable(unCollected);}
        else if(isCollect.equals("1")){
            imageCollection.setImageDrawable(isCollected);
        }
        //文章是否已打赏0为未打赏，1为已打赏
        isReward = workDetailData.getWork().getIsReward();
        if(isReward.equals("0")){
            imageReward.setImageDrawable(unRewarded);}
        else if(isReward.equals("1")){
            imageReward.setImageDrawable(isRewarded);
        }
        //文章是否已评分0为未评分，1为已评分
        isScore = workDetailData.getWork().getIsScore();
        if(isScore.equals("0")){
            imageScore.setImageDrawable(unScored);}
        else if(isScore.equals("1")){
            imageScore.setImageDrawable(isScored);
        }

        txtCollectionNum.setText(workDetailData.getWork().getCollection());
        txtRewardNum.setText(workDetailData.getWork().getReward());
        // Seeded from the server count so rewardSuccess can add to it.
        reward = workDetailData.getWork().getReward();
        txtScoreNum.setText(workDetailData.getWork().getTotalScore());

        // The empty view is set first, so a work with no comments shows it; the comment and like
        // bars appear only when their lists are non-empty.
        commentAdapter.setEmptyView(R.layout.layout_comment_empty,recyclerviewComment);
        if(workDetailData.getComments().size()>0){
            rlCommentBar.setVisibility(View.VISIBLE);
            commentAdapter.setNewData(workDetailData.getComments());}
        if(workDetailData.getLike().size()>0){
            rlLikeBar.setVisibility(View.VISIBLE);
            likeAdapter.setNewData(workDetailData.getLike());}

        // The more link shows only for exactly five comments: 5 shows it, while 4 or 6 leave it
        // hidden.
        if (workDetailData.getComments().size()==5){
            txtMore.setVisibility(View.VISIBLE);
        }

        // An empty history gives the default catalogue and start labels; otherwise the catalogue
        // button shows the history text and the read button says continue.
        if ("".equals(workDetailData.getWork().getHistory())){
            txtCatalog.setText("章节目录");
            txtRead.setText("开始阅读");
        }else {
            txtCatalog.setText(workDetailData.getWork().getHistory());
            txtRead.setText("继续阅读");
        }

        // Runs only while the loading GIF is on screen, so later calls do not redo the swap; it
        // also clears the fullscreen flag set in initView.
        if(imageLoading.isShown()) {
            imageLoading.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.VISIBLE);
            rlLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//取消全屏
        }
    }

    @Override
    public void likeSuccess(int position) {
        // Marks the liked comment and adds one to its like count, e.g. "12" becomes "13", then
        // redraws only that row.
        workDetailData.getComments().get(position).setIsLike("1");
        String newLikeNum=String.valueOf(Integer.valueOf(workDetailData.getComments().get(position).getCoPraise())+1);
        workDetailData.getComments().get(position).setCoPraise(newLikeNum);

        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
    }

    @Override
    public void netError() {
        ToastUtil.customToastView("网络错误");
    }

    @Override
    public void collectSuccess() {
        // The shown count is derived from the server count and server flag, not from the previous
        // text. Server flag "0" with count "10": collecting shows 11, uncollecting shows 10.
        // Server flag "1" with "10": uncollecting shows 9, collecting again shows 10.
        if(isCollect.equals("0")){
            imageCollection.setImageDrawable(isCollected);
            if("0".equals(workDetailData.getWork().getIsCollect())) {
                txtCollectionNum.setText(String.valueOf(Integer.valueOf(workDetailData.getWork().getCollection()) + 1));
            }else {
                txtCollectionNum.setText(workDetailData.getWork().getCollection());
            }
            isCollect="1";
        }else if(isCollect.equals("1")){
            imageCollection.setImageDrawable(unCollected);
            if("0".equals(workDetailData.getWork().getIsCollect())) {
                txtCollectionNum.setText(workDetailData.getWork().getCollection());
            }else {
                txtCollectionNum.setText(String.valueOf(Integer.valueOf(workDetailData.getWork().getCollection()) - 1));
            }
            isCollect="0";
        }
    }

    @Override
    public void scoringSuccess(String score) {
        isScore="1";
        imageScore.setImageDrawable(isScored);
        // Adds the submitted score to the server total, e.g. "120" plus "8" shows 128; both
        // strings must parse as integers.
        String newScore=String.valueOf(Integer.valueOf(workDetailData.getWork().getTotalScore())+Integer.valueOf(score));
        txtScoreNum.setText(newScore);
    }

    @Override
    public void setPayInfo(PayInfoResultData payInfoResultData) {
        // Stores the pay info, then opens the reward dialog with the current gift list.
        payInfoData=payInfoResultData.getData();
        showRewardDialog();
    }

    @Override
    public void rewardSuccess(String gold) {
        imageReward.setImageDrawable(isRewarded);
        // Adds the gold to the running total, e.g. "50" plus "10" gives "60", and the next reward
        // adds to that.
        reward = String.valueOf(Integer.valueOf(reward)+Integer.valueOf(gold));
        txtRewardNum.setText(reward);
    }

    @Override
    public void intentRead(ChapterData chapterData) {
        // The chapter object is passed whole under the extra key "intentRead".
        Intent intent = new Intent(mContext, ReadFictionActivity.class);
        intent.putExtra("intentRead", chapterData);
        startActivity(intent);
        catchUtil.clearImageAllCache(mContext);
    }

    private void intentComment(){
        //跳转到"评论"界面
        Intent intent=new Intent(mContext,CommentActivity.class);
        // An empty cId together with the work id as wId opens the work's comment page rather than
        // a single comment thread.
        intent.putExtra("cId","");
        intent.putExtra("wId",workId);
        intent.putExtra("wType","20");
        startActivity(intent);
        catchUtil.clearImageAllCache(mContext);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter references and clears the image cache once more when the activity is
        // destroyed.
        autoPollAdapter=null;
        commentAdapter=null;
        likeAdapter=null;
        catchUtil.clearImageAllCache(mContext);
    }
}
