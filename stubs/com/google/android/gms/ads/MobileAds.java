// Stand-in for Google Mobile Ads' MobileAds (SDK start-up); records the calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static volatile int initCount;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initCount++;
    }

    public static boolean isInitialized() {
        return initCount > 0;
    }
}
