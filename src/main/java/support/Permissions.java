package support;

import android.app.Activity;

/**
 * Requests runtime permissions for an activity, with the storage request code 1.
 */
public final class Permissions {
    public static void request(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1);
    }
}
