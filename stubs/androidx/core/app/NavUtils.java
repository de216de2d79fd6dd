// Stand-in for AndroidX Core's NavUtils (no real library here).
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class NavUtils {
    // The manifest's parentActivityName, null when there is none.
    public static Intent getParentActivityIntent(Activity activity) {
        String parent;
        try {
            parent = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).parentActivityName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        return parent == null ? null : new Intent().setClassName(activity.getPackageName(), parent);
    }
}
