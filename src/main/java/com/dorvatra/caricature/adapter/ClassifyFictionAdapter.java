/*
 * Binds WorkItemData entries to item_classify_fiction rows. Each row gets a rounded cover loaded
 * by Glide, several text fields, a rating bar derived from the score, and a nested horizontal list
 * of at most two tags that is rebuilt with a new LabelAdapter on every bind.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.WorkItemData;
import com.dorvatra.utils.timer.NumericalUtils;

import java.util.Arrays;
import java.util.List;

public class ClassifyFictionAdapter extends BaseQuickAdapter<WorkItemData, BaseViewHolder> {

    private Context context;

    public ClassifyFictionAdapter(Context context, @Nullable List<WorkItemData> data) {
        super(R.layout.item_classify_fiction, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemData item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_fail_vertical)
                .override(Target.SIZE_ORIGINAL)
                .transform(new RoundedCorners(10));

        Glide.with(context).
                load(item.getCover())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_fiction));
        // Heat passes through NumericalUtils.Conversion before display, while the other fields are
        // shown exactly as the entity returns them.
        helper.setText(R.id.txt_name, item.getName())
                .setText(R.id.txt_point, item.getScore())
                .setText(R.id.txt_fiction_state, item.getIsEnd())
                .setText(R.id.txt_fiction_isfree, item.getIsFree())
                .setText(R.id.txt_introduction, item.getSummary())
                .setText(R.id.txt_renqi, NumericalUtils.Conversion(item.getHeat()))
                .setText(R.id.txt_author, item.getAuthor())
                .setText(R.id.txt_type, item.getCategory());
        RatingBar ratingBar = helper.getView(R.id.ratinbar);
        // The score string is parsed as a float and halved, so "8.6" gives a rating of 4.3. A
        // value that is not a number makes Float.valueOf throw NumberFormatException.
        ratingBar.setRating(Float.valueOf(item.getScore()) / 2);

        // Tags arrive comma-separated: "a,b,c" becomes [a, b, c] and is cut to the subList view
        // [a, b]. An empty string yields one empty tag.
        String list[] = item.getTags().split(",");
        List<String> taglist = Arrays.asList(list);
        if (taglist.size() > 2) {
            taglist = taglist.subList(0, 2);

        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_type);
        // 创建布局管理
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Freezing the nested RecyclerView drops its scroll and touch events, so the tag strip
        // cannot be scrolled inside the row.
        recyclerView.setLayoutFrozen(true);
        // A fresh LabelAdapter and layout manager are created on every bind, so no tag state
        // carries over between recycled rows.
        LabelAdapter labelAdapter = new LabelAdapter(taglist);
        recyclerView.setAdapter(labelAdapter);

    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);

    }
}
