// Stand-in for AppCompat's WindowDecorActionBar (no real library here).
package androidx.appcompat.app;

import android.app.ActionBar;

public class WindowDecorActionBar {
    public final ActionBar bar;
    public boolean y; // hidden by the app

    public WindowDecorActionBar(ActionBar bar) {
        this.bar = bar;
    }

    // updateVisibility: hidden while y is set.
    public void d0(boolean fromSystem) {
        if (y) bar.hide(); else bar.show();
    }

    public void b0(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
