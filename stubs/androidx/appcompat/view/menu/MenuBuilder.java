// Stand-in for AppCompat's MenuBuilder (no real library here): wraps a framework Menu.
package androidx.appcompat.view.menu;

import android.view.Menu;

public class MenuBuilder {
    public final Menu menu;

    public MenuBuilder(Menu menu) {
        this.menu = menu;
    }
}
