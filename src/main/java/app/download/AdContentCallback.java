package app.download;

import R0.FullScreenContentCallback;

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
    public void onAdFailedToShowFullScreenContent(R0.i_2 error) {
        onAdDismissedFullScreenContent();
    }
}
