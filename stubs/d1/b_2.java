// Stand-in for Google Mobile Ads' AdLoadCallback (interstitial and rewarded).
package d1;

public class b_2 {
    // onAdFailedToLoad
    public void b(R0.i_2 error) {
    }

    // onAdLoaded
    public void d(Object ad) {
    }
}
