// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener.
package G1;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
