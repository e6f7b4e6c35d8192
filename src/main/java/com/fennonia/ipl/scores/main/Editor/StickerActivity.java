/*
 * Shows a grid of emoji drawables and returns the index of the tapped cell to the calling
 * activity. The list is held in the static emojilist so the caller can turn the returned
 * "position" back into a drawable after this activity finishes.
 */
package com.fennonia.ipl.scores.main.Editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.fennonia.ipl.scores.main.Adapter.AdapterEmoji;
import com.fennonia.ipl.scores.main.R;
import com.fennonia.ipl.scores.main.Utils.DrawableData;
import com.fennonia.ipl.scores.main.model.Arraylist;

import java.util.ArrayList;

public class StickerActivity extends AppCompatActivity {

    GridView gridView_sticker;
    public static ArrayList<Arraylist> emojilist;
    AdapterEmoji adapterEmoji;
    FrameLayout frameLayout_sticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        frameLayout_sticker = (FrameLayout) findViewById(R.id.layout_emoji);
        gridView_sticker = (GridView) findViewById(R.id.grid_emoji);

        // Rebuilt on every create, with one entry per DrawableData.drawableArrayEmoji item, so
        // grid index i matches drawableArrayEmoji[i].
        emojilist = new ArrayList<>();
        for (int i = 0; i < DrawableData.drawableArrayEmoji.length; i++) {
            emojilist.add(new Arraylist(DrawableData.drawableArrayEmoji[i]));
        }
        adapterEmoji = new AdapterEmoji(StickerActivity.this, emojilist);
        gridView_sticker.setAdapter(adapterEmoji);

        gridView_sticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                // Only the index is returned, with RESULT_OK; the caller looks the drawable up in
                // emojilist.
                Intent intent = new Intent();
                intent.putExtra("position", i);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
    }
}
