/*
 * Folds a view open or shut by animating its layout height over 200 ms. expand measures the view's
 * natural height, starts it at zero and grows it, ending on WRAP_CONTENT and then calling the
 * listener. collapse shrinks the view from its current measured height and sets it to GONE on the
 * last frame.
 */
package com.fennonia.ipl.scores.main.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Folds a section open or shut by animating its height.
 */
public class ViewAnimation {

    public interface AnimListener {
        void onFinish();
    }

    public static void expand(final View v, final AnimListener animListener) {
        // UNSPECIFIED lets the view report its full content height even while it is GONE or
        // squeezed, and that height becomes the target.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(unspecified, unspecified);
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height returns to WRAP_CONTENT, so later content changes
                // still resize the view. Before that, a target of 400 px at time 0.25 gives 100
                // px.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }
        };
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // animListener must not be null, since it is called without a check. collapse
                // takes no listener.
                animListener.onFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        a.setDuration(200);
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // With a starting height of 400 px, time 0.25 gives 400 - 100 = 300 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }
        };
        a.setDuration(200);
        v.startAnimation(a);
    }
}
