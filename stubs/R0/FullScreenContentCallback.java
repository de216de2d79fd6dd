// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package R0;

public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(i_2 error) {
    }
}
