/*
 * Callback contract receiving the ImageView for a tap reported as outside the photo.
 */
package com.fennonia.ipl.scores.main.photoView;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);

}
