// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener.
package com.google.android.ump;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError errorOrNull);
}
