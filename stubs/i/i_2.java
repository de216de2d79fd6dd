// Stand-in for AppCompat's SupportMenuInflater (no real library here).
package i;

import android.content.Context;
import android.view.MenuInflater;

import j.l_2;

public class i_2 extends MenuInflater {
    public i_2(Context context) {
        super(context);
    }

    // Inflates into the framework menu the MenuBuilder stand-in wraps.
    public void inflate(int menuRes, l_2 menu) {
        inflate(menuRes, menu.menu);
    }
}
