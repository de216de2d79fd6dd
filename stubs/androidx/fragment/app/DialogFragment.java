// Stand-in for AndroidX Fragment's DialogFragment (no real library here).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog p0;
    // Hands the fragment's own dialog to onDismiss, as the library's listener does.
    public DialogInterface.OnDismissListener h0 = dialog -> {
        if (p0 != null) onDismiss(p0);
    };
    public boolean dismissed;

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissed = true;
    }
}
