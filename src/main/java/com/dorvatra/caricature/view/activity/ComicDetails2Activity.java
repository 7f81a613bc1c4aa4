/*
 * Shows the detail page for one comic work, using the id passed in the launching Intent. It works
 * with a ComicDetails2Presenter, which loads data and reports back through the
 * IComicDetails2Activity callbacks. initData requests the work details and the present record.
 * setViewContent then fills the header, tags, comments and suggestions, and setPresentRecordEntity
 * fills the auto-scrolling reward list. Taps on collect, reward, score and comment-like call the
 * presenter, and the matching success callbacks update local flags and counters without reloading.
 * The adapters made in initWidget must exist before any callback arrives, because the callbacks
 * push data into them.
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
import com.dorvatra.factory.entity.CommentData;
import com.dorvatra.factory.entity.LikeData;
import com.dorvatra.factory.entity.PayInfoData;
import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PresentInfoEntity;
import com.dorvatra.factory.entity.PresentRecordEntity;
import com.dorvatra.factory.entity.RewardData;
import com.dorvatra.factory.entity.WorkDetailData;
import com.dorvatra.factory.iview.activity.IComicDetails2Activity;
import com.dorvatra.factory.presenter.activity.ComicDetails2Presenter;
import com.dorvatra.utils.timer.NumericalUtils;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import pl.droidsonroids.gif.GifImageView;

public class ComicDetails2Activity extends BaseActivity implements IComicDetails2Activity {

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image_loading)
    GifImageView imageLoading;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.relativelayout_back)
    RelativeLayout relativelayoutBack;
    @BindView(R.id.image_background)
    ImageView imageBackground;
    @BindView(R.id.image_novel)
    ImageView imageNovel;
    @BindView(R.id.txt_catalog)
    TextView txtCatalog;
    @BindView(R.id.txt_read)
    TextView txtRead;
    @BindView(R.id.image_collection)
    ImageView imageCollection;
    @BindView(R.id.txt_collection)
    TextView txtCollection;
    @BindView(R.id.image_reward)
    ImageView imageReward;
    @BindView(R.id.txt_reward)
    TextView txtReward;
    @BindView(R.id.image_score)
    ImageView imageScore;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.ratinbar)
    RatingBar ratinbar;
    @BindView(R.id.txt_score_num)
    TextView txtScoreNum;
    @BindView(R.id.txt_point)
    TextView txtPoint;
    @BindView(R.id.recycler_label)
    RecyclerView recyclerLabel;
    @BindView(R.id.txt_introduction)
    CollapsibleTextView txtIntroduction;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.txt_follow)
    TextView txtFollow;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.recyclerview_ranking)
    AutoPollRecyclerView recyclerviewRanking;
    @BindView(R.id.txt_isend)
    TextView txtIsend;
    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.image_ranking_divider)
    ImageView imageRankingDivider;
    @BindView(R.id.txt_reward_title)
    TextView txtRewardTitle;
    @BindView(R.id.txt_reward_num)
    TextView txtRewardNum;
    @BindView(R.id.rl_reward_bar)
    RelativeLayout rlRewardBar;
    @BindView(R.id.image_comment_divider)
    ImageView imageCommentDivider;
    @BindView(R.id.txt_comment_title)
    TextView txtCommentTitle;
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.rl_comment_bar)
    RelativeLayout rlCommentBar;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.txt_like)
    TextView txtLike;
    @BindView(R.id.txt_like_title)
    TextView txtLikeTitle;
    @BindView(R.id.rl_like_bar)
    RelativeLayout rlLikeBar;
    @BindView(R.id.recyclerview_like)
    RecyclerView recyclerviewLike;
    @BindView(R.id.txt_collection_num)
    TextView txtCollectionNum;

    /**
     * Paired icons for the three toggles: the un- variant shows while the matching flag is "0" and
     * the is- variant while it is "1".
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
     * Intent extra key that initArgs reads the work id from; the suggestion grid below writes the
     * same literal when it opens the other details screen.
     */
    public static final String WORKID = "wrokId";

    /**
     * Last payload from setViewContent; it stays null until that callback runs, and the click
     * handlers and success callbacks read ids and counts from it.
     */
    private WorkDetailData workDetailData;
    private String workId;
    private Context mContext;
    private ComicDetails2Presenter comicDetailsPresenter;
    private AutoPollAdapter autoPollAdapter;
    private List<String> taglist = new ArrayList<>();
    /**
     * Field is never filled here; setPresentRecordEntity builds its adapter straight from the list
     * it receives.
     */
    private List<RewardData> rewardDataList = new ArrayList<>();//打赏记录
    private CommentAdapter commentAdapter;
    private List<CommentData> commentDataList = new ArrayList<>();
    private LikeAdapter likeAdapter;
    private List<LikeData> likeDataList = new ArrayList<>();
    /**
     * These flags hold the server values "0" or "1" from setViewContent and start as "" until
     * then. The success callbacks flip them locally so the next tap sends the opposite request.
     */
    private String isCollect = "";
    private String isReward = "";
    private String isScore = "";
    /**
     * Gold balance from setUserGold, handed to the reward dialog so it can show the current
     * balance.
     */
    private String useGold;
    /**
     * Running reward total as a decimal string, seeded from the work and increased by
     * rewardSuccess.
     */
    private String reward;
    private PayInfoData payInfoData;
    GlideCatchUtil catchUtil;
    /**
     * Present options for the reward dialog, replaced by each setPresentInfoEntity call; not the
     * same list as the record list parameter of setPresentRecordEntity.
     */
    List<PresentInfoEntity> mData = new ArrayList<>();


    @Override
    protected void initWidows() {
        super.initWidows();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comic_detail;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Null when the launcher did not put a string under WORKID; it is then passed on as is to
        // the presenter and the comment screen.
        workId = getIntent().getStringExtra(WORKID);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Both the Context and the cache helper must be set before initView, because the listeners
        // built there use them.
        mContext = this;
        catchUtil = GlideCatchUtil.getInstance();
        initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is created here, after initWidget has built the adapters, so its callbacks
        // can fill them.
        comicDetailsPresenter = new ComicDetails2Presenter(this);
        // Two independent requests: details arrive in setViewContent and the reward record arrives
        // in setPresentRecordEntity, in whichever order the presenter delivers them.
        comicDetailsPresenter.getData(workId);
        comicDetailsPresenter.getPresentRecord(workId);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // Lets the layout draw under the status bar while the loading GIF shows; setViewContent
        // clears this flag once content appears.
        rlLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//内容延伸到状态栏下

        txtTitle.setVisibility(View.GONE);
        // Shows the work name in the toolbar only while the app bar is fully collapsed, and hides
        // it again as soon as it expands.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    // The scroll range is read on the first callback and cached; it is not re-read
                    // if the header height changes later.
                    scrollRange = appBarLayout.getTotalScrollRange();
                }

                // verticalOffset runs from 0 down to minus the range, so with a range of 300 an
                // offset of -300 gives 0, which means fully collapsed.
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

        // Placeholder adapter over the still-empty tag field; setViewContent replaces it with one
        // built from the parsed tags.
        TagsAdapter tagsAdapter = new TagsAdapter(taglist);
        recyclerLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Freezing the layout stops the tag row from scrolling or reacting to touch.
        recyclerLabel.setLayoutFrozen(true);
        recyclerLabel.setAdapter(tagsAdapter);

        //评论
        recyclerviewComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so this list scrolls with the page instead of inside it.
        recyclerviewComment.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(mContext, commentDataList);
        recyclerviewComment.setAdapter(commentAdapter);

        recyclerviewComment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child view except the like icon opens the reply thread. position indexes
                // getComments(), the same list given to commentAdapter.setNewData, so the two stay
                // aligned.
                switch (view.getId()) {
                    case R.id.image_icon:
                        intentCommentInner(position);
                        break;
                    case R.id.txt_time:
                        intentCommentInner(position);
                        break;
                    case R.id.txt_name:
                        intentCommentInner(position);
                        break;
                    case R.id.image_like:
                        // Sends the comment id together with its position, so likeSuccess can
                        // update that same row.
                        comicDetailsPresenter.giveLike(workDetailData.getComments().get(position).getId(), position);
                        break;
                    case R.id.image_comment:
                        intentCommentInner(position);
                        break;
                    case R.id.txt_comment_content:
                        intentCommentInner(position);
                        break;
                    default:
                        break;
                }
            }
        });


        //猜你喜欢
        recyclerviewLike.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerviewLike.setNestedScrollingEnabled(false);
        likeAdapter = new LikeAdapter(mContext, likeDataList);
        recyclerviewLike.setAdapter(likeAdapter);

        recyclerviewLike.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped suggestion in ComicDetailsActivity. onBackPressed then closes
                // this screen, so the new page replaces this one rather than stacking on it.
                Intent intent = new Intent(mContext, ComicDetailsActivity.class);
                intent.putExtra("wrokId", workDetailData.getLike().get(position).getId());
                startActivity(intent);
                onBackPressed();
            }
        });
    }

    /**
     * Opens the reply thread of one comment. It passes the comment id as cId, its pId as wId and
     * the fixed type "10", then calls the cache helper's clearImageAllCache.
     */
    private void intentCommentInner(int position) {
        Intent intent = new Intent(mContext, CommentInnerActivity.class);
        intent.putExtra("cId", workDetailData.getComments().get(position).getId());
        intent.putExtra("wId", workDetailData.getComments().get(position).getpId());
        intent.putExtra("wType", "10");
        startActivity(intent);
        catchUtil.clearImageAllCache(mContext);
    }


    @Override
    public void setPresentRecordEntity(List<PresentRecordEntity> mData) {
        // Sets up the reward record list each time it is called. With more than three records
        // auto-scrolling is on; with one to three it stays still. With none, the bar, divider and
        // list keep their layout visibility and only the empty adapter is set.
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

    @OnClick({R.id.image_back, R.id.ll_collection, R.id.txt_read, R.id.txt_more, R.id.txt_catalog, R.id.ll_reward, R.id.ll_score, R.id.rl_comment, R.id.txt_like_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.ll_collection:
                // Sends the opposite of the current flag: "0" requests collecting ("1") and
                // anything else requests removal ("0"). The icon and count change only when
                // collectSuccess is called.
                if ("0".equals(isCollect)) {
                    comicDetailsPresenter.addCollection(workDetailData.getWork().getId(), "1");
                } else {
                    comicDetailsPresenter.addCollection(workDetailData.getWork().getId(), "0");
                }
                break;
            case R.id.txt_read:
                if (workDetailData != null) {
                    String order = "";
                    // No reading history (an empty hid) starts at order "1"; otherwise reading
                    // resumes at the stored hid.
                    if ("".equals(workDetailData.getWork().getHid())) {
                        order = "1";
                    } else {
                        order = workDetailData.getWork().getHid();
                    }
                    Intent readComicIntent = new Intent(mContext, ReadComicActivity.class);
                    readComicIntent.putExtra("order", order);
                    readComicIntent.putExtra("workId", workDetailData.getWork().getId());
                    startActivity(readComicIntent);
                    catchUtil.clearImageAllCache(mContext);
                }
                break;
            case R.id.txt_more:
                intentComment();
                break;
            case R.id.txt_catalog:
                if (workDetailData != null) {
                    Intent directoryIntent = new Intent(mContext, DirectoryActivity.class);
                    directoryIntent.putExtra("workId", workDetailData.getWork().getId());
                    directoryIntent.putExtra("workType", "10");
                    startActivity(directoryIntent);
                    catchUtil.clearImageAllCache(mContext);
                }
                break;
            case R.id.ll_reward:
                // Repeated taps are dropped when ButtonUtils.isFastDoubleClicks reports one for
                // this view. A logged-in user gets a present-list request, whose answer opens the
                // dialog through setPresentInfoEntity.
                if (!ButtonUtils.isFastDoubleClicks(R.id.ll_reward)) {
                    if (AppConfig.isLogin == true) {
                        comicDetailsPresenter.getPresentInfo();
                    } else {
                        ToastUtil.customToastView("登录后才能打赏哦！");
                    }
                }
                break;
            case R.id.ll_score:
                if (AppConfig.isLogin) {
                    // Scoring is offered only while isScore is "0"; scoringSuccess sets it to "1",
                    // so a second tap shows the already-scored toast.
                    if ("0".equals(isScore)) {
                        showScoreDialog();
                    } else {
                        ToastUtil.customToastView("您已经评过分了哦！");
                    }
                } else {
                    ToastUtil.customToastView("登录后才能评分哦！");
                }
                break;
            case R.id.rl_comment:
                intentComment();
                break;
            case R.id.txt_like_more:
                Intent classifyIntent = new Intent(mContext, ClassificationActivity.class);
                classifyIntent.putExtra("showType", "10");
                startActivity(classifyIntent);
                catchUtil.clearImageAllCache(mContext);
                break;
            default:
        }
    }


    @Override
    public void setPresentInfoEntity(List<PresentInfoEntity> mData) {
        // Replaces the dialog's option list before showing it, so each opening shows the latest
        // presents.
        this.mData = mData;
        showRewardDialog();
    }

    @Override
    public void setUserGold(String userGold) {
        useGold = userGold;
        // Stores the balance as a string under key "mb" in the private preferences file "mb".
        // commit() writes synchronously, and its boolean result is ignored.
        SharedPreferences prefs = getSharedPreferences("mb", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mb", userGold);
        editor.commit();
    }

    @Override
    public void setViewContent(WorkDetailData workDetailData) {
        this.workDetailData = workDetailData;
        // One set of options for both images: center crop, a failure icon as placeholder and full
        // disk caching. Only the background also cross-fades.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_fail).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(workDetailData.getWork().getCover()).apply(options).thumbnail(0.5f).into(imageNovel);
        Glide.with(mContext).load(workDetailData.getWork().getCover()).apply(options).transition(DrawableTransitionOptions.withCrossFade()).thumbnail(0.5f).into(imageBackground);
        txtName.setText(workDetailData.getWork().getName());
        txtAuthor.setText(workDetailData.getWork().getAuthor());
        txtFollow.setText(NumericalUtils.Conversion(workDetailData.getWork().getHeat()));
        // The score is parsed as a float and halved for the star bar, for example "8.6" gives 4.3
        // stars. A non-numeric score throws NumberFormatException.
        ratinbar.setRating(Float.valueOf(workDetailData.getWork().getScore()) / (float) 2.0);
        txtPoint.setText(workDetailData.getWork().getScore() + "分");
        // Turns the HTML non-breaking space entity into a plain space before the text goes to the
        // collapsible view.
        txtIntroduction.setFullString(workDetailData.getWork().getSummary().replace("&#160;", " "));
        txtIsend.setText(workDetailData.getWork().getIsEnd());
        txtPay.setText(workDetailData.getWork().getIsFree());

        // A local list that shadows the tag field. Tags arrive as a JSON array string, and if
        // parsing fails part way, the tags read so far are still shown.
        List<String> taglist = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(workDetailData.getWork().getTags());
            for (int i = 0; i < jsonArray.length(); i++) {
                taglist.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TagsAdapter tagsAdapter = new TagsAdapter(taglist);
        recyclerLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerLabel.setLayoutFrozen(true);
        recyclerLabel.setAdapter(tagsAdapter);
        // Only "0" and "1" change the icons; any other value leaves whatever icon the view already
        // had, and the flag is still stored.
        isCollect = workDetailData.getWork().getIsCollect();
        if (isCollect.equals("0")) {
            imageCollection.setImageDrawable(unCollected);
        } else if (isCollect.equals("1")) {
            imageCollection.setImageDrawable(isCollected);
        }
        isReward = workDetailData.getWork().getIsReward();
        if (isReward.equals("0")) {
            imageReward.setImageDrawable(unRewarded);
        } else if (isReward.equals("1")) {
            imageReward.setImageDrawable(isRewarded);
        }

        isScore = workDetailData.getWork().getIsScore();
        if (isScore.equals("0")) {
            imageScore.setImageDrawable(unScored);
        } else if (isScore.equals("1")) {
            imageScore.setImageDrawable(isScored);
        }
        txtCollectionNum.setText(workDetailData.getWork().getCollection());
        txtRewardNum.setText(workDetailData.getWork().getReward());
        reward = workDetailData.getWork().getReward();

        txtScoreNum.setText(workDetailData.getWork().getTotalScore());

        // Set before the data so an empty comment list shows layout_comment_empty.
        commentAdapter.setEmptyView(R.layout.layout_comment_empty, recyclerviewComment);
        if (workDetailData.getComments().size() > 0) {
            rlCommentBar.setVisibility(View.VISIBLE);
            commentAdapter.setNewData(workDetailData.getComments());
        }
        if (workDetailData.getLike().size() > 0) {
            rlLikeBar.setVisibility(View.VISIBLE);
            likeAdapter.setNewData(workDetailData.getLike());
        }
        // The "more" link appears only when exactly five comments come back.
        if (workDetailData.getComments().size() == 5) {
            txtMore.setVisibility(View.VISIBLE);
        }

        // An empty history shows the default catalog and start labels; otherwise the history text
        // replaces the catalog label and the button offers to continue.
        if ("".equals(workDetailData.getWork().getHistory())) {
            txtCatalog.setText("目录");
            txtRead.setText("开始阅读");
        } else {
            txtCatalog.setText(workDetailData.getWork().getHistory());
            txtRead.setText("继续阅读");
        }

        // Runs only on the first payload while the loading GIF is still shown. It hides the GIF,
        // reveals the content and resets the UI flags set in initView.
        if (imageLoading.isShown()) {
            imageLoading.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.VISIBLE);
            rlLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Builds a fresh dialog on each call from mData and useGold. On a present choice it closes
     * itself and logs the present with AppConfig.getCounts() for this work.
     */
    private void showRewardDialog() {
        final PresentInfoDialog presentInfoDialog = new PresentInfoDialog(this, R.style.mall_Dialog);
        presentInfoDialog.setList(mData);
        presentInfoDialog.setUseGold(useGold);
        presentInfoDialog.setCanceledOnTouchOutside(true);
        presentInfoDialog.setDialogCallback(new PresentInfoDialog.DialogCallback() {
            @Override
            public void onClickRadioButton(String presentId, int num) {
                presentInfoDialog.dismiss();
                comicDetailsPresenter.addPresentLog(presentId, AppConfig.getCounts(), workId);
            }
        });
        presentInfoDialog.show();
    }


    private void showScoreDialog() {
        ScoreDialog scoreDialog = new ScoreDialog(mContext);
        scoreDialog.setConfirmClickListenerr(new ScoreDialog.OnConfirmClickListener() {
            @Override
            public void OnClick(View v, String score) {
                // The chosen score string goes to the presenter; scoringSuccess later adds the
                // same value to the shown total.
                comicDetailsPresenter.scoring(workId, score);
            }
        });
        scoreDialog.show();
    }


    @Override
    public void likeSuccess(int position) {
        // Marks the row liked and adds one to its praise count, for example "5" becomes "6", then
        // redraws only that row.
        workDetailData.getComments().get(position).setIsLike("1");
        String newLikeNum = String.valueOf(Integer.valueOf(workDetailData.getComments().get(position).getCoPraise()) + 1);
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
        // The count is always derived from the value loaded from the server, not accumulated. If
        // it loaded as uncollected with 12, collecting shows 13 and uncollecting shows 12 again;
        // if it loaded as collected with 12, uncollecting shows 11 and recollecting shows 12.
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
        isScore = "1";
        imageScore.setImageDrawable(isScored);
        // Adds the submitted score to the loaded total, for example "40" plus "8" shows "48"; both
        // must parse as integers. The stored total is not updated, so a repeat would start from
        // the loaded value again.
        String newScore = String.valueOf(Integer.valueOf(workDetailData.getWork().getTotalScore()) + Integer.valueOf(score));
        txtScoreNum.setText(newScore);
    }

    @Override
    public void setPayInfo(PayInfoResultData payInfoResultData) {
        // Keeps the pay data and reopens the reward dialog with the present list already held in
        // mData.
        payInfoData = payInfoResultData.getData();
        showRewardDialog();

    }


    @Override
    public void rewardSuccess(String gold) {
        imageReward.setImageDrawable(isRewarded);
        // Adds to the running total kept in the reward field, so repeated rewards accumulate, for
        // example "100" plus "20" becomes "120".
        reward = String.valueOf(Integer.valueOf(reward) + Integer.valueOf(gold));
        txtRewardNum.setText(reward);
    }

    private void intentComment() {
        Intent commentIntent = new Intent(mContext, CommentActivity.class);
        // An empty cId together with the work id opens the comment list for the whole work rather
        // than for one comment.
        commentIntent.putExtra("cId", "");
        commentIntent.putExtra("wId", workId);
        commentIntent.putExtra("wType", "10");
        startActivity(commentIntent);
        catchUtil.clearImageAllCache(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter references, then calls clearImageAllCache, as is also done before each
        // screen this activity opens.
        autoPollAdapter = null;
        commentAdapter = null;
        likeAdapter = null;
        catchUtil.clearImageAllCache(mContext);
    }
}
