/*
 * Binds each reading-history record to an item_record row. Glide loads the cover, and the text
 * views get the name, the last-read position, the latest update and the formatted operation date.
 * The continue button is registered for child clicks. The record's delete flag shows or hides a
 * dark overlay and a delete icon, so an edit state appears when that flag changes and the row is
 * rebound.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.ReadRecordData;
import com.dorvatra.utils.timer.AboutTimeUtils;

import java.util.List;

public class ReadRecordAdapter extends BaseQuickAdapter<ReadRecordData, BaseViewHolder> {
    private Context context;

    public ReadRecordAdapter(Context context, List<ReadRecordData> data, String type) {
        super(R.layout.item_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadRecordData item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_fail_vertical);
        Glide.with(context).load(item.getCover())
                .apply(options)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_icon));
        helper.setText(R.id.txt_name, item.getName())
                .setText(R.id.txt_record, "看至: " + item.getHistory())
                .setText(R.id.txt_new, "最新: " + item.getIsUpdate())
                .setText(R.id.read_time, AboutTimeUtils.ToDate(item.getOptDate()));
        // A registered child view reports its taps to the adapter's item-child click listener, not
        // to the row click listener.
        helper.addOnClickListener(R.id.txt_continue);
        // Both views are set in both branches because row holders are reused; otherwise a row left
        // in delete state would keep its overlay when rebound to another record.
        if (item.isDelete()) {
            helper.setVisible(R.id.image_black, true);
            helper.setVisible(R.id.iamge_delete, true);
        } else {
            helper.setVisible(R.id.image_black, false);
            helper.setVisible(R.id.iamge_delete, false);
        }
    }
}
