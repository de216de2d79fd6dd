// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener.
package G1;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError errorOrNull);
}
