package app.download;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Two roles. getInstance() gives the category catalog, whose content is the list of ToneSummary
 * entries. Built with a Context it is an alert builder, whose content is the dialog's fields.
 */
public final class ToneCatalog {
    public static ToneCatalog instance;
    public Object content;
    public int selectedIndex;

    public ToneCatalog() {
    }

    public ToneCatalog(Context context) {
        this.content = new AlertController.AlertParams(context);
    }

    public static synchronized ToneCatalog getInstance() {
        if (instance == null) {
            instance = new ToneCatalog();
        }
        return instance;
    }

    public final AlertDialog create() {
        AlertController.AlertParams params = (AlertController.AlertParams) content;
        return new AlertDialog.Builder(params.mContext)
                .setIcon(params.mIconId)
                .setTitle(params.mTitle)
                .setMessage(params.mMessage)
                .setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener)
                .setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener)
                .create();
    }
}
