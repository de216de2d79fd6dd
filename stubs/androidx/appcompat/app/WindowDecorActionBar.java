// Stand-in for AppCompat's WindowDecorActionBar (no real library here).
package androidx.appcompat.app;

import android.app.ActionBar;

public class WindowDecorActionBar {
    public final ActionBar bar;
    public boolean mHiddenByApp;

    public WindowDecorActionBar(ActionBar bar) {
        this.bar = bar;
    }

    // Hidden while mHiddenByApp is set.
    public void updateVisibility(boolean fromSystem) {
        if (mHiddenByApp) bar.hide(); else bar.show();
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
