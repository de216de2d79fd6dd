// Stand-in for AppCompat's PopupMenu (no real library here): wraps android.widget.PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenu {
    public final android.widget.PopupMenu popup;
    public final MenuBuilder k;
    public final MenuPopupHelper m;
    public android.widget.PopupMenu.OnMenuItemClickListener n;

    public PopupMenu(Context context, View anchor) {
        popup = new android.widget.PopupMenu(context, anchor);
        k = new MenuBuilder(popup.getMenu());
        m = new MenuPopupHelper(popup, anchor);
        // n may be set after showing, so it is read at click time.
        popup.setOnMenuItemClickListener(item -> n != null && n.onMenuItemClick(item));
    }
}
