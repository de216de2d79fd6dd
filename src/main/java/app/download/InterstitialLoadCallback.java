package app.download;

import android.os.RemoteException;
import android.util.Log;

import com.app.ringtone.arabicsoundringtone.MainActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.FullScreenContentCallbackBinder;
import com.google.android.gms.ads.internal.client.InterstitialAdBinder;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
public final class InterstitialLoadCallback extends AdLoadCallback{

    public final  MainActivity mainActivity ;
    public InterstitialLoadCallback(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        Log.i("MainActivity", loadAdError.message);
        // Clearing the field on failure means an ad from an earlier load is not kept after a
        // failed one.
        mainActivity.mInterstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        mainActivity.mInterstitialAd = (InterstitialAd) interstitialAd;
        Log.i("MainActivity", "onAdLoaded");
        AdContentCallback contentCallback = new AdContentCallback(this);
        // The loaded ad is cast to InterstitialAdImpl to reach its callback sink. If that sink is
        // null, the content callback is never registered.
        InterstitialAdImpl ad = (InterstitialAdImpl) mainActivity.mInterstitialAd;
        // Register the full screen content callback on the loaded ad
        try {
            InterstitialAdBinder callbackSink = ad.adBinder;
            if (callbackSink != null) {
                callbackSink.setFullScreenContentCallback(new FullScreenContentCallbackBinder(contentCallback));
            }
        } catch (RemoteException e) {
            // The exception is only logged, so the ad stays stored without its content callback.
            adlog.AdLogger.error("#007 Could not call remote method.", e);
        }
    }

}
