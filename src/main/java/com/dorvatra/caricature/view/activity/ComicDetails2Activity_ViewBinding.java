/*
 * Attaches a ComicDetails2Activity to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in an activity field. It sends clicks from ten views to the
 * activity's single onViewClicked handler and loads six drawables. unbind undoes the view work by
 * nulling the activity's view fields and detaching every listener it added. Calls must run in
 * order: construct once the layout exists, then call unbind at most once, because a second call
 * throws.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.widget.AutoPollRecyclerView;
import com.dorvatra.caricature.view.widget.CollapsibleTextView;

import pl.droidsonroids.gif.GifImageView;

public class ComicDetails2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind, which sets it to
   * null and uses that null to detect a repeated call.
   */
  private ComicDetails2Activity target;

  /**
   * These hold the ten views that get click listeners. Six of them (image_reward_more, rl_comment,
   * txt_like_more, ll_collection, ll_reward and ll_score) have no field in the activity, so these
   * references are the only way unbind can reach them to remove their listeners.
   */
  private View imageBackView;
  private View txtMoreView;
  private View txtCatalogView;
  private View txtReadView;
  private View imageRewardMoreView;
  private View rlCommentView;
  private View txtLikeMoreView;
  private View llCollectionView;
  private View llRewardView;
  private View llScoreView;

  @UiThread
  public ComicDetails2Activity_ViewBinding(ComicDetails2Activity target) {
    // Searches the whole window's decor view, so ids are found anywhere in the activity's content.
    // This only works after the layout has been inflated, because a missing id makes the lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicDetails2Activity_ViewBinding(final ComicDetails2Activity target, View source) {
    // Stored first so unbind can later reach the same activity.
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the activity field if one
    // exists, kept in the binder field and then given its listener.
    View view;
    // Each description string is used only in the error message that findRequiredViewAsType throws
    // when the id is absent or the view has an unexpected class. For example, a txt_introduction
    // that is not a CollapsibleTextView fails here rather than later.
    target.txtIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_introduction, "field 'txtIntroduction'", CollapsibleTextView.class);
    target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
    target.recyclerviewLike = Utils.findRequiredViewAsType(source, R.id.recyclerview_like, "field 'recyclerviewLike'", RecyclerView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imageBackground'", ImageView.class);
    target.ratinbar = Utils.findRequiredViewAsType(source, R.id.ratinbar, "field 'ratinbar'", RatingBar.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txt_follow, "field 'txtFollow'", TextView.class);
    target.recyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'recyclerLabel'", RecyclerView.class);
    // Found untyped and then cast, so the activity field and imageBackView refer to the same
    // instance. Removing the listener through imageBackView therefore affects the view the
    // activity holds.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending. The flag is shared by every such listener, so two quick taps on different
    // bound views can also produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click arrives here with the clicked view, so onViewClicked must tell the
        // sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.relativelayoutBack = Utils.findRequiredViewAsType(source, R.id.relativelayout_back, "field 'relativelayoutBack'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.imageNovel = Utils.findRequiredViewAsType(source, R.id.image_novel, "field 'imageNovel'", ImageView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.txtIsend = Utils.findRequiredViewAsType(source, R.id.txt_isend, "field 'txtIsend'", TextView.class);
    target.txtCollection = Utils.findRequiredViewAsType(source, R.id.txt_collection, "field 'txtCollection'", TextView.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.txtReward = Utils.findRequiredViewAsType(source, R.id.txt_reward, "field 'txtReward'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtRewardTitle = Utils.findRequiredViewAsType(source, R.id.txt_reward_title, "field 'txtRewardTitle'", TextView.class);
    target.txtCommentTitle = Utils.findRequiredViewAsType(source, R.id.txt_comment_title, "field 'txtCommentTitle'", TextView.class);
    target.txtLikeTitle = Utils.findRequiredViewAsType(source, R.id.txt_like_title, "field 'txtLikeTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPay = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'txtPay'", TextView.class);
    // The class check requires the ranking list in the layout to be an AutoPollRecyclerView. A
    // plain RecyclerView at this id would make the lookup throw.
    target.recyclerviewRanking = Utils.findRequiredViewAsType(source, R.id.recyclerview_ranking, "field 'recyclerviewRanking'", AutoPollRecyclerView.class);
    target.imageCollection = Utils.findRequiredViewAsType(source, R.id.image_collection, "field 'imageCollection'", ImageView.class);
    target.txtCollectionNum = Utils.findRequiredViewAsType(source, R.id.txt_collection_num, "field 'txtCollectionNum'", TextView.class);
    target.imageReward = Utils.findRequiredViewAsType(source, R.id.image_reward, "field 'imageReward'", ImageView.class);
    target.txtRewardNum = Utils.findRequiredViewAsType(source, R.id.txt_reward_num, "field 'txtRewardNum'", TextView.class);
    target.imageScore = Utils.findRequiredViewAsType(source, R.id.image_score, "field 'imageScore'", ImageView.class);
    target.txtScoreNum = Utils.findRequiredViewAsType(source, R.id.txt_score_num, "field 'txtScoreNum'", TextView.class);
    // Same find, cast, keep and listen sequence as image_back. The activity gets a typed txtMore,
    // and the binder keeps the untyped reference for unbind.
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'onViewClicked'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    txtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCommentBar = Utils.findRequiredViewAsType(source, R.id.rl_comment_bar, "field 'rlCommentBar'", RelativeLayout.class);
    target.rlRewardBar = Utils.findRequiredViewAsType(source, R.id.rl_reward_bar, "field 'rlRewardBar'", RelativeLayout.class);
    target.rlLikeBar = Utils.findRequiredViewAsType(source, R.id.rl_like_bar, "field 'rlLikeBar'", RelativeLayout.class);
    // txt_catalog and txt_read below both go to the same handler as the other clickable views.
    view = Utils.findRequiredView(source, R.id.txt_catalog, "field 'txtCatalog' and method 'onViewClicked'");
    target.txtCatalog = Utils.castView(view, R.id.txt_catalog, "field 'txtCatalog'", TextView.class);
    txtCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_read, "field 'txtRead' and method 'onViewClicked'");
    target.txtRead = Utils.castView(view, R.id.txt_read, "field 'txtRead'", TextView.class);
    txtReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRankingDivider = Utils.findRequiredViewAsType(source, R.id.image_ranking_divider, "field 'imageRankingDivider'", ImageView.class);
    target.imageCommentDivider = Utils.findRequiredViewAsType(source, R.id.image_comment_divider, "field 'imageCommentDivider'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The loading indicator must be a GifImageView from the gif library imported above, or the
    // typed lookup fails.
    target.imageLoading = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'imageLoading'", GifImageView.class);
    // From here on the lookup message names only the method, because these views have no activity
    // field. The view is still required, so a layout without image_reward_more throws here.
    view = Utils.findRequiredView(source, R.id.image_reward_more, "method 'onViewClicked'");
    imageRewardMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_like_more, "method 'onViewClicked'");
    txtLikeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_collection, ll_reward and ll_score follow the same pattern. Their clicks are not tied to
    // the collection, reward or score drawables loaded below except through whatever onViewClicked
    // does.
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onViewClicked'");
    llRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "method 'onViewClicked'");
    llScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Drawables are resolved through the source view's context, so they come from the same
    // resources and theme as the bound layout.
    Context context = source.getContext();
    // Six drawables are loaded eagerly, as three un-/is- pairs for collection, reward and score.
    // unbind does not clear them, so they stay set on the activity afterwards.
    target.unCollected = ContextCompat.getDrawable(context, R.mipmap.shoucan);
    target.isCollected = ContextCompat.getDrawable(context, R.mipmap.shouc1);
    target.unRewarded = ContextCompat.getDrawable(context, R.mipmap.dasan);
    target.isRewarded = ContextCompat.getDrawable(context, R.mipmap.dasan3);
    target.unScored = ContextCompat.getDrawable(context, R.mipmap.pingfen);
    target.isScored = ContextCompat.getDrawable(context, R.mipmap.pingfen1);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and then cleared before any other work. A second unbind sees null and
    // throws IllegalStateException instead of running the cleanup twice.
    ComicDetails2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null. Activity code that touches them after
    // unbind, for example a late network callback, will hit a NullPointerException.
    target.txtIntroduction = null;
    target.recyclerviewComment = null;
    target.recyclerviewLike = null;
    target.imageBackground = null;
    target.ratinbar = null;
    target.txtPoint = null;
    target.txtFollow = null;
    target.recyclerLabel = null;
    target.imageBack = null;
    target.relativelayoutBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.collapseToolbar = null;
    target.appBarLayout = null;
    target.imageNovel = null;
    target.txtAuthor = null;
    target.txtIsend = null;
    target.txtCollection = null;
    target.txtLike = null;
    target.txtReward = null;
    target.txtScore = null;
    target.txtRewardTitle = null;
    target.txtCommentTitle = null;
    target.txtLikeTitle = null;
    target.txtName = null;
    target.txtPay = null;
    target.recyclerviewRanking = null;
    target.imageCollection = null;
    target.txtCollectionNum = null;
    target.imageReward = null;
    target.txtRewardNum = null;
    target.imageScore = null;
    target.txtScoreNum = null;
    target.txtMore = null;
    target.rlCommentBar = null;
    target.rlRewardBar = null;
    target.rlLikeBar = null;
    target.txtCatalog = null;
    target.txtRead = null;
    target.imageRankingDivider = null;
    target.imageCommentDivider = null;
    target.rlLayout = null;
    target.rlBottom = null;
    target.rlContent = null;
    target.imageLoading = null;

    // The anonymous listeners capture target, so detaching them removes the path from the views
    // back to the activity. Each binder field is nulled after its listener is removed, so a view
    // is never left with a live listener the binder can no longer reach.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    txtMoreView.setOnClickListener(null);
    txtMoreView = null;
    txtCatalogView.setOnClickListener(null);
    txtCatalogView = null;
    txtReadView.setOnClickListener(null);
    txtReadView = null;
    imageRewardMoreView.setOnClickListener(null);
    imageRewardMoreView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    txtLikeMoreView.setOnClickListener(null);
    txtLikeMoreView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llRewardView.setOnClickListener(null);
    llRewardView = null;
    // ll_score is the last of the ten listeners added in the constructor. The listener removals
    // follow the same order as the constructor added them, which makes it easy to check that every
    // listener is removed.
    llScoreView.setOnClickListener(null);
    llScoreView = null;
  }
}
