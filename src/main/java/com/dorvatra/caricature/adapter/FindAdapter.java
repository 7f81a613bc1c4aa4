/*
 * Binds a list of FindDataEntity items into rows inflated from find_layout, each showing a
 * drawable and a title. RecyclerView calls onCreateViewHolder to inflate a row and look up its two
 * views once. It then calls onBindViewHolder to fill them and to attach click and long-click
 * handlers, which forward the tapped view and its bound position to the listener given through
 * setOnItemClickListener. That listener has to be set before a row can be tapped.
 */
package com.dorvatra.caricature.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvatra.caricature.R;
import com.dorvatra.factory.entity.FindDataEntity;

import java.util.List;

public class FindAdapter extends RecyclerView.Adapter<FindAdapter.ItemHolder> {
    /**
     * The caller's list reference is kept, so getItemCount and binding follow later changes to
     * that list once the adapter is notified.
     */
    private List<FindDataEntity> items;
    /**
     * Holds only the holder most recently created; binding always uses the holder RecyclerView
     * passes in.
     */
    ItemHolder viewHolder;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
    public FindAdapter(List<FindDataEntity> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    OnItemClickListener mItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener=onItemClickListener;
    }

    @NonNull
    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        // getImg goes to setImageResource, so it must be a drawable resource id, not a URL.
        holder.image.setImageResource(items.get(position).getImg());
        holder.title.setText(items.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was last bound.
                mItemClickListener.onItemClick(v,position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemClickListener.onItemLongClick(v,position);
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        viewHolder = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_layout, parent, false));
        return viewHolder;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        ItemHolder(View item) {
            super(item);
            // Looked up once per holder, so rebinding skips findViewById.
            image = item.findViewById(R.id.image_icon);
            title = item.findViewById(R.id.text_title);
        }
    }

}
