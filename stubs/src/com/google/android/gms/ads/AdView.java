// Stand-in for the AdMob ad service's banner AdView: an empty view, inflatable from a layout,
// that stays GONE; no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Does nothing. */
    public void loadAd(AdRequest adRequest) {
    }
}
