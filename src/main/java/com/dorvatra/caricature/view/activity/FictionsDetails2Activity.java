/*
 * Shows a novel's detail screen and acts as the view that FictionDetails2Presenter reports back
 * to. initArgs reads the work id from the launching Intent, initWidget builds the lists and
 * listeners, and initData starts the two loads. setViewContent then stores the WorkDetailData that
 * most later clicks and callbacks read, so those paths rely on it having arrived first. The
 * collect, reward and score states are kept as "0"/"1" strings and are flipped locally when a
 * success callback arrives, with counters recomputed from the loaded numbers instead of being
 * reloaded. Before each jump to another screen, and in onDestroy, it calls clearImageAllCache on
 * GlideCatchUtil.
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
import com.dorvatra.factory.iview.activity.IFictionsDetails2Activity;
import com.dorvatra.factory.presenter.activity.FictionDetails2Presenter;
import com.dorvatra.utils.timer.NumericalUtils;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 小说作品详情页
 */
public class FictionsDetails2Activity extends BaseActivity implements IFictionsDetails2Activity {


    @BindView(R.id.image_novel)
    ImageView imageNovel;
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
    @BindView(R.id.image_background)
    ImageView imageBackground;
    @BindView(R.id.txt_introduction)
    CollapsibleTextView txtIntroduction;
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
    @BindView(R.id.txt_catalog)
    TextView txtCatalog;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.recyclerview_like)
    RecyclerView recyclerviewLike;
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.txt_like)
    TextView txtLike;
    @BindView(R.id.txt_read)
    TextView txtRead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relativelayout_back)
    RelativeLayout relativelayoutBack;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.image_comment_divider)
    ImageView imageCommentDivider;
    @BindView(R.id.image_ranking_divider)
    ImageView imageRankingDivider;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.rl_comment_bar)
    RelativeLayout rlCommentBar;
    @BindView(R.id.rl_reward_bar)
    RelativeLayout rlRewardBar;
    @BindView(R.id.rl_like_bar)
    RelativeLayout rlLikeBar;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.recyclerview_ranking)
    AutoPollRecyclerView recyclerviewRanking;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.image_loading)
    GifImageView imageLoading;
    @BindView(R.id.txt_reward_title)
    TextView txtRewardTitle;
    @BindView(R.id.txt_comment_title)
    TextView txtCommentTitle;
    @BindView(R.id.txt_like_title)
    TextView txtLikeTitle;
    /**
     * These drawables come in off/on pairs for collection, reward and score, and are swapped by
     * the "0"/"1" state of the matching flag.
     */
    @BindDrawable(R.mipmap.shoucan)
    Drawable unCollected;
    @BindDrawable(R.mipmap.shouc1)
    Drawable isCollected;
    @BindDrawable(R.mipmap.dasan)
    Drawable unRewarded;
    @BindDrawable(R.mipmap.dasan3)
    Drawable isRewarded;
    @BindDrawable(R.mipmap.pingfen)
    Drawable unScored;
    @BindDrawable(R.mipmap.pingfen1)
    Drawable isScored;

    /**
     * Used as the Intent extra key both when reading this screen's work id in initArgs and when
     * opening FictionsDetailsActivity from the like grid, so both sides change together if it
     * changes.
     */
    public static final String WORKID ="wrokId";

    private Context mContext;
    private List<String> taglist = new ArrayList<>();
    private List<RewardData> rewardDataList = new ArrayList<>();
    private List<CommentData> commentDataList = new ArrayList<>();
    private List<LikeData> likeDataList = new ArrayList<>();

    private String workId;

    /**
     * These stay "" until setViewContent copies the server values; only "0" and "1" are acted on
     * anywhere in this class.
     */
    private String isCollect = "";
    private String isReward = "";
    private String isScore = "";
    /**
     * Null until the presenter calls setViewContent; the click handlers, title listener and
     * success callbacks read it.
     */
    private WorkDetailData workDetailData;
    /**
     * Set by setUserGold and handed to the reward dialog each time it opens.
     */
    private String useGold;

    private FictionDetails2Presenter fictionDetailsPresenter;

    private AutoPollAdapter autoPollAdapter;
    private CommentAdapter commentAdapter;
    private LikeAdapter likeAdapter;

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
        // If the extra is absent this is null, and it is passed to the presenter and the comment
        // screen as is.
        workId=getIntent().getStringExtra(WORKID);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mContext = this;
        // Assigned before initView and before any navigation, because every screen jump and
        // onDestroy call clearImageAllCache on it.
        catchUtil = GlideCatchUtil.getInstance();
        initView();
    }

    @Override
    protected void initData() {
        super.initData();
        fictionDetailsPresenter = new FictionDetails2Presenter(this);
        // The two requests are independent; their results come back through setViewContent and
        // setPresentRecordEntity in whatever order they finish.
        fictionDetailsPresenter.getData(workId);
        fictionDetailsPresenter.getPresentRecord(workId);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initView() {
        // Content is laid out under the status bar while the loading animation shows;
        // setViewContent switches back to SYSTEM_UI_FLAG_VISIBLE once data arrives.
        rlLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        txtTitle.setVisibility(View.GONE);
        // Shows the work's name in the toolbar only while the app bar is fully collapsed.
        // scrollRange is read once, on the first callback, and verticalOffset runs from 0 down to
        // minus that range; with a range of 600, an offset of -600 gives a sum of 0 and shows the
        // title, and any later offset hides it again. The name comes from workDetailData, so a
        // full collapse before data loads would read null.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    if (txtTitle.getVisibility() == View.GONE) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(workDetailData.getWork().getName());
                    }
                    isShow = true;
                } else if (isShow) {
                    txtTitle.setVisibility(View.GONE);
                    isShow = false;
                }
            }
        });

        // Starts with the empty field list; setViewContent replaces this adapter with one built
        // from the work's tags. Freezing the strip stops it from scrolling.
        TagsAdapter tagsAdapter = new TagsAdapter(taglist);
        recyclerLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerLabel.setLayoutFrozen(true);
        recyclerLabel.setAdapter(tagsAdapter);


        recyclerviewComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the list moves with the page's outer scrolling container
        // instead of scrolling on its own.
        recyclerviewComment.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(mContext, commentDataList);
        recyclerviewComment.setAdapter(commentAdapter);

        // Positions index workDetailData.getComments(), the same list setViewContent hands to
        // commentAdapter, so row and data line up. Every handled child tap except the like icon
        // opens the comment's thread.
        recyclerviewComment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.image_icon://头像
                        intentCommentInner(position);
                        break;
                    case R.id.txt_time://时间
                        intentCommentInner(position);
                        break;
                    case R.id.txt_name://昵称
                        intentCommentInner(position);
                        break;

                    case R.id.image_like://点赞
                        // The position travels with the request so likeSuccess can update that one
                        // row.
                        fictionDetailsPresenter.giveLike(workDetailData.getComments().get(position).getId(), position);
                        break;
                    case R.id.image_comment://评论
                        intentCommentInner(position);
                        break;
                    case R.id.txt_comment_content://评论内容
                        intentCommentInner(position);
                        break;

                    default:
                        break;
                }
            }
        });

        // Three-column staggered grid of works the reader may also like.
        recyclerviewLike.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerviewLike.setNestedScrollingEnabled(false);
        likeAdapter = new LikeAdapter(mContext, likeDataList);
        recyclerviewLike.setAdapter(likeAdapter);

        recyclerviewLike.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens FictionsDetailsActivity for the chosen work, then onBackPressed closes
                // this screen so the new page replaces it rather than stacking on it.
                Intent intent = new Intent(mContext, FictionsDetailsActivity.class);
                intent.putExtra(WORKID, workDetailData.getLike().get(position).getId());
                startActivity(intent);
                onBackPressed();

            }
        });


    }

    @Override
    public void setPresentRecordEntity(List<PresentRecordEntity> mData) {
        // Auto-scrolling is allowed only when there are more than three records: 3 entries give
        // setCanRun(false), 4 give true. The reward bar, divider and list are made visible only
        // for a non-empty list; with an empty one their visibility is left as it is, though an
        // adapter is still attached.
        recyclerviewRanking.start();
        recyclerviewRanking.setNestedScrollingEnabled(false);
        recyclerviewRanking.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) recyclerviewRanking.getItemAnimator()).setSupportsChangeAnimations(false);
        if (mData.size() > 0) {
            if (mData.size() <= 3) {
                recyclerviewRanking.setCanRun(false);
            } else {
                recyclerviewRanking.setCanRun(true);
            }
            rlRewardBar.setVisibility(View.VISIBLE);
            imageRankingDivider.setVisibility(View.VISIBLE);
            recyclerviewRanking.setVisibility(View.VISIBLE);
        }
        autoPollAdapter = new AutoPollAdapter(mContext, mData);
        recyclerviewRanking.setAdapter(autoPollAdapter);
    }

    /**
     * Sends the comment's own id as "cId" and its pId as "wId"; "20" is the same work-type code
     * this class passes to the directory, classification and comment screens.
     */
    private void intentCommentInner(int pos) {
        Intent intent = new Intent(mContext, CommentInnerActivity.class);
        intent.putExtra("cId", workDetailData.getComments().get(pos).getId());
        intent.putExtra("wId",workDetailData.getComments().get(pos).getpId());
        intent.putExtra("wType", "20");
        startActivity(intent);
        catchUtil.clearImageAllCache(mContext);
    }


    @OnClick({R.id.image_back, R.id.image_share, R.id.rl_comment, R.id.txt_like_more, R.id.ll_collection,
            R.id.ll_reward, R.id.ll_score, R.id.txt_more, R.id.txt_catalog, R.id.txt_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back://标题栏返回
                onBackPressed();
                break;
            case R.id.ll_collection://收藏
                // Requests the opposite of the current state, "1" to collect when it is "0" and
                // "0" otherwise; collectSuccess flips the local flag once the server agrees.
                if ("0".equals(isCollect)) {
                    fictionDetailsPresenter.addCollection(workDetailData.getWork().getId(), "1");
                } else {
                    fictionDetailsPresenter.addCollection(workDetailData.getWork().getId(), "0");
                }
                break;
            case R.id.txt_read://阅读
                if (workDetailData != null) {

                    // The chapter to open comes back later through intentRead.
                    fictionDetailsPresenter.getRead();
                }
                break;
            case R.id.txt_more://更多评论
                intentComment();
                break;
            case R.id.txt_catalog://目录
                if (workDetailData != null) {
                    Intent directoryIntent = new Intent(mContext, DirectoryActivity.class);
                    directoryIntent.putExtra("workId", workDetailData.getWork().getId());
                    directoryIntent.putExtra("workType", "20");
                    startActivity(directoryIntent);
                    catchUtil.clearImageAllCache(mContext);
                }
                break;

            case R.id.ll_reward://打赏
                // isFastDoubleClicks, keyed on this view's id, drops repeat taps. A logged-in tap
                // asks for the present list, and setPresentInfoEntity opens the dialog when it
                // arrives.
                if (!ButtonUtils.isFastDoubleClicks(R.id.ll_reward)) {
                    if (AppConfig.isLogin) {
                        fictionDetailsPresenter.getPresentInfo();

                    } else {
                        ToastUtil.customToastView("登录后才能打赏哦！");
                    }
                }
                break;

            case R.id.ll_score://评分
                if (AppConfig.isLogin) {
                    // Only an unscored work opens the dialog; scoringSuccess sets the flag to "1",
                    // so a second attempt shows the already-scored toast.
                    if ("0".equals(isScore)) {
                        showScoreDialog();
                    } else {
                        ToastUtil.customToastView("您已经评过分了哦！");
                    }
                } else {
                    ToastUtil.customToastView("登录后才能评分哦！");
                }
                break;
            case R.id.rl_comment://评论下方发表栏
                intentComment();
                break;

            case R.id.txt_like_more://更多喜欢
                Intent classifyIntent = new Intent(mContext, ClassificationActivity.class);
                classifyIntent.putExtra("showType", "20");
                startActivity(classifyIntent);
                catchUtil.clearImageAllCache(mContext);
                break;
            default:
                break;
        }

    }

    /**
     * Holds the present list from the last setPresentInfoEntity call; that method's parameter has
     * the same name, hence the this.mData assignment.
     */
    List<PresentInfoEntity> mData = new ArrayList<>();

    private void showRewardDialog() {
        final PresentInfoDialog presentInfoDialog = new PresentInfoDialog(this, R.style.mall_Dialog);
        presentInfoDialog.setList(mData);
        presentInfoDialog.setUseGold(useGold);
        presentInfoDialog.setCanceledOnTouchOutside(true);
        presentInfoDialog.setDialogCallback(new PresentInfoDialog.DialogCallback() {
            @Override
            public void onClickRadioButton(String presentId, int num) {
                presentInfoDialog.dismiss();
                // The dialog closes before the request goes out, and the count sent comes from
                // AppConfig.getCounts() together with the chosen presentId and this work's id.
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
        // Keeps the balance for the reward dialog and stores it under key "mb" in the private
        // preferences file "mb"; commit writes synchronously on this thread.
        useGold = userGold;
        SharedPreferences prefs = getSharedPreferences("mb", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mb", userGold);
        editor.commit();
    }

    /**
     * 打开评分弹窗
     */
    private void showScoreDialog() {
        ScoreDialog scoreDialog = new ScoreDialog(mContext);
        scoreDialog.setConfirmClickListenerr(new ScoreDialog.OnConfirmClickListener() {
            @Override
            public void OnClick(View v, String score) {
                // The chosen score goes to the presenter, which reports back through
                // scoringSuccess with the same score.
                fictionDetailsPresenter.scoring(workId, score);
            }
        });
        scoreDialog.show();
    }

    @Override
    public void setViewContent(WorkDetailData workDetailData) {
        this.workDetailData = workDetailData;
        // One set of options serves both cover loads: center crop, a placeholder while loading,
        // and caching on disk. thumbnail(0.5f) first shows a half-size version, and the background
        // also cross-fades in.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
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
        // The score string is halved for the rating bar, so "8.6" becomes 4.3 stars; Float.valueOf
        // throws on text that is not a number.
        ratinbar.setRating(Float.valueOf(workDetailData.getWork().getScore()) / 2);
        txtPoint.setText(workDetailData.getWork().getScore() + "分");
        txtType.setText(workDetailData.getWork().getCategory());
        // Replaces the HTML non-breaking-space entity with a plain space before the text is handed
        // to the collapsible view.
        txtIntroduction.setFullString(workDetailData.getWork().getSummary().replace("&#160;", " "));
        txtIsend.setText(workDetailData.getWork().getIsEnd());
        txtPay.setText(workDetailData.getWork().getIsFree());

        // Tags are split on commas and capped at the first four, so "a,b,c,d,e" shows a, b, c, d.
        // This local list shadows the field of the same name, and a new adapter replaces the one
        // from initView.
        String[] tags = workDetailData.getWork().getTags().split(",");
        List<String> taglist = Arrays.asList(tags);
        if (taglist.size() > 4) {
            taglist = taglist.subList(0, 4);
        }
        TagsAdapter tagsAdapter = new TagsAdapter(taglist);
        recyclerLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerLabel.setLayoutFrozen(true);
        recyclerLabel.setAdapter(tagsAdapter);

        // The loaded flag values are copied so the clicks can toggle them, while collectSuccess
        // still compares against the original server value in workDetailData.
        isCollect = workDetailData.getWork().getIsCollect();

        if (isCollect.equals("0")) {
            imageCollection.setImageDrawable(unCollected);
        } else if (isCollect.equals("1")) {
            imageCollection.setImageDrawable(isCollected);//已收藏
        }

        isReward = workDetailData.getWork().getIsReward();
        if (isReward.equals("0")) {
            imageReward.setImageDrawable(unRewarded);
        } else if (isReward.equals("1")) {
            imageReward.setImageDrawable(isRewarded);//已打赏
        }
        isScore = workDetailData.getWork().getIsScore();
        if (isScore.equals("0")) {
            imageScore.setImageDrawable(unScored);
        } else if (isScore.equals("1")) {
            imageScore.setImageDrawable(isScored);//已评分
        }

        txtCollectionNum.setText(workDetailData.getWork().getCollection());
        txtRewardNum.setText(workDetailData.getWork().getReward());
        // Kept as a string so rewardSuccess can add each new gift's gold to it.
        reward = workDetailData.getWork().getReward();
        txtScoreNum.setText(workDetailData.getWork().getTotalScore());

        // The empty view is set first so it shows when there are no comments; the comment bar and
        // list data are set only when comments exist.
        commentAdapter.setEmptyView(R.layout.layout_comment_empty, recyclerviewComment);
        if (workDetailData.getComments().size() > 0) {
            rlCommentBar.setVisibility(View.VISIBLE);
            commentAdapter.setNewData(workDetailData.getComments());
        }
        if (workDetailData.getLike().size() > 0) {
            rlLikeBar.setVisibility(View.VISIBLE);
            likeAdapter.setNewData(workDetailData.getLike());
        }
        // The more-comments link appears only when the list holds exactly five comments.
        if (workDetailData.getComments().size() == 5) {
            txtMore.setVisibility(View.VISIBLE);
        }

        //判断是否显示"继续阅读"
        if ("".equals(workDetailData.getWork().getHistory())) {
            txtCatalog.setText("章节目录");
            txtRead.setText("开始阅读");
        } else {
            txtCatalog.setText(workDetailData.getWork().getHistory());
            txtRead.setText("继续阅读");
        }
        // Only the first load finds the loading animation on screen; it is hidden, the content and
        // bottom bar are shown, and the fullscreen layout flag is cleared. Later calls skip this
        // block.
        if (imageLoading.isShown()) {
            imageLoading.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.VISIBLE);
            rlLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 点赞
     *
     * @param position
     */
    @Override
    public void likeSuccess(int position) {
        // Marks the comment liked and adds one to its count, held as a string, so "12" becomes
        // "13"; notifyItemChanged redraws only that row.
        workDetailData.getComments().get(position).setIsLike("1");

        String newLikeNum = String.valueOf(Integer.valueOf(workDetailData.getComments().get(position).getCoPraise()) + 1);
        workDetailData.getComments().get(position).setCoPraise(newLikeNum);
        commentAdapter.notifyItemChanged(position);
    }

    /**
     * 显示消息
     */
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
        // The shown count is always worked out from the count loaded from the server, not from the
        // last shown value, so repeated toggling cannot drift. Loaded uncollected with 10:
        // collecting shows 11, uncollecting shows 10 again. Loaded collected with 10: uncollecting
        // shows 9, collecting shows 10 again.
        if (isCollect.equals("0")) {

            imageCollection.setImageDrawable(isCollected);
            if ("0".equals(workDetailData.getWork().getIsCollect())) {
                txtCollectionNum.setText(String.valueOf(Integer.valueOf(workDetailData.getWork().getCollection()) + 1));
            } else {
                txtCollectionNum.setText(workDetailData.getWork().getCollection());
            }
            isCollect = "1";

        } else if (isCollect.equals("1")) {

            imageCollection.setImageDrawable(unCollected);
            if ("0".equals(workDetailData.getWork().getIsCollect())) {
                txtCollectionNum.setText(workDetailData.getWork().getCollection());
            } else {
                txtCollectionNum.setText(String.valueOf(Integer.valueOf(workDetailData.getWork().getCollection()) - 1));
            }
            isCollect = "0";
        }
    }

    @Override
    public void scoringSuccess(String score) {
        // The submitted score is added to the loaded total, so "120" plus "8" shows 128; both
        // strings must parse as integers.
        isScore = "1";
        imageScore.setImageDrawable(isScored);
        String newScore = String.valueOf(Integer.valueOf(workDetailData.getWork().getTotalScore()) + Integer.valueOf(score));
        txtScoreNum.setText(newScore);
    }

    @Override
    public void setPayInfo(PayInfoResultData payInfoResultData) {
        // Stores the pay data and reopens the reward dialog with the present list already held in
        // mData.
        payInfoData = payInfoResultData.getData();
        showRewardDialog();
    }

    @Override
    public void rewardSuccess(String gold) {
        imageReward.setImageDrawable(isRewarded);
        // The running total is updated in the field so successive gifts accumulate: "50" plus "10"
        // gives "60", then another "10" gives "70".
        reward = String.valueOf(Integer.valueOf(reward) + Integer.valueOf(gold));
        txtRewardNum.setText(reward);
    }

    private String reward;
    private PayInfoData payInfoData;

    @Override
    public void intentRead(ChapterData chapterData) {
        Intent intent=new Intent(mContext, ReadFictionActivity.class);
        // Passing the chapter as an extra requires ChapterData to be Serializable or Parcelable.
        intent.putExtra("intentRead",chapterData);
        startActivity(intent);
        catchUtil.clearImageAllCache(mContext);
    }

    private void intentComment() {
        Intent commentIntent = new Intent(mContext, CommentActivity.class);
        // Sends an empty cId and this work's id as wId, unlike intentCommentInner, which sends a
        // single comment's id and pId.
        commentIntent.putExtra("cId", "");
        commentIntent.putExtra("wId", workId);
        commentIntent.putExtra("wType", "20");
        startActivity(commentIntent);
        catchUtil.clearImageAllCache(mContext);
    }

    GlideCatchUtil catchUtil;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapters are released and clearImageAllCache runs once more after the base class
        // finishes its own teardown.
        autoPollAdapter = null;
        commentAdapter = null;
        likeAdapter = null;
        catchUtil.clearImageAllCache(mContext);
    }
}
