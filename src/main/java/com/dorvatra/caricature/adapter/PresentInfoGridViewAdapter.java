/*
 * Binds a list of present entities into grid cells, one inflated item layout per cell, reused
 * through a ViewHolder kept in the view's tag. Each bind colours the cell by the entity's select
 * flag, loads its image with Glide and fills the name and gold text. A selected cell gets an
 * amount picker whose changes are written both to the entity's num and to the shared count in
 * AppConfig. Unselected cells have their num reset to 1, so only the selected present keeps a
 * quantity above one.
 */
package com.dorvatra.caricature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.widget.AmountView;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.PresentInfoEntity;

import java.util.List;

public class PresentInfoGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<PresentInfoEntity> lists;
    private  int counts = 1;


    /**
     * Keeps the caller's list itself, so the caller's later changes show after
     * notifyDataSetChanged; the list must be non-null because getCount reads its size.
     */
    public PresentInfoGridViewAdapter(Context context, List<PresentInfoEntity> list) {
        mContext = context;
        lists= list;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes whenever the list order changes.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder viewHolder;
        final PresentInfoEntity present = (PresentInfoEntity) getItem(position);
        // A null convert view means there is no cell to reuse: inflate one, look up its children
        // once and store them as the tag; reused cells read them back from the tag.
        if (v == null) {
            v = View.inflate(mContext, R.layout.item_presentinfo_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.imageViewImg = v.findViewById(R.id.image_image);
            viewHolder.textViewName = v.findViewById(R.id.txt_name);
            viewHolder.textViewGold = v.findViewById(R.id.txt_gold);
            viewHolder.linearLayout = v.findViewById(R.id.line);
            viewHolder.amountView = v.findViewById(R.id.amountView);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        // AppConfig holds one count for the whole grid. Only the selected row writes it, on each bind
        // and through the picker listener, so its amount is kept whatever row is bound after it.
        if (present.isSelect()) {
            viewHolder.linearLayout.setBackgroundResource(R.drawable.me_shape_eclass);
            AppConfig.setCounts(present.getNum());
            viewHolder.amountView.setGoods_storage(50);
            // Set again on each bind because the AmountView is reused across cells; the fresh
            // listener captures the entity bound now, so picks go to it and not to an earlier one.
            viewHolder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    present.setNum(amount);
                    AppConfig.setCounts(amount);
                }
            });
        } else {
            viewHolder.linearLayout.setBackgroundResource(R.drawable.me_shape_eclass_u);
            // A present that has lost the selection drops back to a quantity of 1 the next time
            // its cell is bound.
            present.setNum(1);
        }
        // Scales to fill the cell, then rounds the corners with a 10-pixel radius.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .transform(new RoundedCorners(10));

        Glide.with(this.mContext)
                .load(lists.get(position).getImg())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.5f)
                .into(viewHolder.imageViewImg);
        viewHolder.textViewName.setText(lists.get(position).getPresentName());
        viewHolder.textViewGold.setText(lists.get(position).getGold() + "金币");
        return v;
    }

    class ViewHolder {
        ImageView imageViewImg;
        TextView textViewGold;
        TextView textViewName;
        LinearLayout linearLayout;
        AmountView amountView;
    }
}
