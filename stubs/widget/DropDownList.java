// Stand-in for AppCompat's DropDownListView (no real library here).
package widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    public Runnable hoverRunnable; // pending hover resolution
    public int stateRefreshes;

    public DropDownList(Context context) {
        super(context);
    }

    // Skipped while a hover is being resolved, as in the library.
    @Override
    public void drawableStateChanged() {
        if (hoverRunnable != null) return;
        super.drawableStateChanged();
        stateRefreshes++;
    }
}
