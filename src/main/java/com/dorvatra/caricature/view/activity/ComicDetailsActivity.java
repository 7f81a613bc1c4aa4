/*
 * Shows the detail page for one comic work, whose id arrives as an intent extra. The presenter is
 * asked for the work details and the present (reward) records. Its answers come back through the
 * interface callbacks, which fill the cover, text, tags, collect, reward and score states,
 * comments, ranking and recommended works. User actions such as collecting, scoring, rewarding or
 * liking a comment go to the presenter, and each success callback updates local flags and counters
 * in place instead of reloading. Most handlers read workDetailData, so they rely on setViewContent
 * having stored it first. Navigation passes ids plus the work type "10" and then calls
 * catchUtil.clearImageAllCache.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.dorvatra.factory.iview.activity.IComicDetailsActivity;
import com.dorvatra.factory.presenter.activity.ComicDetailsPresenter;
import com.dorvatra.utils.timer.NumericalUtils;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import pl.droidsonroids.gif.GifImageView;

/**
 * 漫画详情页
 */

public class ComicDetailsActivity extends BaseActivity implements IComicDetailsActivity {

    //传递过来的作品ID
    public static final String WORKID = "wrokId";
    /**
     * Read from the WORKID extra in initArgs, and null if the extra is absent. Reused as the work
     * id for getData, getPresentRecord, scoring, addPresentLog and the comment list page.
     */
    private String workId;

    //全局上下文
    private Context mContext;

    //Recyclerview，作品标签
    @BindView(R.id.recycler_label)
    RecyclerView recyclerLabel;

    //根布局
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    //ImageView，全屏loading的GIF图
    @BindView(R.id.image_loading)
    GifImageView imageLoading;

    //RelativeLayout，评论和喜欢的Bar
    @BindView(R.id.rl_comment_bar)
    RelativeLayout rlCommentBar;
    @BindView(R.id.rl_like_bar)
    RelativeLayout rlLikeBar;

    //TextView，评论和喜欢Bar的标题
    @BindView(R.id.txt_comment_title)
    TextView txtCommentTitle;
    @BindView(R.id.txt_like_title)
    TextView txtLikeTitle;

    //相邻board的分隔线
    @BindView(R.id.image_comment_divider)
    ImageView imageCommentDivider;
    @BindView(R.id.image_ranking_divider)
    ImageView imageRankingDivider;

