// Stand-in for AndroidX Fragment's FragmentActivity.HostCallbacks (no real library here).
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    public final Activity activity;
    public final FragmentManager m;

    public FragmentHostCallback(Activity activity) {
        this.activity = activity;
        this.m = new FragmentManager(activity);
    }
}
