// Stand-in for AppCompat's ActionMenuView (no real library here).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import widget.OverflowMenuPresenter;

public class ActionMenuView extends LinearLayout {
    public OverflowMenuPresenter mPresenter; // null until one is set

    public ActionMenuView(Context context) {
        super(context);
    }
}
