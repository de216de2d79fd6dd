// Stand-in for AndroidX Core's ViewCompat (no real library here).
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>(); // view animators
}
