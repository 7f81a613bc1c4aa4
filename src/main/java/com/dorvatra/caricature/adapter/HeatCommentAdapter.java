/*
 * Fills each item_heat_comment row from a HeatCommentData. It shows the commenter avatar and work
 * cover loaded with Glide, the name, formatted time, work name, praise and comment counts, and the
 * grade as text and as a halved rating. The comment body goes through GifTextView, and like and
 * reply icons are picked from string flags. One Handler created in the constructor is shared by
 * every row's GifTextView. Taps on image_like are registered as child clicks, which
 * BaseQuickAdapter passes to its item-child click listener.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.os.Handler;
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
import com.dorvatra.caricature.view.widget.GifTextView;
import com.dorvatra.factory.entity.HeatCommentData;
import com.dorvatra.utils.timer.AboutTimeUtils;

import java.util.List;

public class HeatCommentAdapter extends BaseQuickAdapter<HeatCommentData, BaseViewHolder> {
    private Context context;
    private Handler handler;

    public HeatCommentAdapter(Context context, List<HeatCommentData> data) {
        super(R.layout.item_heat_comment,data);
        this.context=context;
        // Handler() binds to the Looper of the thread running the constructor and throws if that
        // thread has none.
        handler = new Handler();
    }

    @Override
    protected void convert(BaseViewHolder helper, HeatCommentData item) {

        //设置头像
        RequestOptions icon = new RequestOptions()
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_fail_vertical);

        //设置封面
        RequestOptions works = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_fail_vertical)
                .override(Target.SIZE_ORIGINAL)
                .transform(new RoundedCorners(10));

        // thumbnail(0.5f) shows a half-size load first while the full request, sized to the source
        // by override(SIZE_ORIGINAL), completes.
        Glide.with(context)
                .load(item.getuTouxiang())
                .apply(icon)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_icon));
        // The cover also gets 10-pixel rounded corners and a crossfade when it arrives.
        Glide.with(context)
                .load(item.getCover())
                .apply(works)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.image_works));
        helper.setText(R.id.txt_name, item.getuName())
                .setText(R.id.txt_time, AboutTimeUtils.stampToDate(String.valueOf(item.getCreateAt())))
                .setText(R.id.txt_work_name, item.getpName())
                .setText(R.id.txt_like_num, String.valueOf(item.getCoPraise()))
                .setText(R.id.txt_comment_num, String.valueOf(item.getcNum()))
                .setText(R.id.txt_point, item.getGrade()+"分")
                .addOnClickListener(R.id.image_like);
        RatingBar ratingBar = helper.getView(R.id.ratinbar);//获取自定义评分
        if(item.getGrade()!=null) {
            // The grade string is parsed as a float and halved for the bar: "8" gives 4.0 and
            // "7.5" gives 3.75. Float.valueOf throws NumberFormatException on text that is not a
            // number.
            ratingBar.setRating(Float.valueOf(item.getGrade()) / 2);//设置评分值
        }
        GifTextView gifTextViewContent = helper.getView(R.id.txt_comment_content);
        gifTextViewContent.setSpanText(handler,item.getCoContent(),false);
        //是否已点赞
        if("0".equals(item.getIs_like())|| "".equals(item.getIs_like())){
            helper.setImageResource(R.id.image_like,R.mipmap.dianzan);
        }else {
            helper.setImageResource(R.id.image_like,R.mipmap.dianzan1);
        }
        // The same rule applies to Is_reply, choosing between pinglun and pinglun1.
        if("0".equals(item.getIs_reply())|| "".equals(item.getIs_reply())){
            helper.setImageResource(R.id.image_comment,R.mipmap.pinglun);
        }else {
            helper.setImageResource(R.id.image_comment,R.mipmap.pinglun1);
        }

    }
}
