/*
 * Reacts to a dialog being dismissed in one of two ways picked by type. A type of 0 asks the
 * owning activity for the external storage write permission. Any other value passes the dismissal
 * on to the owning DialogFragment. The owner must be of the class that type implies, or the cast
 * throws.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import support.Permissions;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public DismissListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    public final int type;
    public final Object owner;

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 0:
                Permissions.request((AppCompatActivity) owner, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                break;
            default:
                DialogFragment fragment = (DialogFragment) owner;
                Dialog fragmentDialog = fragment.mDialog;
                // The fragment's own dialog is forwarded, not the one passed in, and nothing
                // happens when it has none.
                if (fragmentDialog != null) {
                    fragment.onDismiss(fragmentDialog);
                }

        }


    }
}
