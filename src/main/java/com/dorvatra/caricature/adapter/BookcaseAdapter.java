/*
 * Binds each bookshelf entry (BookCaseData) to an item_bookcase row: a rounded, center-cropped
 * cover loaded by Glide, the name, and two overlay icons whose visibility follows the entry's
 * update flag and delete flag.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.BookCaseData;

import java.util.List;

public class BookcaseAdapter extends BaseQuickAdapter<BookCaseData, BaseViewHolder> {
    private Context context;

    public BookcaseAdapter(Context context, @Nullable List<BookCaseData> data) {
        super(R.layout.item_bookcase, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCaseData item) {
        // RoundedCorners(7) gives the cover a 7-pixel corner radius.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new RoundedCorners(7))
                .placeholder(R.mipmap.icon_fail_vertical);

        Glide.with(context).
                load(item.getCover())
                .apply(options)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.iamge_fi));
        helper.setText(R.id.txt_name, item.getName());
        // Only "0" and "1" change image_new. Any other value leaves the visibility a recycled row
        // last had.
        if ("0".equals(item.getIsUpdate())) {
            helper.setVisible(R.id.image_new, false);
        } else if ("1".equals(item.getIsUpdate())) {
            helper.setVisible(R.id.image_new, true);
        }
        // image_del is shown while the entry is flagged for deletion and hidden otherwise, so
        // recycled rows are reset.
        if (item.isDelete()) {
            helper.setVisible(R.id.image_del, true);
        } else {
            helper.setVisible(R.id.image_del, false);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Only defers to the base class; no per-row cleanup happens here.
        super.onViewRecycled(holder);
    }
}
