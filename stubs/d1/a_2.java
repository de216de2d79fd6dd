// Stand-in for Google Mobile Ads' InterstitialAd: every load succeeds at once, no network.
package d1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.Z9;

public abstract class a_2 {
    public static void load(Context context, String adUnitId, R0.d_2 request, b_2 callback) {
        callback.d(new Z9(adUnitId));
    }

    public abstract void show(Activity activity);
}
