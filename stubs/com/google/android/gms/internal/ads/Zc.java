// Stand-in for Google Mobile Ads' rewarded ad: no ad unless a test offers a reward.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

public final class Zc {
    public interface RewardListener {
        void onUserEarnedReward(int amount, String type);
    }

    private static Zc offered;

    public final int amount;
    public final String type;
    public boolean shown;

    private Zc(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    // Test hook: the next load answers with an ad carrying this reward (one offer, one ad).
    public static synchronized void offerReward(int amount, String type) {
        offered = new Zc(amount, type);
    }

    public static void load(Context context, String adUnitId, R0.d_2 request, d1.b_2 callback) {
        Zc ad;
        synchronized (Zc.class) {
            ad = offered;
            offered = null;
        }
        if (ad == null) callback.b(new R0.i_2(3, "No fill."));
        else callback.d(ad);
    }

    // An ad shows once and hands its reward to the listener.
    public void show(Activity activity, RewardListener listener) {
        if (shown) return;
        shown = true;
        if (listener != null) listener.onUserEarnedReward(amount, type);
    }
}
