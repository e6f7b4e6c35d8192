/*
 * Static string constants for AdMob: a one-element publisher id array and a single interstitial
 * id.
 */
package com.fennonia.ipl.scores.main.edditor;

public class AdmobId {


// Test ids
    public static String[] publisherIds = { "pub-3940256099942544" };
    public static String Inter_Add=   "ca-app-pub-3940256099942544/1033173712";

}
