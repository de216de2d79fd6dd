// Stand-in for AppCompat's PopupMenu (no real library here): wraps android.widget.PopupMenu.
package F0;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import j.l_2;
import j.v_2;

public class j_2 {
    public final PopupMenu popup;
    public final l_2 k;
    public final v_2 m;
    public PopupMenu.OnMenuItemClickListener n;

    public j_2(Context context, View anchor) {
        popup = new PopupMenu(context, anchor);
        k = new l_2(popup.getMenu());
        m = new v_2(popup, anchor);
        // n may be set after showing, so it is read at click time.
        popup.setOnMenuItemClickListener(item -> n != null && n.onMenuItemClick(item));
    }
}
