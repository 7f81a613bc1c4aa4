/*
 * Renders text chapters as rows of item_read, one ChapterData per row. Each bind turns paragraph
 * tags in the content into indents and blank lines, and fills the title, the text and the price
 * and balance labels. It then applies the reader settings read through DbManager: text size, a
 * background and text colour scheme, and a night mode that overrides the scheme. The isFree value
 * decides whether the row shows a full-height pay panel or the chapter text at its natural height.
 * The pay, auto and recharge views are registered as child click targets for the host, and
 * recycling a row calls clearImageAllCache on the Glide cache utility.
 */
package com.dorvatra.caricature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.controller.utils.GlideCatchUtil;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.db.DbManager;
import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.ReadSettingData;

import java.util.List;

public class ReadAdapter extends BaseQuickAdapter<ChapterData, BaseViewHolder> {

    private Context context;

    private DbManager dbManager;

    private ReadSettingData settingData;

    GlideCatchUtil catchUtil;

    /**
     * The DbManager created here is read again on every bind, so a changed setting shows as rows
     * are rebound.
     */
    public ReadAdapter(Context context, @Nullable List<ChapterData> data) {
        super(R.layout.item_read, data);
        this.context = context;
        dbManager = new DbManager();
        catchUtil = GlideCatchUtil.getInstance();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ChapterData item) {
        RelativeLayout view = helper.getView(R.id.layout_pay);
        View itemView = helper.getView(R.id.item_view);
        String content = item.getContent();
        // <p> 替换为缩进，</p> 替换为换行
        if (item.getContent().contains("<p>")) {
            // Replaces each <p> with eight spaces; together with the next step, <p>Hi</p> becomes
            // eight spaces, then Hi, then two newlines.
            content = item.getContent().replace("<p>", "        ");
        }
        if (content.contains("</p>")) {
            content = content.replace("</p>", "\n" +"\n");
        }

        helper.setText(R.id.txt_read,content)
                .setText(R.id.txt_name, item.getName())
                .setText(R.id.read_money,item.getPrice()+" 金币")
                .setText(R.id.user_money,item.getGold()+" 金币");
        TextView txtView = helper.getView(R.id.txt_read);
        TextView titleView = helper.getView(R.id.txt_name);
        TextView pay = helper.getView(R.id.txt_pay);
        TextView gotoPay = helper.getView(R.id.txt_goto_pay);

        // With no stored settings, the sizes and colours are left as they are.
        if (dbManager.getSetting() != null) {
            settingData = dbManager.getSetting();
            txtView.setTextSize(settingData.getTxtSize());
            // The title is drawn 5 units larger than the body text, for example 18 for a body size
            // of 13.
            titleView.setTextSize(settingData.getTxtSize()+5);
            // Each colour constant maps to its resources; white uses the read_ colours.
            if (settingData.getBgColor() == AppConfig.white) {
                helper.setBackgroundColor(R.id.item_view, context.getResources().getColor(R.color.read_bg))
                        .setTextColor(R.id.txt_read, context.getResources().getColor(R.color.read_txt))
                        .setTextColor(R.id.txt_name, context.getResources().getColor(R.color.read_txt));
            } else if (settingData.getBgColor() == AppConfig.green) {
                helper.setBackgroundColor(R.id.item_view, context.getResources().getColor(R.color.green_bg))
                        .setTextColor(R.id.txt_read, context.getResources().getColor(R.color.green_txt))
                        .setTextColor(R.id.txt_name, context.getResources().getColor(R.color.green_txt));
            } else if (settingData.getBgColor() == AppConfig.yellow) {
                helper.setBackgroundColor(R.id.item_view, context.getResources().getColor(R.color.yellow_bg))
                        .setTextColor(R.id.txt_read, context.getResources().getColor(R.color.yellow_txt))
                        .setTextColor(R.id.txt_name, context.getResources().getColor(R.color.yellow_txt));
            } else if (settingData.getBgColor() == AppConfig.black) {
                helper.setBackgroundColor(R.id.item_view, context.getResources().getColor(R.color.black_bg))
                        .setTextColor(R.id.txt_read, context.getResources().getColor(R.color.black_txt))
                        .setTextColor(R.id.txt_name, context.getResources().getColor(R.color.black_txt));
            }

            // Checked after the colour scheme, so night mode wins: with night set to 1, the black
            // colours replace whichever scheme was just applied.
            if (settingData.getNight() == 1) {
                helper.setBackgroundColor(R.id.item_view, context.getResources().getColor(R.color.black_bg))
                        .setTextColor(R.id.txt_read, context.getResources().getColor(R.color.black_txt))
                        .setTextColor(R.id.txt_name, context.getResources().getColor(R.color.black_txt));
            }
        }

        // 根据章节状态显示购买布局
        if ("1".equals(item.getIsFree())) {
            // For isFree "1", the pay panel is shown and the row is sized to match its parent, so
            // the panel fills the page; any other value hides the panel and lets the row wrap the
            // text.
            helper.setGone(R.id.layout_pay, true);
            RecyclerView.LayoutParams lp=new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(lp);


            // Shows the pay button when the balance covers the price and the recharge button
            // otherwise; with gold 30 and price 50, the recharge button shows.
            if (Integer.valueOf(item.getGold()) < Integer.valueOf(item.getPrice())) {
                pay.setVisibility(View.GONE);
                gotoPay.setVisibility(View.VISIBLE);
            } else {
                pay.setVisibility(View.VISIBLE);
                gotoPay.setVisibility(View.GONE);
            }
        } else {
            helper.setGone(R.id.layout_pay, false);
            RecyclerView.LayoutParams lp=new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
            // Both buttons are hidden so a reused row does not keep the buttons from an earlier
            // bind.
            pay.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
        }

        // BaseQuickAdapter forwards taps on these views to the host's child click listener; they
        // are registered on every row, whichever panel is showing.
        helper.addOnClickListener(R.id.txt_pay)
                .addOnClickListener(R.id.isauto)
                .addOnClickListener(R.id.txt_goto_pay);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Runs for every recycled row, so the whole-cache clear is requested as often as rows are
        // recycled.
        super.onViewRecycled(holder);
        catchUtil.clearImageAllCache(context);
    }
}
