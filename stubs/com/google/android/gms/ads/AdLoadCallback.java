// Stand-in for Google Mobile Ads' AdLoadCallback (interstitial and rewarded).
package com.google.android.gms.ads;

public class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
