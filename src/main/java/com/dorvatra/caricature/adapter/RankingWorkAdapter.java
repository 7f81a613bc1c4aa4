/*
 * Binds ranked comic works into rows of item_ranking through BaseQuickAdapter's convert. Each row
 * loads the cover, sets the name, author and newest chapter, and marks layout positions 0 to 2
 * with rank images. The type string given at construction decides how the category is shown. For
 * "20" it is plain text; otherwise the category is parsed as a JSON array of tags, and up to three
 * of them are shown in a nested horizontal list.
 */
package com.dorvatra.caricature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.RankingWorkData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RankingWorkAdapter extends BaseQuickAdapter<RankingWorkData, BaseViewHolder> {

    private Context context;
    private String type;

    public RankingWorkAdapter(Context context, @Nullable List<RankingWorkData> data,String type) {
        super(R.layout.item_ranking, data);
        this.context = context;
        // Compared against "20" on every bind; it stays fixed for the adapter's life.
        this.type = type;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, RankingWorkData item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_fail_vertical)
                .override(Target.SIZE_ORIGINAL)
                .transform(new RoundedCorners(10));
        Glide.with(context)
                .load(item.getCover())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_works));
        helper.setText(R.id.txt_name, item.getName())
                .setText(R.id.txt_author, item.getAuthor())
                .setText(R.id.txt_chapter, item.getNewest());
        // Every branch sets the visibility of image_ranking, so a recycled row drops the badge
        // once it moves past the top three.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.image_ranking, true)
                    .setImageResource(R.id.image_ranking, R.mipmap.ranking1);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setVisible(R.id.image_ranking, true)
                    .setImageResource(R.id.image_ranking, R.mipmap.ranking2);
        } else if (helper.getLayoutPosition() == 2) {
            helper.setVisible(R.id.image_ranking, true)
                    .setImageResource(R.id.image_ranking, R.mipmap.ranking3);
        } else {
            helper.setVisible(R.id.image_ranking, false);
        }
        // The two branches show one of txt_type and recycler_type and hide the other.
        if ("20".equals(type)) {
            helper.setText(R.id.txt_type,item.getCategory())
                    .setVisible(R.id.recycler_type, false)
                    .setVisible(R.id.txt_type, true);
        } else {
            helper.setVisible(R.id.recycler_type, true)
                    .setVisible(R.id.txt_type, false);
            RecyclerView recyclerView = helper.getView(R.id.recycler_type);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            recyclerView.setLayoutFrozen(true);
            List<String> typelist = new ArrayList<>();
            // On a JSONException, the tags parsed before the failure are kept; if the category is
            // not a JSON array at all, the list stays empty and the row shows no tags.
            try {
                JSONArray jsonArray= new JSONArray(item.getCategory());
                for (int i=0;i<jsonArray.length();i++){
                    typelist.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Keeps the first three tags: a category of ["a","b","c","d"] shows a, b and c.
            if (typelist.size() > 3) {
                typelist = typelist.subList(0,3);
            }
            ComicTypeAdapter comicTypeAdapter = new ComicTypeAdapter(typelist);
            recyclerView.setAdapter(comicTypeAdapter);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
