/*
 * Callback contract receiving horizontal and vertical drag deltas as floats.
 */
package com.fennonia.ipl.scores.main.photoView;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
