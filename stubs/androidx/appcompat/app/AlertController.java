// Stand-in for AppCompat's AlertController (no real library here): only its AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public Context mContext;
        public int mIconId;
        public CharSequence mTitle, mMessage, mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;

        /**
         * Stores only the context; AppCompat's constructor also sets mCancelable and mInflater.
         */
        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
