// Stand-in for AndroidX Fragment's DialogFragment (no real library here).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog mDialog;
    // Hands the fragment's own dialog to onDismiss, as the library's listener does.
    public DialogInterface.OnDismissListener mOnDismissListener = dialog -> {
        if (mDialog != null) onDismiss(mDialog);
    };
    public boolean dismissed;

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissed = true;
    }
}
