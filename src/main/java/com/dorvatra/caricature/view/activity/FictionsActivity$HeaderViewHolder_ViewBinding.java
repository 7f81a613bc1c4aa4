/*
 * Fills the view fields of FictionsActivity.HeaderViewHolder from an inflated header view, and
 * clears them again on request. ButterKnife.bind(holder, root), called from the holder's
 * constructor, finds this class by the holder's binary name plus _ViewBinding and invokes the
 * two-argument constructor. That constructor looks up each field's id under source and casts the
 * view to the field's type. The binding keeps the holder in target until unbind is called. unbind
 * nulls every field it assigned and refuses a second call. The field-to-id pairs here must stay in
 * step with the @BindView annotations on the holder.
 */
package com.dorvatra.caricature.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;
import com.youth.banner.Banner;

public class FictionsActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are being filled. The constructor sets it once and unbind clears it,
   * so a null value marks a binding that has already been released.
   */
  private FictionsActivity.HeaderViewHolder target;

  /**
   * Runs each lookup in order on the calling UI thread. Utils.findRequiredViewAsType throws an
   * IllegalStateException, with the quoted field description in its message, when an id is absent
   * under source or the view is not of the requested class. The header layout must therefore
   * contain every id below with a matching widget type. The first failure ends the constructor,
   * and the fields after it stay unset.
   */
  @UiThread
  public FictionsActivity$HeaderViewHolder_ViewBinding(FictionsActivity.HeaderViewHolder target, View source) {
    this.target = target;

    // Banner is a third-party widget class, so the layout element with this id must be that class
    // or a subclass for the cast to succeed.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.imgeBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imgeBack'", ImageView.class);
    // The numbered layoutLin and latoutTitle fields pair a section container with its title row.
    // The spellings are the holder's real field names and must match exactly for the assignment to
    // compile.
    target.layoutLin = Utils.findRequiredViewAsType(source, R.id.layout_lin, "field 'layoutLin'", LinearLayout.class);
    target.latoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'latoutTitle'", RelativeLayout.class);
    target.referenceTitle = Utils.findRequiredViewAsType(source, R.id.reference_item_title, "field 'referenceTitle'", TextView.class);
    target.referenceRecyclerView = Utils.findRequiredViewAsType(source, R.id.reference_item_recycler, "field 'referenceRecyclerView'", RecyclerView.class);
    target.layoutLin2 = Utils.findRequiredViewAsType(source, R.id.layout_lin2, "field 'layoutLin2'", LinearLayout.class);
    target.latoutTitle2 = Utils.findRequiredViewAsType(source, R.id.layout_title2, "field 'latoutTitle2'", RelativeLayout.class);
    target.todyTitle = Utils.findRequiredViewAsType(source, R.id.tody_item_title, "field 'todyTitle'", TextView.class);
    target.todyRecyclerView = Utils.findRequiredViewAsType(source, R.id.tody_item_recycler, "field 'todyRecyclerView'", RecyclerView.class);
    target.layoutLin3 = Utils.findRequiredViewAsType(source, R.id.layout_lin3, "field 'layoutLin3'", LinearLayout.class);
    target.latoutTitle3 = Utils.findRequiredViewAsType(source, R.id.layout_title3, "field 'latoutTitle3'", RelativeLayout.class);
    // The featured-entry block: its container, cover image and text views, followed by
    // recyclerviewMore for the remaining entries of that section.
    target.layoutContentTop = Utils.findRequiredViewAsType(source, R.id.layout_content_top, "field 'layoutContentTop'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imageNovel = Utils.findRequiredViewAsType(source, R.id.image_novel, "field 'imageNovel'", ImageView.class);
    target.txtNovelName = Utils.findRequiredViewAsType(source, R.id.txt_novel_name, "field 'txtNovelName'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.textCharm = Utils.findRequiredViewAsType(source, R.id.text_charm, "field 'textCharm'", TextView.class);
    target.textClassify = Utils.findRequiredViewAsType(source, R.id.text_classify, "field 'textClassify'", TextView.class);
    target.txtNovelIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_novel_introduce, "field 'txtNovelIntroduce'", TextView.class);
    target.recyclerviewMore = Utils.findRequiredViewAsType(source, R.id.recyclerview_more, "field 'recyclerviewMore'", RecyclerView.class);
    target.layoutLin4 = Utils.findRequiredViewAsType(source, R.id.layout_lin4, "field 'layoutLin4'", LinearLayout.class);
    target.latoutTitle4 = Utils.findRequiredViewAsType(source, R.id.layout_title4, "field 'latoutTitle4'", RelativeLayout.class);
    target.endTitle = Utils.findRequiredViewAsType(source, R.id.end_item_title, "field 'endTitle'", TextView.class);
    target.endRecyclerView = Utils.findRequiredViewAsType(source, R.id.end_item_recycler, "field 'endRecyclerView'", RecyclerView.class);
    target.layoutLin5 = Utils.findRequiredViewAsType(source, R.id.layout_lin5, "field 'layoutLin5'", LinearLayout.class);
    target.latoutTitle5 = Utils.findRequiredViewAsType(source, R.id.layout_title5, "field 'latoutTitle5'", RelativeLayout.class);
    target.hotTitle = Utils.findRequiredViewAsType(source, R.id.hot_item_title, "field 'hotTitle'", TextView.class);
    target.hotsRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_item_recycler, "field 'hotsRecyclerView'", RecyclerView.class);
    target.layoutLin6 = Utils.findRequiredViewAsType(source, R.id.layout_lin6, "field 'layoutLin6'", LinearLayout.class);
    target.latoutTitle6 = Utils.findRequiredViewAsType(source, R.id.layout_title6, "field 'latoutTitle6'", RelativeLayout.class);
    target.weekTitle = Utils.findRequiredViewAsType(source, R.id.week_item_title, "field 'weekTitle'", TextView.class);
    target.weekRecyclerView = Utils.findRequiredViewAsType(source, R.id.week_item_recycler, "field 'weekRecyclerView'", RecyclerView.class);
    target.ratinbar = Utils.findRequiredViewAsType(source, R.id.ratinbar, "field 'ratinbar'", RatingBar.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    // The six txtMore labels. The activity registers itself as click listener on all of them once
    // this binding has completed.
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txtMore'", TextView.class);
    target.txtMore2 = Utils.findRequiredViewAsType(source, R.id.txt_more2, "field 'txtMore2'", TextView.class);
    target.txtMore3 = Utils.findRequiredViewAsType(source, R.id.txt_more3, "field 'txtMore3'", TextView.class);
    target.txtMore4 = Utils.findRequiredViewAsType(source, R.id.txt_more4, "field 'txtMore4'", TextView.class);
    target.txtMore5 = Utils.findRequiredViewAsType(source, R.id.txt_more5, "field 'txtMore5'", TextView.class);
    target.txtMore6 = Utils.findRequiredViewAsType(source, R.id.txt_more6, "field 'txtMore6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method can still reach
    // the holder while this binding already reads as released.
    FictionsActivity.HeaderViewHolder target = this.target;
    // A second unbind finds target null and fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the header hierarchy be collected even while the holder
    // object itself stays reachable. Any use of these fields after unbind meets null.
    target.banner = null;
    target.imageSearch = null;
    target.imgeBack = null;
    target.layoutLin = null;
    target.latoutTitle = null;
    target.referenceTitle = null;
    target.referenceRecyclerView = null;
    target.layoutLin2 = null;
    target.latoutTitle2 = null;
    target.todyTitle = null;
    target.todyRecyclerView = null;
    target.layoutLin3 = null;
    target.latoutTitle3 = null;
    target.layoutContentTop = null;
    target.txtTitle = null;
    target.imageNovel = null;
    target.txtNovelName = null;
    target.txtAuthor = null;
    target.textCharm = null;
    target.textClassify = null;
    target.txtNovelIntroduce = null;
    target.recyclerviewMore = null;
    target.layoutLin4 = null;
    target.latoutTitle4 = null;
    target.endTitle = null;
    target.endRecyclerView = null;
    target.layoutLin5 = null;
    target.latoutTitle5 = null;
    target.hotTitle = null;
    target.hotsRecyclerView = null;
    target.layoutLin6 = null;
    target.latoutTitle6 = null;
    target.weekTitle = null;
    target.weekRecyclerView = null;
    target.ratinbar = null;
    target.txtPoint = null;
    target.txtMore = null;
    target.txtMore2 = null;
    target.txtMore3 = null;
    target.txtMore4 = null;
    target.txtMore5 = null;
    target.txtMore6 = null;
  }
}
