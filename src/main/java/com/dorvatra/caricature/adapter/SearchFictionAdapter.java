/*
 * Binds a novel search result. Glide loads the cover, and the text views get the name, score,
 * status, free flag, summary, converted popularity, author and category. A RatingBar shows the
 * score on a half scale, and a nested horizontal RecyclerView lists at most two tags through
 * LabelAdapter.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.WorkItemData;
import com.dorvatra.utils.timer.NumericalUtils;

import java.util.Arrays;
import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

public class SearchFictionAdapter extends BaseQuickAdapter<WorkItemData, BaseViewHolder> {
  private Context context;


  public SearchFictionAdapter(Context context, List<WorkItemData> data) {
    super(R.layout.item_search_fiction, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, WorkItemData item) {
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_fail_vertical)
            .fitCenter()
            .override(SIZE_ORIGINAL)
            .transform(new RoundedCorners(10));
    Glide.with(context)
            .load(item.getCover())
            .apply(options)
            .transition(withCrossFade())
            .thumbnail(0.5f)
            .into((ImageView) helper.getView(R.id.image_fiction));
    helper.setText(R.id.txt_name, item.getName())
            .setText(R.id.txt_point, item.getScore())
            .setText(R.id.txt_fiction_state, item.getIsEnd())
            .setText(R.id.txt_fiction_isfree, item.getIsFree())
            .setText(R.id.txt_introduction, item.getSummary())
            .setText(R.id.txt_renqi, NumericalUtils.Conversion(item.getHeat()))
            .setText(R.id.txt_author, item.getAuthor())
            .setText(R.id.txt_type, item.getCategory());
    RatingBar ratingBar =helper.getView(R.id.ratinbar);
    // The score string is parsed and halved, so "8.6" becomes a rating of 4.3; a score that is not
    // a number throws NumberFormatException.
    ratingBar.setRating(Float.valueOf(item.getScore()) / 2);
    // Tags are comma-separated, so "a,b,c" gives three entries, which the next step cuts to a and
    // b; an empty tags string still yields one empty tag.
    String[] tags = item.getTags().split(",");
    List<String> taglist = Arrays.asList(tags);
    if (taglist.size() > 2) {
      taglist = taglist.subList(0, 2);
    }
    RecyclerView recyclerView = helper.getView(R.id.recycler_type);
    // A fresh layout manager and LabelAdapter are attached on every bind, replacing those from the
    // row's previous item; setLayoutFrozen stops the tag strip from scrolling and from taking
    // layout updates.
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    recyclerView.setLayoutFrozen(true);
    LabelAdapter labelAdapter = new LabelAdapter(taglist);
    recyclerView.setAdapter(labelAdapter);


  }
}
