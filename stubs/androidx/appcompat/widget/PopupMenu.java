// Stand-in for AppCompat's PopupMenu (no real library here): wraps android.widget.PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenu {
    public final android.widget.PopupMenu popup;
    public final MenuBuilder mMenu;
    public final MenuPopupHelper mPopup;
    public android.widget.PopupMenu.OnMenuItemClickListener mMenuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        popup = new android.widget.PopupMenu(context, anchor);
        mMenu = new MenuBuilder(popup.getMenu());
        mPopup = new MenuPopupHelper(popup, anchor);
        // mMenuItemClickListener may be set after showing, so it is read at click time.
        popup.setOnMenuItemClickListener(item -> mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item));
    }
}
