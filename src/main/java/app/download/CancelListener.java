/*
 * A dialog button listener that only dismisses the dialog it belongs to, whichever button was
 * pressed.
 */
package app.download;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final int type;

    public CancelListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
