// Stand-in for AppCompat's Toolbar (no real library here).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public ActionMenuView mMenuView; // null until one is set

    public Toolbar(Context context) {
        super(context);
    }
}
