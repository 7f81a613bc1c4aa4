/*
 * Fills a month grid of sign-in days: blank cells come first so that day 1 sits under its weekday
 * column, then there is one cell per list entry, in list order. getCount and getItem both depend
 * on offset. getView turns each position into a blank cell, a signed cell with a pink background
 * and the gold earned, or a plain day cell that may carry the today label.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.UserSignDetailsDataEntity;

import java.util.Calendar;
import java.util.List;

/**
 * 签到日历的日期格：本月1号前按星期空出格子（与 AdapterWeek 一样从周日起），
 * 每天显示几号；已签到的标“已签”和所得金币，今天未签到的标“今天”。
 */
public class AdapterDate extends BaseAdapter {
    private Context context;
    private List<UserSignDetailsDataEntity> data;
    private int offset;
    private int today;

    public AdapterDate(Context context, List<UserSignDetailsDataEntity> data) {
        this.context = context;
        this.data = data;
        Calendar calendar = Calendar.getInstance();
        // Read before the calendar is moved to day 1, so this is the real current day of the
        // month.
        today = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.SUNDAY is 1, so offset runs from 0 to 6. For example, a month whose 1st is a
        // Wednesday (4) gets 3 blank cells. Both values are taken once, from the device clock,
        // when the adapter is built.
        offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    public int getCount() {
        return offset + data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the blank cells. For example, with offset 3, position 5 maps to
        // data.get(2).
        return position < offset ? null : data.get(position - offset);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_date, parent, false);
        }
        TextView txtDay = convertView.findViewById(R.id.txt_date_day);
        TextView txtState = convertView.findViewById(R.id.txt_date_state);
        UserSignDetailsDataEntity item = (UserSignDetailsDataEntity) getItem(position);
        // Views are recycled, so every branch sets both texts and the background. Leaving one
        // unset would show an earlier cell's label.
        if (item == null) {
            txtDay.setText("");
            txtState.setText("");
            convertView.setBackgroundColor(0x00000000);
        } else if (item.isSign()) {
            txtDay.setText(String.valueOf(item.getDay()));
            txtState.setText("已签+" + item.getGold());
            convertView.setBackgroundColor(0xFFFFE4EE);
        } else {
            txtDay.setText(String.valueOf(item.getDay()));
            // Only the day number is compared, against the day of the month read when the adapter
            // was built.
            txtState.setText(item.getDay() == today ? "今天" : "");
            convertView.setBackgroundColor(0x00000000);
        }
        return convertView;
    }
}
