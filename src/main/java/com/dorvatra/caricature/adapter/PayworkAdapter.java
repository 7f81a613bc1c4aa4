/*
 * Fills item_pay_work rows from PayWorkData. Each row gets the cover via Glide, the name, "看至: "
 * followed by the history value, the coins spent, and a btn_switch whose checked state follows
 * paySet. Taps on btn_switch are registered as child clicks through BaseQuickAdapter.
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
import com.dorvatra.factory.entity.PayWorkData;

import java.util.List;

public class PayworkAdapter extends BaseQuickAdapter<PayWorkData, BaseViewHolder> {
    private Context context;

    public PayworkAdapter(Context context, List<PayWorkData> data) {
        super(R.layout.item_pay_work,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWorkData item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_fail);
        // The cover is center-cropped at source size, and a half-size thumbnail appears first.
        Glide.with(context)
                .load(item.getCover())
                .apply(options)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_icon));
        helper.setText(R.id.txt_name,item.getName())
                .setText(R.id.txt_record,"看至: "+item.getHistory())
                .setText(R.id.txt_new,"共消耗(不含打赏): "+item.getReward()+" 金币");
        // Clicks reach the item-child listener, but convert never changes paySet. A toggle lasts
        // across rebinds only if the listener updates the item.
        helper.addOnClickListener(R.id.btn_switch);
        // Only an exact "Y" checks the switch; null, "y" or any other value unchecks it. Both
        // branches set the state, so a recycled row never keeps the previous row's toggle.
        if("Y".equals(item.getPaySet())){
            helper.setChecked(R.id.btn_switch,true);
        }else {
            helper.setChecked(R.id.btn_switch,false);
        }
    }
}
