/*
 * Binds CategoryData items to item_category rows with a cover loaded by Glide, the name, a
 * one-line summary, the category and the author. Each time a row is recycled, it calls
 * clearImageAllCache on the shared GlideCatchUtil instance.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.factory.entity.CategoryData;

import java.util.List;

public class CateAdapter extends BaseQuickAdapter<CategoryData, BaseViewHolder> {

    private Context context;
    /**
     * Obtained once in the constructor from GlideCatchUtil.getInstance and reused for every
     * recycle callback.
     */
    private GlideCatchUtil catchUtil;

    public CateAdapter(Context context, @Nullable List<CategoryData> data) {
        super(R.layout.item_category, data);
        this.context = context;
        catchUtil = GlideCatchUtil.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryData item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_fail_vertical);

        Glide.with(context).
                load(item.getCover())
                .apply(options)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.iamge_fi));
        // Newlines are removed from the summary, then the outer whitespace is trimmed: "
        // Hero\nreturns " becomes "Heroreturns". getSummary must not return null for this call
        // chain to work.
        helper.setText(R.id.txt_name, item.getName())
                .setText(R.id.txt_sm, item.getSummary().replace("\n", "").trim())
                .setText(R.id.text_classify, item.getCategory())
                .setText(R.id.txt_author, item.getAuthor());
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Base recycling runs first. Then clearImageAllCache is called with the adapter's context
        // each time any row is recycled.
        super.onViewRecycled(holder);
        catchUtil.clearImageAllCache(context);
    }

}
