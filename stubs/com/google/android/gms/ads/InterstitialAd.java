/*
 * Stand-in for Google's ads library (com.google.android.gms.ads), which is not served here: there
 * is no ad network, so no interstitial ever loads, isLoaded() stays false and its listener is
 * never called.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
