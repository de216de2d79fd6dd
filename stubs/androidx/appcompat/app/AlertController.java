// Stand-in for AppCompat's AlertController (no real library here): only its AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public Context a;
        public int c; // icon id
        public CharSequence e, g, h, j; // title, message, positive and negative button text
        public DialogInterface.OnClickListener i, k; // positive and negative listeners

        public AlertParams(Context a) {
            this.a = a;
        }
    }
}
