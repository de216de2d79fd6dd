// Stand-in for Google Mobile Ads' IInterstitialAd binder: keeps the content callback.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public class InterstitialAdBinder {
    public FullScreenContentCallbackBinder callback;

    public void setFullScreenContentCallback(FullScreenContentCallbackBinder callback) throws RemoteException {
        this.callback = callback;
    }
}
