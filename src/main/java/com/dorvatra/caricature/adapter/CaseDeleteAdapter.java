/*
 * Binds BookCaseData entries to item_case_delete rows for a bookshelf delete mode. Each row gets a
 * rounded cover loaded by Glide, the name and an update badge, plus a pair of overlays shown
 * together when an entry is marked for deletion.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.BookCaseData;

import java.util.List;

public class CaseDeleteAdapter extends BaseQuickAdapter<BookCaseData, BaseViewHolder> {
    private Context context;

    public CaseDeleteAdapter(Context context, @Nullable List<BookCaseData> data) {
        super(R.layout.item_case_delete, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCaseData item) {
        // Unlike the plain bookshelf row, the image is requested at its original size and falls
        // back to icon_fail instead of the vertical placeholder.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new RoundedCorners(7))
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_fail);

        Glide.with(context).
                load(item.getCover())
                .apply(options)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.iamge_fi));
        helper.setText(R.id.txt_name, item.getName());
        // Values other than "0" or "1" leave image_new as the recycled view last had it.
        if ("0".equals(item.getIsUpdate())) {
            helper.setVisible(R.id.image_new, false);
        } else if ("1".equals(item.getIsUpdate())) {
            helper.setVisible(R.id.image_new, true);
        }
        // image_del and iamge_black always change together, so both views must exist in
        // item_case_delete.
        if (item.isDelete()) {
            helper.setVisible(R.id.image_del, true)
                    .setVisible(R.id.iamge_black, true);
        } else {
            helper.setVisible(R.id.image_del, false)
                    .setVisible(R.id.iamge_black, false);
        }
    }
}
