package app.download;

import Y0.J_2;

import android.os.RemoteException;
import android.util.Log;

import com.app.ringtone.arabicsoundringtone.MainActivity;
import com.google.android.gms.internal.ads.Z9;

public final class InterstitialLoadCallback extends d1.b_2{

    public final  MainActivity mainActivity ;
    public InterstitialLoadCallback(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void b(R0.i_2 loadAdError) {
        // Handle the error
        Log.i("MainActivity", (String) loadAdError.c);
        // Clearing the field on failure means an ad from an earlier load is not kept after a
        // failed one.
        mainActivity.mInterstitialAd = null;
    }

    @Override
    public void d(Object interstitialAd) {
        mainActivity.mInterstitialAd = (d1.a_2) interstitialAd;
        Log.i("MainActivity", "onAdLoaded");
        AdContentCallback contentCallback = new AdContentCallback(this);
        // The loaded ad is cast to Z9 to reach its callback sink. If that sink is null, the
        // content callback is never registered.
        Z9 ad = (Z9) mainActivity.mInterstitialAd;
        // Register the full screen content callback on the loaded ad
        try {
            J_2 callbackSink = ad.c;
            if (callbackSink != null) {
                callbackSink.f1(new Y0.s_2(contentCallback));
            }
        } catch (RemoteException e) {
            // The exception is only logged, so the ad stays stored without its content callback.
            adlog.AdLogger.error("#007 Could not call remote method.", e);
        }
    }

}
