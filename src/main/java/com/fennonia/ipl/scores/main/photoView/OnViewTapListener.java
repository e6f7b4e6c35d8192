/*
 * Callback contract receiving the tapped View and the tap's x and y.
 */
package com.fennonia.ipl.scores.main.photoView;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
