// Stand-in for Google Mobile Ads' binder wrapper of a FullScreenContentCallback.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.FullScreenContentCallback;
public final class FullScreenContentCallbackBinder {
    public final FullScreenContentCallback callback;

    public FullScreenContentCallbackBinder(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
