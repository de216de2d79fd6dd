// Stand-in for AppCompat's MenuBuilder (no real library here): wraps a framework Menu.
package j;

import android.view.Menu;

public class l_2 {
    public final Menu menu;

    public l_2(Menu menu) {
        this.menu = menu;
    }
}
