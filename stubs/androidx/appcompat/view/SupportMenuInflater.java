// Stand-in for AppCompat's SupportMenuInflater (no real library here).
package androidx.appcompat.view;

import android.content.Context;
import android.view.MenuInflater;

import androidx.appcompat.view.menu.MenuBuilder;
public class SupportMenuInflater extends MenuInflater {
    public SupportMenuInflater(Context context) {
        super(context);
    }

    // Inflates into the framework menu the MenuBuilder stand-in wraps.
    public void inflate(int menuRes, MenuBuilder menu) {
        inflate(menuRes, menu.menu);
    }
}
