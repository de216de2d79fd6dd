// Stand-in for Google Mobile Ads' AdRequest.Builder.
package C;

import android.os.Bundle;

public final class h_2 {
    public final int type;
    public Bundle extras;

    public h_2(int type) {
        this.type = type;
    }

    // addNetworkExtrasBundle
    public h_2 r(Bundle extras) {
        this.extras = extras;
        return this;
    }
}
