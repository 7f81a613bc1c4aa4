/*
 * Looks up every view FictionsDetailsActivity needs under a root view, stores them in the
 * activity's fields, attaches click handlers and loads six state drawables; unbind then undoes the
 * view and listener work. Construction and unbind share the target field and ten view fields, and
 * those view fields keep each clickable view so its listener can be removed later. Every clickable
 * view, whether or not it also fills a field, passes its click to target.onViewClicked with the
 * clicked view, so that method must tell the views apart by the view it receives. The binding is
 * built once and unbound once, and a second unbind call throws.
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

public class FictionsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private FictionsDetailsActivity target;

  /**
   * Each of the ten view fields below holds one view that got a click listener in the constructor.
   * They exist only so unbind can detach that listener and drop the reference, and their names are
   * used as they stand.
   */
  private View view2131755191;

  private View view2131755580;

  private View view2131755607;

  private View view2131755541;

  private View view2131755647;

  private View view2131755640;

  private View view2131755645;

  private View view2131755256;

  private View view2131755626;

  private View view2131755628;

  @UiThread
  public FictionsDetailsActivity_ViewBinding(FictionsDetailsActivity target) {
    // Searching from the window's decor view covers the whole activity hierarchy, so the content
    // view must already be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread because it reads views and sets listeners; the first missing id stops
   * construction with an exception, leaving every later field unset.
   */
  @UiThread
  public FictionsDetailsActivity_ViewBinding(final FictionsDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener; after each use its value is
    // copied into one of the view fields.
    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted description only feeds that error message, so a layout missing any
    // of these ids makes construction fail.
    target.txtIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_introduction, "field 'txtIntroduction'", CollapsibleTextView.class);
    target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
    target.recyclerviewLike = Utils.findRequiredViewAsType(source, R.id.recyclerview_like, "field 'recyclerviewLike'", RecyclerView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imageBackground'", ImageView.class);
    target.ratinbar = Utils.findRequiredViewAsType(source, R.id.ratinbar, "field 'ratinbar'", RatingBar.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txt_follow, "field 'txtFollow'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.recyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'recyclerLabel'", RecyclerView.class);
    // Views that get a listener are fetched untyped first, because the same instance is needed for
    // the listener and, after castView checks its class, for the field.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    // Kept so unbind can clear this listener later; the field and this reference point at the same
    // view.
    view2131755191 = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until the main
    // thread runs the re-enable step posted by the first click, so a rapid double tap reaches
    // onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'onViewClicked'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    view2131755580 = view;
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
    view2131755607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_read, "field 'txtRead' and method 'onViewClicked'");
    target.txtRead = Utils.castView(view, R.id.txt_read, "field 'txtRead'", TextView.class);
    view2131755541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
    view2131755647 = view;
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
    // From here on the clickable views have no field in the activity, only a listener, so the view
    // fields of this class are their only references for unbind.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    view2131755640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_like_more, "method 'onViewClicked'");
    view2131755645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onViewClicked'");
    view2131755626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "method 'onViewClicked'");
    view2131755628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six drawables come from the context of source; unbind does not clear these fields, so
    // they stay set on the activity after unbinding.
    Context context = source.getContext();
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
    FictionsDetailsActivity target = this.target;
    // Checking and clearing target before anything else makes unbind single-use: a second call
    // finds null and throws IllegalStateException instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, and after this
    // any use of these fields in the activity sees null.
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

    // Each anonymous listener captures target, so detaching them stops a view that outlives this
    // binding from keeping the activity reachable. The view fields are nulled right after, so this
    // class holds no views either.
    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755607.setOnClickListener(null);
    view2131755607 = null;
    view2131755541.setOnClickListener(null);
    view2131755541 = null;
    view2131755647.setOnClickListener(null);
    view2131755647 = null;
    view2131755640.setOnClickListener(null);
    view2131755640 = null;
    view2131755645.setOnClickListener(null);
    view2131755645 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755626.setOnClickListener(null);
    view2131755626 = null;
    view2131755628.setOnClickListener(null);
    view2131755628 = null;
  }
}
