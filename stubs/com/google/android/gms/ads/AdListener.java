/*
 * Stand-in for Google's ads library (com.google.android.gms.ads), which is not served here: the
 * interstitial's listener. No ad is ever shown, so it is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
