// Stand-in for Google Mobile Ads' AdLoadCallback (interstitial and rewarded).
package com.google.android.gms.ads;

public class AdLoadCallback {
    // onAdFailedToLoad
    public void b(LoadAdError error) {
    }

    // onAdLoaded
    public void d(Object ad) {
    }
}
