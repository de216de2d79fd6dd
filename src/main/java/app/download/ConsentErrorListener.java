/*
 * On a failed consent information update, writes one warning line made of the error code, a colon
 * and the message; nothing is retried here.
 */
package app.download;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentInfoUpdateFailureListener;

/**
 * Logs a failed consent information update.
 */
public final class ConsentErrorListener implements OnConsentInfoUpdateFailureListener {
    public final int type;

    public ConsentErrorListener(int type) {
        this.type = type;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("ConsentErrorListener", error.getErrorCode() + ": " + error.getMessage());
    }
}
