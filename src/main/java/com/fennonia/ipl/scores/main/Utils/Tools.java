/*
 * Scrolls a NestedScrollView so a target child's top edge sits at its top. The scroll is posted to
 * the view's queue, so getTop is read when the Runnable runs rather than at call time.
 */
package com.fennonia.ipl.scores.main.Utils;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

/**
 * Scrolling helper for the folding sections.
 */
public class Tools {

    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(0, targetView.getTop());
            }
        });
    }
}
