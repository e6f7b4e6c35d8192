// Stand-in for the Facebook ad service's AdSize: names the banner size; nothing uses it.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
