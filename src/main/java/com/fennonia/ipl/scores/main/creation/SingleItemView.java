/*
 * Shows one saved picture: it reads a Uri from the launching Intent's "id" extra and gives it to
 * the ImageView from activity_single_item_view.
 */
package com.fennonia.ipl.scores.main.creation;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.fennonia.ipl.scores.main.R;

/**
 * Shows one saved picture, whose Uri MyCreationActivty passes in the "id" extra.
 */
public class SingleItemView extends AppCompatActivity {

    ImageView singleImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_item_view);

        singleImage = (ImageView) findViewById(R.id.single_image);
        // The extra must be a Parcelable Uri. The test passes Uri.fromFile of the saved JPEG.
        Uri uri = getIntent().getParcelableExtra("id");
        singleImage.setImageURI(uri);
    }
}
