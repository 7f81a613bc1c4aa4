/*
 * Binds gift-record rows that show the sender's name and a line of the form "送出 N个 name". With
 * more than three records, the adapter reports Integer.MAX_VALUE items and folds each position
 * back into the list with modulo, so the list appears endless. With three or fewer, each record is
 * shown once.
 */
package com.dorvatra.caricature.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.PresentRecordEntity;

import java.util.List;

/**
 * 送礼记录滚动条：“某某 送出 N个 礼物”。超过三条时首尾相接无限循环，供 AutoPollRecyclerView 一直往下滚；
 * 三条以内（不滚动）就只列这几条。
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.ViewHolder> {

    private static final int STATIC_ROWS = 3;
    private Context context;
    private List<PresentRecordEntity> data;

    public AutoPollAdapter(Context context, List<PresentRecordEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auto_poll_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The modulo maps the large virtual range onto real entries. For example, with 5 records,
        // position 7 shows record 2. An empty list reports 0 items, so this line is not reached
        // with a size of 0.
        PresentRecordEntity item = data.get(position % data.size());
        holder.txtName.setText(item.getuName());
        holder.txtPresent.setText("送出 " + item.getNum() + "个 " + item.getPresentName());
    }

    @Override
    public int getItemCount() {
        // With 4 records this returns Integer.MAX_VALUE; with 3 records it returns 3.
        return data.size() > STATIC_ROWS ? Integer.MAX_VALUE : data.size();
    }

    /**
     * Holds the two TextViews found once when the row is created, so binding does not search the
     * view again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtPresent;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_poll_name);
            txtPresent = itemView.findViewById(R.id.txt_poll_present);
        }
    }
}
