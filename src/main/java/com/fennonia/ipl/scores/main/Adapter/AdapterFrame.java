/*
 * Shows frame drawables in a RecyclerView as full-width image rows 300 pixels tall. Tapping a row
 * copies that same drawable into the editor's frame ImageView and hides the layout holding the
 * list. The adapter keeps references to both target views, which its creator passes in, and to the
 * list of entries that supply resource ids through getImage.
 */
package com.fennonia.ipl.scores.main.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennonia.ipl.scores.main.model.Arraylist;

import java.util.ArrayList;

/**
 * Frame list of the editor. A tap puts that frame into frameImage and closes the list.
 */
public class AdapterFrame extends RecyclerView.Adapter<AdapterFrame.MyViewHolder> {

    private ArrayList<Arraylist> frameList;
    private ImageView frameImage;
    /**
     * Hidden with GONE after a pick, so the list takes no space until the caller shows it again.
     */
    private LinearLayout recycleLayout;

    public AdapterFrame(ArrayList<Arraylist> frameList, ImageView frameImage, LinearLayout main, LinearLayout recycleLayout) {
        this.frameList = frameList;
        this.frameImage = frameImage;
        this.recycleLayout = recycleLayout;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgFrame;

        public MyViewHolder(ImageView view) {
            super(view);
            imgFrame = view;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        // Each row is the ImageView itself, with no inflated layout. It fills the list's width and
        // is 300 pixels tall, and padding keeps the frames apart.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(8, 8, 8, 8);
        return new MyViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.imgFrame.setImageResource(frameList.get(position).getImage());
        // Every bind sets a new listener, which replaces the one from the holder's previous
        // position. A recycled row therefore always applies the frame it currently shows.
        holder.imgFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameImage.setImageResource(frameList.get(position).getImage());
                recycleLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return frameList.size();
    }
}
