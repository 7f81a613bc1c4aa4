/*
 * Connects the views of a fiction details screen to fields of FictionsDetails2Activity, routes
 * clicks on ten of those views to the activity's single onViewClicked method, and loads six state
 * drawables onto the activity. Setup runs once in the constructor, which fills every field on the
 * target, while unbind later clears them. The class shares the target reference with its
 * listeners: each listener calls back through it, and unbind clears it so a second unbind fails
 * instead of running twice. Ten clicked views are held in fields of this class only so unbind can
 * remove their listeners.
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

/**
 * Implements Unbinder so the activity can keep this object and call unbind when its views should
 * be released, usually on destroy.
 */
public class FictionsDetails2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect that it has
   * already run.
   */
  private FictionsDetails2Activity target;

  /**
   * This and the next nine View fields hold the clicked views only so unbind can detach their
   * listeners. The activity does not otherwise reference the last five of them.
   */
  private View imageBackView;

  private View txtMoreView;

  private View txtCatalogView;

  private View txtReadView;

  private View imageShareView;

  private View rlCommentView;

  private View txtLikeMoreView;

  private View llCollectionView;

  private View llRewardView;

  private View llScoreView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view,
   * or every lookup below fails.
   */
  @UiThread
  public FictionsDetails2Activity_ViewBinding(FictionsDetails2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FictionsDetails2Activity_ViewBinding(FictionsDetails2Activity target, View source) {
    this.target = target;

    // Plain fields are assigned directly from the layout. Each one must be declared non-private on
    // the activity with a type assignable from the class passed here, such as CollapsibleTextView
    // for txtIntroduction.
    target.txtIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_introduction, "field 'txtIntroduction'", CollapsibleTextView.class);
    target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
    target.recyclerviewLike = Utils.findRequiredViewAsType(source, R.id.recyclerview_like, "field 'recyclerviewLike'", RecyclerView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imageBackground'", ImageView.class);
    target.ratinbar = Utils.findRequiredViewAsType(source, R.id.ratinbar, "field 'ratinbar'", RatingBar.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txt_follow, "field 'txtFollow'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.recyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'recyclerLabel'", RecyclerView.class);
    // For a view that is both a field and a click target, one findRequiredView result serves both
    // roles. castView checks the type for the field, and the same reference is kept for unbind.
    // The local variable view is reused for each such view below.
    View view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Every click listener forwards to the same onViewClicked(View), so the activity must tell the
    // sources apart by the passed view, typically by its id. The debouncing base class drops a
    // click that arrives while a previous debounced click is still pending in the same frame,
    // which stops a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.recyclerviewRanking = Utils.findRequiredViewAsType(source, R.id.recyclerview_ranking, "field 'recyclerviewRanking'", AutoPollRecyclerView.class);
    target.imageCollection = Utils.findRequiredViewAsType(source, R.id.image_collection, "field 'imageCollection'", ImageView.class);
    target.txtCollectionNum = Utils.findRequiredViewAsType(source, R.id.txt_collection_num, "field 'txtCollectionNum'", TextView.class);
    target.imageReward = Utils.findRequiredViewAsType(source, R.id.image_reward, "field 'imageReward'", ImageView.class);
    target.txtRewardNum = Utils.findRequiredViewAsType(source, R.id.txt_reward_num, "field 'txtRewardNum'", TextView.class);
    target.imageScore = Utils.findRequiredViewAsType(source, R.id.image_score, "field 'imageScore'", ImageView.class);
    target.txtScoreNum = Utils.findRequiredViewAsType(source, R.id.txt_score_num, "field 'txtScoreNum'", TextView.class);
    // Same field-plus-listener pattern as the back image. Here the view is found by R.id.txt_more
    // and stored for cast and release.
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
    view = Utils.findRequiredView(source, R.id.txt_catalog, "field 'txtCatalog' and method 'onViewClicked'");
    target.txtCatalog = Utils.castView(view, R.id.txt_catalog, "field 'txtCatalog'", TextView.class);
    txtCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The read and share views are wired the same way. Their clicks reach onViewClicked with the
    // clicked view as argument.
    view = Utils.findRequiredView(source, R.id.txt_read, "field 'txtRead' and method 'onViewClicked'");
    target.txtRead = Utils.castView(view, R.id.txt_read, "field 'txtRead'", TextView.class);
    txtReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
    imageShareView = view;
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
    target.imageLoading = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'imageLoading'", GifImageView.class);
    // From here on, the views have no field on the activity, only a click handler. The description
    // therefore mentions just the method, and the reference kept in this class is the only one
    // held.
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
    // The collection, reward and score containers each forward clicks separately, while their
    // icons and counters were bound as plain fields above.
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
    // Drawables come from the context of the bound view, so they match its theme and resources.
    // Each pair holds an un and an is variant, which the activity can swap onto the matching image
    // view to show state.
    Context context = source.getContext();
    target.unCollected = ContextCompat.getDrawable(context, R.mipmap.shoucan);
    target.isCollected = ContextCompat.getDrawable(context, R.mipmap.shouc1);
    target.unRewarded = ContextCompat.getDrawable(context, R.mipmap.dasan);
    target.isRewarded = ContextCompat.getDrawable(context, R.mipmap.dasan3);
    target.unScored = ContextCompat.getDrawable(context, R.mipmap.pingfen);
    target.isScored = ContextCompat.getDrawable(context, R.mipmap.pingfen1);
  }

  /**
   * Must be called at most once. A second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the remaining statements can still
    // reach the activity while any later call sees null and fails fast.
    FictionsDetails2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field so the activity stops referencing views of a torn-down layout. The
    // six drawables loaded in the constructor are not cleared here.
    target.txtIntroduction = null;
    target.recyclerviewComment = null;
    target.recyclerviewLike = null;
    target.imageBackground = null;
    target.ratinbar = null;
    target.txtPoint = null;
    target.txtFollow = null;
    target.txtType = null;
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
    target.imageShare = null;
    target.imageRankingDivider = null;
    target.imageCommentDivider = null;
    target.rlLayout = null;
    target.rlBottom = null;
    target.rlContent = null;
    target.imageLoading = null;

    // Each stored view has its listener removed before the reference is dropped, so the anonymous
    // listeners, which capture target, no longer keep the activity reachable through the view.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    txtMoreView.setOnClickListener(null);
    txtMoreView = null;
    txtCatalogView.setOnClickListener(null);
    txtCatalogView = null;
    txtReadView.setOnClickListener(null);
    txtReadView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    txtLikeMoreView.setOnClickListener(null);
    txtLikeMoreView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llRewardView.setOnClickListener(null);
    llRewardView = null;
    llScoreView.setOnClickListener(null);
    llScoreView = null;
  }
}
