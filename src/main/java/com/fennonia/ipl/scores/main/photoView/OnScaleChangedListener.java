/*
 * Callback contract receiving a scale factor and the focus point's x and y.
 */
package com.fennonia.ipl.scores.main.photoView;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);

}
