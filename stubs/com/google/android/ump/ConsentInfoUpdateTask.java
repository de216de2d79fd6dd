// Stand-in for UMP's consent-info update task; answers on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;


public final class ConsentInfoUpdateTask implements Runnable {
    private final UserMessagingPlatform client;
    private final OnConsentInfoUpdateSuccessListener onSuccess;
    private final OnConsentInfoUpdateFailureListener onFailure;

    /**
     * The activity, parameters and type are ignored: the result comes from UserMessagingPlatform's
     * static settings, not from a request to UMP's server.
     */
    public ConsentInfoUpdateTask(UserMessagingPlatform client, Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure, int type) {
        this.client = client;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        if (UserMessagingPlatform.updateFails) {
            FormError error = new FormError(1, "Consent info update failed.");
            main.post(() -> onFailure.onConsentInfoUpdateFailure(error));
            return;
        }
        int status = UserMessagingPlatform.privacyOptionsRequired ? 3 : 2;
        main.post(() -> {
            client.consentInformationProvider.get().privacyStatus = status;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }
}
