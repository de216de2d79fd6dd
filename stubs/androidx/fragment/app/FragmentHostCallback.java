// Stand-in for AndroidX Fragment's FragmentActivity.HostCallbacks (no real library here).
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    public final Activity activity;
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(Activity activity) {
        this.activity = activity;
        this.mFragmentManager = new FragmentManager(activity);
    }
}
