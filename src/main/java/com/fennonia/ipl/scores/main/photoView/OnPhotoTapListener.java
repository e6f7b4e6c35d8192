package com.fennonia.ipl.scores.main.photoView;

import android.widget.ImageView;

/**
 * Has one method, so a lambda or method reference can implement it.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo.
     *
     * @param view Image View the user tapped.
     * @param x    horizontal position of the tap.
     * @param y    vertical position of the tap.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
