package com.fennonia.ipl.scores.main;

import android.content.Context;

import com.fennonia.ipl.scores.main.edditor.AdmobId;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one AdMob interstitial. Main_menu calls init once; a caller that wants the ad shown
 * sets ad_count to 1 and calls showAdmobInterstitalAds.
 */
public class AdsManager {

    public static int ad_count;

    private static AdsManager manager = new AdsManager();

    private InterstitialAd interstitialAd;

    public static void init(Context context) {
        if (manager.interstitialAd == null) {
            manager.interstitialAd = new InterstitialAd(context.getApplicationContext());
            manager.interstitialAd.setAdUnitId(AdmobId.Inter_Add);
            manager.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public static AdsManager instance() {
        return manager;
    }

    public void showAdmobInterstitalAds() {
        if (ad_count == 1 && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
