// Stand-in for UMP's consent-info update task; answers on the main thread.
package G1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.e0_2;

public final class c0_2 implements Runnable {
    private final c client;
    private final OnConsentInfoUpdateSuccessListener onSuccess;
    private final OnConsentInfoUpdateFailureListener onFailure;

    public c0_2(c client, Activity activity, e0_2 params, OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure, int type) {
        this.client = client;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        if (c.updateFails) {
            FormError error = new FormError(1, "Consent info update failed.");
            main.post(() -> onFailure.onConsentInfoUpdateFailure(error));
            return;
        }
        int status = c.privacyOptionsRequired ? 3 : 2;
        main.post(() -> {
            client.p.a_4().privacyStatus = status;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }
}
