/*
 * Builds a seven-column GridView in code for one emotion type. Its cells are the names from
 * EmotionUtils.getEmojiMap for that type, in the map's iteration order, plus a trailing delete
 * cell. Clicks go to the listener that GlobalOnItemClickManager returns for the type.
 */
package com.dorvatra.customview.EmotionKeyboardView;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一类表情的面板：七列表情格子，最后一格是“删除”。点格子由 GlobalOnItemClickManager 写进绑定的编辑框。
 */
public class EmotiomComplateFragment extends Fragment {

    /**
     * Argument key for the emotion type set by newInstance.
     */
    private static final String EMOTION_TYPE = "emotion_type";
    private static final int COLUMNS = 7;

    /**
     * The type travels in the arguments, so it is still there when the framework recreates the
     * fragment.
     */
    public static EmotiomComplateFragment newInstance(int emotionType) {
        EmotiomComplateFragment fragment = new EmotiomComplateFragment();
        Bundle args = new Bundle();
        args.putInt(EMOTION_TYPE, emotionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() must be set, which newInstance takes care of.
        int emotionType = getArguments().getInt(EMOTION_TYPE);
        // The last cell (null) stands for delete.
        List<String> names = new ArrayList<>(EmotionUtils.getEmojiMap(emotionType).keySet());
        names.add(null);

        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(COLUMNS);
        // Columns stretch to share the width; padding and vertical spacing are both 8dp.
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        int padding = dp(8);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setVerticalSpacing(padding);
        gridView.setAdapter(new EmotionGridAdapter(emotionType, names));
        // The listener comes from the GlobalOnItemClickManager instance for this context, chosen
        // by emotion type.
        gridView.setOnItemClickListener(GlobalOnItemClickManager.getInstance(getContext()).getOnItemClickListener(emotionType));
        return gridView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Adapter over the names list, position for position: a null entry becomes the delete cell and
     * every other entry an image cell.
     */
    private class EmotionGridAdapter extends BaseAdapter {
        private final int emotionType;
        private final List<String> names;

        EmotionGridAdapter(int emotionType, List<String> names) {
            this.emotionType = emotionType;
            this.names = names;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since the list is not changed after it is built.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make GridView recycle per type, so the convertView each branch casts
            // is of the class that branch created.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return names.get(position) == null ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String name = names.get(position);
            if (name == null) {
                TextView delete = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
                // GridView children take AbsListView.LayoutParams; every cell is 30dp tall, so
                // rows line up.
                delete.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(30)));
                delete.setGravity(Gravity.CENTER);
                delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                delete.setTextColor(0xFF666666);
                delete.setText("删除");
                return delete;
            }
            ImageView image = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(30)));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Finds the image resource by type and name; GifTextView uses the same lookup with the
            // cloud type.
            image.setImageResource(EmotionUtils.getImgByName(emotionType, name));
            image.setContentDescription(name);
            return image;
        }
    }
}
