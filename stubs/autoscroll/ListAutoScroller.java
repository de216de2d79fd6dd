// Stand-in for AndroidX Core's ListViewAutoScrollHelper (no real library here).
package autoscroll;

import android.view.View;
import android.widget.ListView;

public class ListAutoScroller {
    public boolean animating, needsReset, needsCancel;
    public final RampScroller scroller = new RampScroller();
    public final View targetView;
    public final ListView listView;
    public boolean canScroll = true; // what shouldAnimate answers

    public ListAutoScroller(ListView listView) {
        this.targetView = listView;
        this.listView = listView;
    }

    public boolean shouldAnimate() {
        return canScroll;
    }
}