    //Toolbar和里面的返回图标，标题
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relativelayout_back)
    RelativeLayout relativelayoutBack;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    //CollapsingToolbarLayout
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;

    //AppBarLayout，根据滚动偏移控制标题显示
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    //作品封面
    @BindView(R.id.image_novel)
    ImageView imageNovel;

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.txt_follow)
    TextView txtFollow;
    @BindView(R.id.txt_point)
    TextView txtPoint;
    @BindView(R.id.txt_introduction)
    CollapsibleTextView txtIntroduction;
    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.txt_isend)
    TextView txtIsend;
    @BindView(R.id.ratinbar)
    RatingBar ratinbar;
    @BindView(R.id.image_background)
    ImageView imageBackground;
    @BindView(R.id.image_collection)
    ImageView imageCollection;
    @BindView(R.id.image_reward)
    ImageView imageReward;
    @BindView(R.id.image_score)
    ImageView imageScore;

    @BindView(R.id.txt_collection)
    TextView txtCollection;
    @BindView(R.id.txt_collection_num)
    TextView txtCollectionNum;
    @BindView(R.id.txt_reward_num)
    TextView txtRewardNum;
    @BindView(R.id.txt_score_num)
    TextView txtScoreNum;
    @BindView(R.id.txt_like)
    TextView txtLike;
    @BindView(R.id.txt_reward)
    TextView txtReward;
    @BindView(R.id.txt_reward_title)
    TextView txtRewardTitle;
    @BindView(R.id.txt_score)
    TextView txtScore;

    /**
     * Drawables for the selected state of collect, reward and score; setViewContent and the
     * success callbacks swap these in.
     */
    @BindDrawable(R.mipmap.shouc1)
    Drawable isCollected;
    @BindDrawable(R.mipmap.dasan3)
    Drawable isRewarded;
    @BindDrawable(R.mipmap.pingfen1)
    Drawable isScored;

    /**
     * Matching unselected drawables, used when a server flag is "0" or a collection is removed.
     */
    @BindDrawable(R.mipmap.shoucan)
    Drawable unCollected;
    @BindDrawable(R.mipmap.dasan)
    Drawable unRewarded;
    @BindDrawable(R.mipmap.pingfen)
    Drawable unScored;

    @BindView(R.id.txt_read)
    TextView txtRead;
    @BindView(R.id.txt_catalog)
    TextView txtCatalog;

    private PayInfoData payInfoData;

    //评论和喜欢的适配器
    private CommentAdapter commentAdapter;
    private LikeAdapter likeAdapter;
    @BindView(R.id.recyclerview_ranking)
    AutoPollRecyclerView recyclerviewRanking;
    private AutoPollAdapter autoPollAdapter;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.recyclerview_like)
    RecyclerView recyclerviewLike;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    //查看更多
    @BindView(R.id.txt_more)
    TextView txtMore;

    //控件容器
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    //存放标签的集合
    private List<String> taglist = new ArrayList<>();
    //存放打赏数据的集合
    private List<RewardData> rewardDataList = new ArrayList<>();
    //存放评论的集合
    private List<CommentData> commentDataList = new ArrayList<>();
    //存放喜欢数据的集合
    private List<LikeData> likeDataList = new ArrayList<>();

    //Presenter对象
    private ComicDetailsPresenter comicDetailsPresenter;

    //详情页整体数据
    private WorkDetailData workDetailData;

    /**
     * Singleton fetched in initWidget; its clearImageAllCache is called after every navigation and
     * again in onDestroy.
     */
    GlideCatchUtil catchUtil;

    /**
     * These flags hold the "0"/"1" strings copied from the work in setViewContent and stay empty
     * until then. collectSuccess and scoringSuccess flip isCollect and isScore locally.
     */
    private String isCollect = "";
    private String isReward = "";
    private String isScore = "";
    /**
     * The user's gold as delivered by setUserGold, and null until that call; handed to the reward
     * dialog.
     */
    private String useGold;
    /**
     * The running reward total as a decimal string, seeded in setViewContent and increased in
     * rewardSuccess.
     */
    private String reward;

    @Override
    protected void initWidows() {
        super.initWidows();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comic_detail;
    }

    /**
     * Only captures the work id; whether arguments are accepted is left to the base class result.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        Intent intent = getIntent();
        workId = intent.getStringExtra(WORKID);
        return super.initArgs(bundle);
    }

    /**
     * Builds the lists and adapters in initView; setViewContent later calls setNewData on these
     * adapters, so they must exist before data arrives.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        mContext = ComicDetailsActivity.this;
        catchUtil = GlideCatchUtil.getInstance();
        initView();

    }

    /**
     * The presenter is created here and both requests start at once. Their results return through
     * setViewContent and setPresentRecordEntity in whatever order the presenter delivers them.
     */
    @Override
    protected void initData() {
        super.initData();
        comicDetailsPresenter = new ComicDetailsPresenter(this);
        comicDetailsPresenter.getData(workId);
        comicDetailsPresenter.getPresentRecord(workId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wires the collapsing header title, the tag, comment and like lists and their click routing;
     * all lists start on empty field lists.
     */
    private void initView() {
        //加载期间布局延伸到状态栏下
        rlLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        //隐藏toolbar设置的title文字
        txtTitle.setVisibility(View.GONE);
        // Shows the work name in the toolbar only while the app bar is fully collapsed, and hides
        // it again as soon as it opens.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // Cached on the first callback, with -1 meaning not yet measured, so the total range
            // is read only once.
            int scrollRange = -1;//AppBarLayout的总滚动范围
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the total range when
                // collapsed. With a range of 600, an offset of -600 sums to 0 and shows the title,
                // while -599 does not.
                if (scrollRange + verticalOffset == 0) {
                    if (txtTitle.getVisibility() == View.GONE) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(workDetailData.getWork().getName());
                    }
                    // isShow remembers that the title is up, so the hide branch runs only once per
                    // expand instead of on every offset change.
                    isShow = true;
                } else if (isShow) {
                    txtTitle.setVisibility(View.GONE);
                    isShow = false;
                }
            }
        });

        //设置标签RecyclerView适配器
        TagsAdapter tagsAdapter = new TagsAdapter(taglist);
        //设置标签RecyclerView横向滑动
        recyclerLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //冻结布局，禁止滑动
        recyclerLabel.setLayoutFrozen(true);
        // This first adapter is bound to the empty field list; setViewContent replaces it with a
        // new adapter built from the parsed tags.
        recyclerLabel.setAdapter(tagsAdapter);

        //设置评论Recyclerview
        recyclerviewComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the comment list scrolls with the outer page rather than on
        // its own.
        recyclerviewComment.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(mContext, commentDataList);
        recyclerviewComment.setAdapter(commentAdapter);
        // Every child view except the like icon opens the comment thread for the tapped row; the
        // like icon asks the presenter to like it, and the answer returns in likeSuccess with the
        // same position.
        recyclerviewComment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_icon:
                        intentCommentInner(position);
                        break;
                    case R.id.txt_time://跳转到评论内部页面
                        intentCommentInner(position);
                        break;
                    case R.id.txt_name:
                        intentCommentInner(position);
                        break;
                    case R.id.image_like:
                        //点赞
                        comicDetailsPresenter.giveLike(workDetailData.getComments().get(position).getId(), position);
                        break;
                    case R.id.image_comment:
                        //跳转到评论内部页面
                        intentCommentInner(position);
                        break;
                    case R.id.txt_comment_content:
                        intentCommentInner(position);
                        break;
                }
            }
        });

        //设置喜欢Recyclerview
        recyclerviewLike.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerviewLike.setNestedScrollingEnabled(false);
        likeAdapter = new LikeAdapter(mContext, likeDataList);
        recyclerviewLike.setAdapter(likeAdapter);
        recyclerviewLike.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens ComicDetails2Activity for the tapped recommended work under the same
                // WORKID key, then calls onBackPressed to leave this page.
                Intent intent = new Intent(mContext, ComicDetails2Activity.class);
                intent.putExtra(WORKID, workDetailData.getLike().get(position).getId());
                startActivity(intent);
                ComicDetailsActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Reconfigures the ranking list on each call. The reward bar, divider and list are made
     * visible only when records exist, and auto-scrolling is enabled only above three records: 3
     * records give setCanRun(false), 5 give true. An empty list still gets an adapter but changes
     * no visibility.
     */
    @Override
    public void setPresentRecordEntity(List<PresentRecordEntity> mData) {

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

        autoPollAdapter = new AutoPollAdapter(mContext,mData);
        recyclerviewRanking.setAdapter(autoPollAdapter);

    }

    /**
     * Called after a reward tap triggers getPresentInfo; the list is stored in mData before the
     * dialog is built, since showRewardDialog reads that field.
     */
    @Override
    public void setPresentInfoEntity(List<PresentInfoEntity> mData) {
        this.mData = mData;
        showRewardDialog();
    }

    /**
     * Keeps the gold in memory for the reward dialog and also writes it to the "mb" preferences
     * file under the key "mb". commit writes synchronously on the calling thread.
     */
    @Override
    public void setUserGold(String userGold) {
        useGold = userGold;
        SharedPreferences sp = getSharedPreferences("mb", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString("mb", userGold);

        editor.commit();

    }

    /**
     * Opens the thread for one comment, passing its id as "cId" and its pId as "wId", both taken
     * from workDetailData at the tapped position.
     */
    private void intentCommentInner(int position) {
        //跳转到评论内部页面
        Intent intent = new Intent(mContext, CommentInnerActivity.class);
        intent.putExtra("cId", (workDetailData.getComments().get(position)).getId());
        intent.putExtra("wId", (workDetailData.getComments().get(position)).getpId());
        intent.putExtra("wType", "10");
        startActivity(intent);
        catchUtil.clearImageAllCache(mContext);
    }

    /**
     * One handler for all the fixed buttons, dispatched on the clicked view id.
     */
    @OnClick({R.id.image_back, R.id.ll_collection, R.id.txt_read, R.id.txt_more,
            R.id.txt_catalog, R.id.ll_reward, R.id.ll_score, R.id.rl_comment,
            R.id.txt_like_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.ll_collection:

                // Sends the opposite of the current flag: "0" requests "1" (collect) and any other
                // value requests "0" (remove). The visible change happens in collectSuccess.
                if ("0".equals(isCollect)) {
                    comicDetailsPresenter.addCollection(workDetailData.getWork().getId(), "1");
                } else {
                    comicDetailsPresenter.addCollection(workDetailData.getWork().getId(), "0");
                }

                break;
            case R.id.txt_read:

                // The null check makes a tap before the details arrive do nothing.
                if (workDetailData != null) {
                    // An empty hid starts the reader at "1"; otherwise the hid is passed through
                    // unchanged, so "12" opens with order "12".
                    String order = "".equals(workDetailData.getWork().getHid()) ? "1" : workDetailData.getWork().getHid();
                    Intent intent = new Intent(mContext, ReadComicActivity.class);
                    intent.putExtra("order", order);
                    intent.putExtra("workId", workDetailData.getWork().getId());
                    startActivity(intent);
                    catchUtil.clearImageAllCache(mContext);
                }

                break;
            case R.id.txt_more:

                intentComment();

                break;
            case R.id.txt_catalog:

                if (workDetailData != null) {
                    Intent intent = new Intent(mContext, DirectoryActivity.class);
                    intent.putExtra("workId", workDetailData.getWork().getId());
                    intent.putExtra("workType", "10");
                    startActivity(intent);
                    catchUtil.clearImageAllCache(mContext);
                }

                break;
            case R.id.ll_reward:
                // The fast-double-click guard is keyed by this view id. When logged in,
                // getPresentInfo's result comes back to setPresentInfoEntity, which opens the
                // dialog.
                if (!ButtonUtils.isFastDoubleClicks(R.id.ll_reward)) {
                    if (AppConfig.isLogin) {
                        comicDetailsPresenter.getPresentInfo();
                    }else {
                        ToastUtil.customToastView("登录后才能打赏哦！");
                    }
                }
                break;
            case R.id.ll_score:
                // The score dialog opens only for a logged-in user whose flag is exactly "0". "1",
                // or the empty value before details load, shows the already-scored toast.
                if (AppConfig.isLogin) {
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
                //跳转到评论页面
                intentComment();

                break;
            // Opens the classification page with showType "10" instead of a specific work.
            case R.id.txt_like_more:
                //喜欢更多,跳转到分类页面
                Intent intent = new Intent(mContext, ClassificationActivity.class);
                intent.putExtra("showType", "10");
                startActivity(intent);
                catchUtil.clearImageAllCache(mContext);
                break;
        }
    }

    /**
     * The presenter delivers the detail data here. The star rating is half the numeric score, so
     * "8" gives 4.0 stars; Float.valueOf throws if the score is not a number. In the summary,
     * every "&#160;" entity is replaced by a plain space before display.
     */
    @Override
    public void setViewContent(WorkDetailData workDetailData) {

        // Stored for later use by click handlers, the title listener and the success callbacks,
        // which all index into it.
        this.workDetailData = workDetailData;

        //设置封面
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Cover and background load the same URL with the same centre-crop, placeholder and full
        // disk caching. thumbnail(0.5f) first shows a half-size version, and only the background
        // cross-fades in.
        Glide.with(mContext)
                .load(workDetailData.getWork().getCover())
                .apply(options)
                .thumbnail(0.5f)
                .into(imageNovel);
        //背景图
        Glide.with(mContext)
                .load(workDetailData.getWork().getCover())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(.5f)
                .into(imageBackground);

        //书名
        txtName.setText(workDetailData.getWork().getName());
        //作者名
        txtAuthor.setText(workDetailData.getWork().getAuthor());
        //热度
        txtFollow.setText(NumericalUtils.Conversion(workDetailData.getWork().getHeat()));
        //评分评价星星
        ratinbar.setRating(Float.valueOf(workDetailData.getWork().getScore()) / 2f);
        //评分评价文字（分）
        txtPoint.setText(workDetailData.getWork().getScore() + "分");
        //书籍简介
        txtIntroduction.setFullString(workDetailData.getWork().getSummary()
                .replace("&#160;"," "));
        //书籍是否完结
        txtIsend.setText(workDetailData.getWork().getIsEnd());
        //书籍是否免费
        txtPay.setText(workDetailData.getWork().getIsFree());

        // This local list shadows the taglist field. The tags string is parsed as a JSON array, so
        // ["a","b"] gives two tags. On a parse error the stack trace is printed and any tags
        // already added are still shown.
        List<String> taglist = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(workDetailData.getWork().getTags());
            for (int i = 0; i < jsonArray.length(); i++) {
                taglist.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //设置标签RecyclerView适配器
        TagsAdapter tagsAdapter = new TagsAdapter(taglist);
        //设置标签RecyclerView横向滑动
        recyclerLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //冻结布局，禁止滑动
        recyclerLabel.setLayoutFrozen(true);
        recyclerLabel.setAdapter(tagsAdapter);

        //判断收藏状态
        isCollect = workDetailData.getWork().getIsCollect();
        // Only "0" and "1" change the icon; any other flag value leaves the layout's drawable in
        // place. The same rule holds for reward and score below.
        if (isCollect.equals("0")) {
            imageCollection.setImageDrawable(unCollected);
        } else if (isCollect.equals("1")) {
            imageCollection.setImageDrawable(isCollected);
        }
        //判断打赏状态
        isReward = workDetailData.getWork().getIsReward();
        if (isReward.equals("0")) {
            imageReward.setImageDrawable(unRewarded);
        } else if (isReward.equals("1")) {
            imageReward.setImageDrawable(isRewarded);
        }
        //判断评分状态
        isScore = workDetailData.getWork().getIsScore();
        if (isScore.equals("0")) {
            imageScore.setImageDrawable(unScored);
        } else if (isScore.equals("1")) {
            imageScore.setImageDrawable(isScored);
        }
        //设置收藏数量
        txtCollectionNum.setText(workDetailData.getWork().getCollection());
        //设置打赏数量
        txtRewardNum.setText(workDetailData.getWork().getReward());
        // Copied so rewardSuccess can add to it; the text view and this field start out equal.
        reward = workDetailData.getWork().getReward();
        //设置评分数量
        txtScoreNum.setText(workDetailData.getWork().getTotalScore());

        //设置显示评论
        commentAdapter.setEmptyView(R.layout.layout_comment_empty, recyclerviewComment);
        // The empty view is set first, so an empty comment list shows layout_comment_empty, while
        // the comment bar is shown only when comments exist.
        if (workDetailData.getComments().size() > 0) {
            rlCommentBar.setVisibility(View.VISIBLE);
            commentAdapter.setNewData(workDetailData.getComments());
        }
        //设置显示喜欢
        if (workDetailData.getLike().size() > 0) {
            rlLikeBar.setVisibility(View.VISIBLE);
            likeAdapter.setNewData(workDetailData.getLike());
        }
        //设置显示查看更多
        if (workDetailData.getComments().size() == 5) {
            txtMore.setVisibility(View.VISIBLE);
        }

        // An empty history gives a catalog label and "start reading"; otherwise the history text
        // becomes the catalog label and the read button says "continue reading".
        if ("".equals(workDetailData.getWork().getHistory())) {
            txtCatalog.setText("目录");
            txtRead.setText("开始阅读");
        } else {
            txtCatalog.setText(workDetailData.getWork().getHistory());
            txtRead.setText("继续阅读");
        }

        // After a 400 ms delay the loading GIF is removed, the content and bottom bar appear and
        // the status bar flag is reset. The isShown check makes a repeat call skip this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //隐藏Loading加载
                if (imageLoading.isShown()) {
                    imageLoading.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);
                    rlLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        }, 400);
    }

    /**
     * The reward ranking header, made visible only by setPresentRecordEntity when records exist.
     */
    @BindView(R.id.rl_reward_bar)
    RelativeLayout rlRewardBar;

    /**
     * The present list from the latest setPresentInfoEntity call, replaced on each call.
     */
    List<PresentInfoEntity> mData = new ArrayList<>();

    /**
     * Builds a new dialog on every reward request; tapping outside cancels it.
     */
    private void showRewardDialog() {

        final PresentInfoDialog presentInfoDialog = new PresentInfoDialog(this, R.style.mall_Dialog);
        // The present list is whatever setPresentInfoEntity stored last. The user's gold comes
        // from the last setUserGold call.
        presentInfoDialog.setList(mData);
        presentInfoDialog.setUseGold(useGold);
        presentInfoDialog.setCanceledOnTouchOutside(true);
        presentInfoDialog.setDialogCallback(new PresentInfoDialog.DialogCallback() {
            @Override
            public void onClickRadioButton(String presentId, int num) {
                // The dialog is dismissed before the request is sent. The count comes from
                // AppConfig.getCounts(), and the result returns in rewardSuccess.
                presentInfoDialog.dismiss();
                comicDetailsPresenter.addPresentLog(presentId, AppConfig.getCounts(), workId);
            }
        });
        presentInfoDialog.show();
    }

    /**
     * The chosen score string is sent with workId; scoringSuccess then updates the flag and total.
     */
    private void showScoreDialog() {
        ScoreDialog scoreDialog = new ScoreDialog(mContext);
        scoreDialog.setConfirmClickListenerr(new ScoreDialog.OnConfirmClickListener() {
            @Override
            public void OnClick(View v, String score) {
                comicDetailsPresenter.scoring(workId, score);
            }
        });

        scoreDialog.show();
    }

    /**
     * Marks the comment liked and adds one to its praise count, so "12" becomes "13".
     * Integer.valueOf throws NumberFormatException on a non-numeric count. Only this row is
     * redrawn, reading the entity that was just changed.
     */
    @Override
    public void likeSuccess(int position) {
        workDetailData.getComments().get(position).setIsLike("1");
        //更新点赞数量
        String likeNum = workDetailData.getComments().get(position).getCoPraise();
        int likeNumInt = Integer.valueOf(likeNum);
        likeNumInt++;
        String newLikeNum = String.valueOf(likeNumInt);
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

    /**
     * The shown count is always derived from the server's original count and flag, not added up.
     * For server count 10 and flag "0", collecting shows 11 and removing shows 10 again. For flag
     * "1", removing shows 9 and collecting again shows 10.
     */
    @Override
    public void collectSuccess() {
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

    /**
     * Sets the flag so a second tap is refused, then adds the submitted score to the server total:
     * total "20" with score "8" shows "28".
     */
    @Override
    public void scoringSuccess(String score) {
        isScore = "1";
        imageScore.setImageDrawable(isScored);
        String newScore = String.valueOf(Integer.valueOf(workDetailData.getWork().getTotalScore()) +
                Integer.valueOf(score));
        txtScoreNum.setText(newScore);

    }

    /**
     * Keeps only the data part of the pay result.
     */
    @Override
    public void setPayInfo(PayInfoResultData payInfoResultData) {
        payInfoData = payInfoResultData.getData();
    }

    /**
     * Adds the rewarded gold to the running total, so "100" plus "20" becomes "120"; a later
     * reward adds to 120. Only the icon changes; the isReward field keeps its value.
     */
    @Override
    public void rewardSuccess(String gold) {
        imageReward.setImageDrawable(isRewarded);
        reward = String.valueOf(Integer.valueOf(reward) + Integer.valueOf(gold));

        txtRewardNum.setText(reward);
    }

    /**
     * An empty "cId" with the work id as "wId" opens the comment list for the whole work rather
     * than a single thread.
     */
    private void intentComment() {
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("cId", "");
        intent.putExtra("wId", workId);
        intent.putExtra("wType", "10");
        startActivity(intent);
        catchUtil.clearImageAllCache(mContext);
    }

    /**
     * Drops the adapter references once the base teardown is done, then makes one more cache-clear
     * call with mContext.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        autoPollAdapter = null;
        commentAdapter = null;
        likeAdapter = null;
        catchUtil.clearImageAllCache(mContext);
    }
}
