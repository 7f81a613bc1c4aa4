/*
 * Wires the header views of CaricatureFragment.HeaderViewHolder to the views of an inflated header
 * layout, and later lets them go. The constructor looks up each resource id under the given source
 * view, casts the view to the field's declared type and stores it on the holder. unbind then sets
 * every one of those fields back to null. The binding keeps its target only between these two
 * calls, and a null target marks the bindings as cleared, so each binding can be unbound once. The
 * id-to-field mapping mirrors the @BindView declarations in the holder, id for id.
 */
package com.dorvatra.caricature.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the object returned from a bind call is the handle used to
 * release these view references.
 */
public class CaricatureFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; it is set to null in unbind, and that null
   * is the "already cleared" marker checked on a second call.
   */
  private CaricatureFragment.HeaderViewHolder target;

  /**
   * source is the root of the inflated header layout, and every lookup is required. If an id is
   * absent or its view is not of the expected class, ButterKnife throws IllegalStateException, and
   * fields assigned before the failing line stay set.
   */
  @UiThread
  public CaricatureFragment$HeaderViewHolder_ViewBinding(CaricatureFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The quoted "field 'banner'" text is used only to name the field in the exception message
    // when the lookup fails; it has no effect on which view is found.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.imageSigned = Utils.findRequiredViewAsType(source, R.id.image_signed, "field 'imageSigned'", ImageView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    target.rankingsLayout = Utils.findRequiredViewAsType(source, R.id.rankings_layout, "field 'rankingsLayout'", LinearLayout.class);
    target.buzzLayout = Utils.findRequiredViewAsType(source, R.id.buzz_layout, "field 'buzzLayout'", LinearLayout.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.classification_layout, "field 'classLayout'", LinearLayout.class);
    target.manhuaLayout = Utils.findRequiredViewAsType(source, R.id.manhua_layout, "field 'manhuaLayout'", LinearLayout.class);
    target.xiaoshuoLayout = Utils.findRequiredViewAsType(source, R.id.xiaoshuo_layout, "field 'xiaoshuoLayout'", LinearLayout.class);
    // The resource id layout_title feeds the field latoutTitle; names on both sides are kept
    // exactly as the holder declares them, so renaming either side breaks the lookup or the
    // assignment.
    target.latoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'latoutTitle'", RelativeLayout.class);
    target.referenceTitle = Utils.findRequiredViewAsType(source, R.id.reference_item_title, "field 'referenceTitle'", TextView.class);
    target.referenceRecyclerView = Utils.findRequiredViewAsType(source, R.id.reference_item_recycler, "field 'referenceRecyclerView'", RecyclerView.class);
    target.latoutTitle2 = Utils.findRequiredViewAsType(source, R.id.layout_title2, "field 'latoutTitle2'", RelativeLayout.class);
    target.todyTitle = Utils.findRequiredViewAsType(source, R.id.tody_item_title, "field 'todyTitle'", TextView.class);
    target.todyRecyclerView = Utils.findRequiredViewAsType(source, R.id.tody_item_recycler, "field 'todyRecyclerView'", RecyclerView.class);
    target.latoutTitle3 = Utils.findRequiredViewAsType(source, R.id.layout_title3, "field 'latoutTitle3'", RelativeLayout.class);
    target.txtSm = Utils.findRequiredViewAsType(source, R.id.txt_sm, "field 'txtSm'", TextView.class);
    target.layoutContentTop = Utils.findRequiredViewAsType(source, R.id.layout_content_top, "field 'layoutContentTop'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtNovelName = Utils.findRequiredViewAsType(source, R.id.txt_novel_name, "field 'txtNovelName'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.textCharm = Utils.findRequiredViewAsType(source, R.id.text_charm, "field 'textCharm'", TextView.class);
    target.textClassify = Utils.findRequiredViewAsType(source, R.id.text_classify, "field 'textClassify'", TextView.class);
    target.txtNovelIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_novel_introduce, "field 'txtNovelIntroduce'", TextView.class);
    target.recyclerviewMore = Utils.findRequiredViewAsType(source, R.id.recyclerview_more, "field 'recyclerviewMore'", RecyclerView.class);
    target.imageNovel = Utils.findRequiredViewAsType(source, R.id.image_novel, "field 'imageNovel'", ImageView.class);
    target.latoutTitle6 = Utils.findRequiredViewAsType(source, R.id.layout_title6, "field 'latoutTitle6'", RelativeLayout.class);
    target.weekTitle = Utils.findRequiredViewAsType(source, R.id.week_item_title, "field 'weekTitle'", TextView.class);
    target.weekRecyclerView = Utils.findRequiredViewAsType(source, R.id.week_item_recycler, "field 'weekRecyclerView'", RecyclerView.class);
    // recycler_mhot and the ids that follow belong to the hot-list row and its grid; each is cast
    // to the exact class the holder field declares, e.g. RecyclerView here.
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_mhot, "field 'mHotRecyclerView'", RecyclerView.class);
    target.oneImage = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'oneImage'", ImageView.class);
    target.oneNmae = Utils.findRequiredViewAsType(source, R.id.txt_one_name, "field 'oneNmae'", TextView.class);
    target.oneSm = Utils.findRequiredViewAsType(source, R.id.txt_one_sm, "field 'oneSm'", TextView.class);
    target.lsyoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'lsyoutOne'", LinearLayout.class);
    target.latoutTitle5 = Utils.findRequiredViewAsType(source, R.id.layout_title5, "field 'latoutTitle5'", RelativeLayout.class);
    target.mhotTitle = Utils.findRequiredViewAsType(source, R.id.mhot_title, "field 'mhotTitle'", TextView.class);
    target.layoutLin = Utils.findRequiredViewAsType(source, R.id.layout_lin, "field 'layoutLin'", LinearLayout.class);
    target.layoutLin2 = Utils.findRequiredViewAsType(source, R.id.layout_lin2, "field 'layoutLin2'", LinearLayout.class);
    target.layoutLin3 = Utils.findRequiredViewAsType(source, R.id.layout_lin3, "field 'layoutLin3'", LinearLayout.class);
    target.layoutLin5 = Utils.findRequiredViewAsType(source, R.id.layout_lin5, "field 'layoutLin5'", LinearLayout.class);
    target.layoutLin6 = Utils.findRequiredViewAsType(source, R.id.layout_lin6, "field 'layoutLin6'", LinearLayout.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txtMore'", TextView.class);
    target.txtMore2 = Utils.findRequiredViewAsType(source, R.id.txt_more2, "field 'txtMore2'", TextView.class);
    target.txtMore3 = Utils.findRequiredViewAsType(source, R.id.txt_more3, "field 'txtMore3'", TextView.class);
    target.txtMore5 = Utils.findRequiredViewAsType(source, R.id.txt_more5, "field 'txtMore5'", TextView.class);
    target.txtMore6 = Utils.findRequiredViewAsType(source, R.id.txt_more6, "field 'txtMore6'", TextView.class);
    // The id layout_a is bound to the plain field name layout, which the fragment treats as the
    // main header container when toggling error and content states.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_a, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaricatureFragment.HeaderViewHolder target = this.target;
    // Reading the target into a local and checking it first makes a second unbind fail loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step were interrupted the
    // binding already counts as unbound.
    this.target = null;

    // Each field is nulled so the holder no longer references the header view tree; after this the
    // fragment's code must not touch these fields until a new binding is made.
    target.banner = null;
    target.imageSearch = null;
    target.imageSigned = null;
    target.newLayout = null;
    target.rankingsLayout = null;
    target.buzzLayout = null;
    target.classLayout = null;
    target.manhuaLayout = null;
    target.xiaoshuoLayout = null;
    target.latoutTitle = null;
    target.referenceTitle = null;
    target.referenceRecyclerView = null;
    target.latoutTitle2 = null;
    target.todyTitle = null;
    target.todyRecyclerView = null;
    target.latoutTitle3 = null;
    target.txtSm = null;
    target.layoutContentTop = null;
    target.txtTitle = null;
    target.txtNovelName = null;
    target.txtAuthor = null;
    target.textCharm = null;
    target.textClassify = null;
    target.txtNovelIntroduce = null;
    target.recyclerviewMore = null;
    target.imageNovel = null;
    target.latoutTitle6 = null;
    target.weekTitle = null;
    target.weekRecyclerView = null;
    target.mHotRecyclerView = null;
    target.oneImage = null;
    target.oneNmae = null;
    target.oneSm = null;
    target.lsyoutOne = null;
    target.latoutTitle5 = null;
    target.mhotTitle = null;
    target.layoutLin = null;
    target.layoutLin2 = null;
    target.layoutLin3 = null;
    target.layoutLin5 = null;
    target.layoutLin6 = null;
    target.txtMore = null;
    target.txtMore2 = null;
    target.txtMore3 = null;
    target.txtMore5 = null;
    target.txtMore6 = null;
    target.layout = null;
  }
}
