/*
 * Feeds a GridView with one fixed-size image cell per list entry, and each cell shows the drawable
 * resource id that the entry's getImage returns.
 */
package com.fennonia.ipl.scores.main.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.fennonia.ipl.scores.main.model.Arraylist;

import java.util.ArrayList;

/**
 * Grid of sticker drawables for StickerActivity, one image cell per entry.
 */
public class AdapterEmoji extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference to the caller's list, so getCount and getView read whatever the list holds
     * at the moment they run.
     */
    private ArrayList<Arraylist> emojiList;

    public AdapterEmoji(Context c, ArrayList<Arraylist> emojiList) {
        mContext = c;
        this.emojiList = emojiList;
    }

    public int getCount() {
        return emojiList.size();
    }

    public Object getItem(int position) {
        return emojiList.get(position);
    }

    public long getItemId(int position) {
        // Ids are just positions, so row 3 has id 3.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled cell already has its size and scale type, so only a new ImageView gets them.
        // Both paths then set the picture for the current position.
        if (convertView == null) {
            imageView = new ImageView(mContext);
            // These are 150 by 150 raw pixels, not density-scaled units.
            imageView.setLayoutParams(new GridView.LayoutParams(150, 150));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(emojiList.get(position).getImage());
        return imageView;
    }
}
