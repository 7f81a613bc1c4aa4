/*
 * Binds and releases the view references of CaricatureActivity.HeaderViewHolder. The constructor
 * looks up the view for each annotated holder field by its resource id inside the given header
 * root and assigns it to that field. unbind later sets each of those fields back to null and
 * forgets the holder. ButterKnife.bind in the holder's constructor finds this class by name, so
 * the class name and field names here must stay in step with HeaderViewHolder. Binding has to
 * finish before any holder field is read, and unbind may run only once per instance.
 */
package com.dorvatra.caricature.view.activity;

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
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the holder's views
 * through unbind.
 */
public class CaricatureActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and unbind treats null
   * as proof that it has already run.
   */
  private CaricatureActivity.HeaderViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches below source for the id and casts the result
   * to the field's type. A missing view, or a view of another class, makes the lookup throw. So
   * the header layout has to contain every id here, each with a matching widget class. If one
   * lookup throws, the fields assigned before it stay set.
   */
  @UiThread
  public CaricatureActivity$HeaderViewHolder_ViewBinding(CaricatureActivity.HeaderViewHolder target, View source) {
    this.target = target;

    // The quoted description only feeds the error message. It names the field exactly as spelled
    // in HeaderViewHolder, including spellings such as imgeBack. Renaming a holder field means
    // changing both the assignment and this text.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.imgeBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imgeBack'", ImageView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CaricatureActivity.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to each header view. Code that reads these fields after unbind
    // gets null.
    target.banner = null;
    target.imageSearch = null;
    target.imgeBack = null;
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
  }
}
