package K;

import G1.FormError;
import G1.OnConsentInfoUpdateFailureListener;

import android.util.Log;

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
