/*
 * Applies the detail screen's tone as a system default when the confirm button is pressed: kind
 * picks the RingtoneManager type, the tone's URI is written for that type, and a toast confirms
 * it.
 */
package app.download;

import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.widget.Toast;

import com.app.ringtone.arabicsoundringtone.DetailActivity;
import com.app.ringtone.arabicsoundringtone.R;

/**
 * The confirm dialog's yes button: the tone becomes the default sound of its kind.
 */
public final class RingtoneConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DetailActivity activity;
    public final String kind;

    public RingtoneConfirmListener(int type, DetailActivity activity, String kind) {
        this.type = type;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ringtone is the fallback, so "standard" and any kind other than "alarm" or
        // "notification" set the phone ringtone; kind must not be null, since equals is called on
        // it.
        int ringtoneType = RingtoneManager.TYPE_RINGTONE;
        if (kind.equals("alarm")) {
            ringtoneType = RingtoneManager.TYPE_ALARM;
        } else if (kind.equals("notification")) {
            ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
        }
        RingtoneManager.setActualDefaultRingtoneUri(activity, ringtoneType, activity.ringtone.getRingtoneUri());
        Toast.makeText(activity, R.string.tone_set, Toast.LENGTH_SHORT).show();
    }
}
