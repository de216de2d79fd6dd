package app.download;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
/**
 * Once the interstitial is dismissed, or cannot be shown, it is dropped and the tone list closes.
 */
public final class AdContentCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public AdContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.mainActivity.mInterstitialAd = null;
        loadCallback.mainActivity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(LoadAdError error) {
        onAdDismissedFullScreenContent();
    }
}
