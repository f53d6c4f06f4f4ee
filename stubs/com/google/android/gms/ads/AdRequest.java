/*
 * Stand-in for Google's ads library (com.google.android.gms.ads), which is not served here: an ad
 * request that carries nothing, since no ad network is reached.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
