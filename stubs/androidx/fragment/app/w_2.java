// Stand-in for AndroidX Fragment's FragmentActivity.HostCallbacks (no real library here).
package androidx.fragment.app;

import android.app.Activity;

public class w_2 {
    public final Activity activity;
    public final L_2 m;

    public w_2(Activity activity) {
        this.activity = activity;
        this.m = new L_2(activity);
    }
}
