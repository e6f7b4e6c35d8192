// Stand-in for the Facebook ad service's banner AdView: an empty view that stays GONE; no ad is
// ever loaded or shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    /** Does nothing. */
    public void loadAd() {
    }

    /** Does nothing: there is no ad to release. */
    public void destroy() {
    }
}
