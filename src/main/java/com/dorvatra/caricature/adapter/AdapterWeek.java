/*
 * Supplies the seven weekday header cells of the sign-in calendar. Each cell takes its label from
 * WEEK by position and reuses a recycled view when one is given.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvatra.caricature.R;

/**
 * 签到日历的星期表头，从周日开始，与 AdapterDate 的列对齐。
 */
public class AdapterWeek extends BaseAdapter {
    /**
     * The order starts on Sunday because AdapterDate counts its offset from Calendar.SUNDAY.
     * Reordering this array would put the headers over the wrong days.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private Context context;

    public AdapterWeek(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return WEEK.length;
    }

    @Override
    public Object getItem(int position) {
        return WEEK[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_week, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_week)).setText(WEEK[position]);
        return convertView;
    }
}
