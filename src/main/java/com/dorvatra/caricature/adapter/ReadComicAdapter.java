/*
 * Shows comic pages as rows of item_read_comic, one ComicItemData per row. A row whose page URL is
 * null becomes a full-height pay panel with price, balance and a pay or recharge button. Any other
 * row loads its page image with Glide and keeps a grey background view up until the image is
 * ready. Known page sizes pre-size the zoomable image view to the screen width, and the first two
 * positions get a higher load priority. When a row is recycled, its image view is handed to
 * GlideCatchUtil.clear and the utility's clearImageAllCache is called.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.controller.helper.RotateTransformation;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.customview.zoomablerecyclerview.ScaleImageView;
import com.dorvatra.factory.entity.ComicItemData;
import com.dorvatra.utils.ScreenUtils;
import com.dorvatra.utils.log.LogUtils;

import java.util.List;

public class ReadComicAdapter extends BaseQuickAdapter<ComicItemData, BaseViewHolder> {

    private Context context;

    /**
     * A page whose URL equals this value is loaded with a RotateTransformation built with -90.
     */
    private String specialUrl = "http://cdn.example/uploads/manhua/7/155/5a38b22acb5ef.jpg";

    GlideCatchUtil catchUtil;

    public ReadComicAdapter(Context context, List<ComicItemData> data) {
        super(R.layout.item_read_comic, data);
        this.context = context;
        catchUtil = GlideCatchUtil.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicItemData item) {
        LinearLayout linearLayout = helper.getView(R.id.layout_pay);
        ScaleImageView imageView = helper.getView(R.id.image_view);
        // 图片高度自适应
        if (item.getWidth() != 0 && item.getHeight() != 0) {
            LogUtils.d(TAG, "onResourceReady  http: Width:" + item.getWidth() + "   Height:" + item.getHeight());
            // Keeps the page's aspect ratio at screen width: an 800 x 1200 page on a
            // 1080-pixel-wide screen gets a height of 1080 / 800 * 1200 = 1620. The check above
            // keeps a zero width out of the division.
            int height = Math.round(((float) ScreenUtils.getScreenWidth(context) / (float) item.getWidth() * (float) item.getHeight()));
            imageView.setInitSize(ScreenUtils.getScreenWidth(context), height);
        }
        View itemView = helper.getView(R.id.item_view);
        // A null page URL selects the pay panel in place of the image; the row is sized to match
        // its parent so the panel fills the page.
        if (item.getPageUrl() == null) {
            linearLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            RecyclerView.LayoutParams lp=new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(lp);

            // 根据金币余额显示购买或充值
            TextView pay = helper.getView(R.id.txt_pay);
            TextView gotoPay = helper.getView(R.id.txt_goto_pay);
            // With gold 20 and price 50 the recharge button shows; equal amounts show the pay
            // button.
            if (item.getGold() < item.getPrice()) {
                pay.setVisibility(View.GONE);
                gotoPay.setVisibility(View.VISIBLE);
            } else {
                pay.setVisibility(View.VISIBLE);
                gotoPay.setVisibility(View.GONE);
            }

            helper.setText(R.id.read_money, item.getPrice() + " 金币")
                    .setText(R.id.user_money, item.getGold() + " 金币")
                    .addOnClickListener(R.id.txt_pay)
                    .addOnClickListener(R.id.isauto)
                    .addOnClickListener(R.id.txt_goto_pay);
        } else {
            // Rows with an image wrap their content and hide the pay panel, undoing what an
            // earlier pay row may have set on a reused view.
            RecyclerView.LayoutParams lp=new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
            linearLayout.setVisibility(View.GONE);
            // image_bg stays up until onResourceReady swaps it for image_view; a failed load
            // leaves image_bg showing.
            helper.setVisible(R.id.image_bg,true).setVisible(R.id.image_view,false);
            RequestOptions options;
            // 前两张图片优先请求加载
            if (helper.getLayoutPosition() == 0) {
                // Position 0 is requested at IMMEDIATE and position 1 at HIGH. Every branch skips
                // the memory cache, keeps the decoded resource on disk and loads at the original
                // size.
                options = new RequestOptions()
                        .priority(Priority.IMMEDIATE)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.bg_gray);
            } else if (helper.getLayoutPosition() == 1) {
                options = new RequestOptions()
                        .priority(Priority.HIGH)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .placeholder(R.drawable.bg_gray);
            } else if (specialUrl.equals(item.getPageUrl())) {
                options = new RequestOptions()
                        .priority(Priority.NORMAL)
                        .placeholder(R.drawable.bg_gray)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .transform(new RotateTransformation(context,-90));
            } else {
                options = new RequestOptions()
                        .priority(Priority.NORMAL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .placeholder(R.drawable.bg_gray);
            }
            Glide.with(context)
                    .load(item.getPageUrl())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.5f)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            helper.setVisible(R.id.image_bg,false).setVisible(R.id.image_view,true);
                            return false;
                        }
                    })
                    .into((ImageView) helper.getView(R.id.image_view));
            // Taps on the page image reach the host as child clicks; pay rows register their three
            // pay views instead.
            helper.addOnClickListener(R.id.image_view);
        }


    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // The null check runs before the holder's image view is passed to GlideCatchUtil.clear;
        // super is still called afterwards.
        if (null != holder) {
            GlideCatchUtil.clear(context, holder.getView(R.id.image_view));
        }
        super.onViewRecycled(holder);
        // Runs for every recycled row, after that row's own image view has been cleared.
        catchUtil.clearImageAllCache(context);
    }
}
