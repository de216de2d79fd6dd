// Stand-in for Google Mobile Ads' interstitial ad implementation: "shows" at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import R0.FullScreenContentCallback;

public final class Z9 extends d1.a_2 {
    public final String adUnitId;
    public final Y0.J_2 c = new Y0.J_2();
    public boolean shown;

    public Z9(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // An ad shows once; the content callback hears shown, then dismissed.
    @Override
    public void show(Activity activity) {
        FullScreenContentCallback cb = c.callback == null ? null : c.callback.callback;
        if (shown) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(new R0.i_2(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
            cb.onAdDismissedFullScreenContent();
        }
    }
}
