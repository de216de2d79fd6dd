// Stand-in for Google Mobile Ads' AdSize (sizes in dp).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Anchored adaptive banner: 15% of the screen height, kept within 50..90 dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int h = Math.round(m.heightPixels / m.density * 0.15f);
        return new AdSize(widthDp, Math.max(50, Math.min(90, h)));
    }
}
