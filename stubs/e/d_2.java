// Stand-in for AppCompat's AlertController.AlertParams (no real library here).
package e;

import android.content.Context;
import android.content.DialogInterface;

public class d_2 {
    public Context a;
    public int c; // icon id
    public CharSequence e, g, h, j; // title, message, positive and negative button text
    public DialogInterface.OnClickListener i, k; // positive and negative listeners

    public d_2(Context a) {
        this.a = a;
    }
}
