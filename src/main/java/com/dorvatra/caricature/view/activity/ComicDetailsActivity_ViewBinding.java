/*
 * Connects a ComicDetailsActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the matching activity field. It also attaches a click listener to
 * ten of those views, and every listener forwards to the activity's onViewClicked. It then loads
 * six state drawables, in pairs, from the root view's context. The ten click-bound views are kept
 * in this object's own fields so that unbind can later detach their listeners and clear the
 * activity's view fields; unbind may be called only once.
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
 * Every lookup happens eagerly in the constructor, so a missing or mistyped view fails at
 * construction rather than at first use.
 */
public class ComicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind reads it to reach the activity and then nulls
   * it, which is how a second unbind call is detected.
   */
  private ComicDetailsActivity target;

  /**
   * This field and the nine after it each keep one view that received a click listener, so unbind
   * can remove that listener. Views bound only as fields are not kept here.
   */
  private View view2131755191;

  private View view2131755580;

  private View view2131755607;

  private View view2131755541;

  private View view2131755635;

  private View view2131755640;

  private View view2131755645;

  private View view2131755256;

  private View view2131755626;

  private View view2131755628;

  @UiThread
  public ComicDetailsActivity_ViewBinding(ComicDetailsActivity target) {
    // Searches the activity's whole window from the decor view. Call this only after the content
    // layout is set, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicDetailsActivity_ViewBinding(final ComicDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so the same instance can be cast into the field
    // and kept for unbind.
    View view;
    target.txtIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_introduction, "field 'txtIntroduction'", CollapsibleTextView.class);
    target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
    target.recyclerviewLike = Utils.findRequiredViewAsType(source, R.id.recyclerview_like, "field 'recyclerviewLike'", RecyclerView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imageBackground'", ImageView.class);
    target.ratinbar = Utils.findRequiredViewAsType(source, R.id.ratinbar, "field 'ratinbar'", RatingBar.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txt_follow, "field 'txtFollow'", TextView.class);
    target.recyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'recyclerLabel'", RecyclerView.class);
    // Looked up untyped first because the view is needed both for the listener and for the typed
    // field. castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131755191 = view;
    // The debouncing listener drops any further click, on this or any other debounced view, until
    // a runnable posted to the main thread re-enables clicks. This keeps a double tap from firing
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with the clicked view, so
        // onViewClicked must tell the sources apart by view id.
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
    // Follows the same field-plus-listener pattern as the back image. The view is saved so unbind
    // can detach its listener.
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
    target.imageRankingDivider = Utils.findRequiredViewAsType(source, R.id.image_ranking_divider, "field 'imageRankingDivider'", ImageView.class);
    target.imageCommentDivider = Utils.findRequiredViewAsType(source, R.id.image_comment_divider, "field 'imageCommentDivider'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.imageLoading = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'imageLoading'", GifImageView.class);
    // From here on, the click-bound views have no activity field. Each view is kept only in its
    // view2131… field so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.image_reward_more, "method 'onViewClicked'");
    view2131755635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Each state pair, such as unCollected and isCollected, is loaded once here so the activity
    // can swap icons without reloading them. Unbind does not clear these six fields.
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
    ComicDetailsActivity target = this.target;
    // A second call lands here because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as released even if a later step throws.
    this.target = null;

    // Every view field assigned in the constructor is nulled here. A binding added above needs a
    // matching line here, or the activity keeps holding that view.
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

    // Removing each listener detaches the anonymous instance, which captures target, from its
    // view. Without this, a view that outlives the activity would keep the activity reachable.
    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755607.setOnClickListener(null);
    view2131755607 = null;
    view2131755541.setOnClickListener(null);
    view2131755541 = null;
    view2131755635.setOnClickListener(null);
    view2131755635 = null;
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
