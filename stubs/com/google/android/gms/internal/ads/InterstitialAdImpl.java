// Stand-in for Google Mobile Ads' interstitial ad implementation: "shows" at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.client.InterstitialAdBinder;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
public final class InterstitialAdImpl extends InterstitialAd {
    public final String adUnitId;
    public final InterstitialAdBinder adBinder = new InterstitialAdBinder();
    public boolean shown;

    public InterstitialAdImpl(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // An ad shows once; the content callback hears shown, then dismissed.
    @Override
    public void show(Activity activity) {
        FullScreenContentCallback cb = adBinder.callback == null ? null : adBinder.callback.callback;
        if (shown) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(new LoadAdError(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        if (cb != null) {
            // The library reports dismissal only when the user closes the ad; this stub reports it
            // right after the show.
            cb.onAdShowedFullScreenContent();
            cb.onAdDismissedFullScreenContent();
        }
    }
}
