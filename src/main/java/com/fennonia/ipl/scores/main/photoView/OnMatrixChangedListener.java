/*
 * Callback contract that receives a RectF when a matrix change is reported.
 */
package com.fennonia.ipl.scores.main.photoView;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
