// Stand-in for Google Mobile Ads' rewarded ad: no ad unless a test offers a reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class RewardedAd {
    public interface RewardListener {
        void onUserEarnedReward(int amount, String type);
    }

    private static RewardedAd offered;

    public final int amount;
    public final String type;
    public boolean shown;

    private RewardedAd(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    // Test hook: the next load answers with an ad carrying this reward (one offer, one ad).
    public static synchronized void offerReward(int amount, String type) {
        offered = new RewardedAd(amount, type);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        RewardedAd ad;
        synchronized (RewardedAd.class) {
            ad = offered;
            offered = null;
        }
        if (ad == null) callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        else callback.onAdLoaded(ad);
    }

    // An ad shows once and hands its reward to the listener.
    public void show(Activity activity, RewardListener listener) {
        if (shown) return;
        shown = true;
        if (listener != null) listener.onUserEarnedReward(amount, type);
    }
}
