// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package G1;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
