/*
 * Routes a click on a detail-screen button by the action code given at construction. Sharing and
 * the contact picker first go through a permission check, and codes 2 to 4 pass a kind string to
 * setAsRingtone. Playback keeps its player in the activity's mediaPlayer field, so one player
 * lasts across clicks and is created only on the first play.
 */
package app.download;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.app.ringtone.arabicsoundringtone.DetailActivity;
import com.app.ringtone.arabicsoundringtone.MyApplication;
import com.app.ringtone.arabicsoundringtone.R;

import java.io.File;

/**
 * The detail screen's buttons: 0 play/pause, 1 share, 2 ringtone, 3 alarm, 4 notification and
 * 5 contact ringtone.
 */
public final class ClickRouter implements View.OnClickListener {
    public final DetailActivity activity;
    public final int action;

    public ClickRouter(DetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                togglePlayback();
                break;
            case 1:
                // Code 405 asks only for storage, and only below API 29; if a request is made
                // instead, this click does nothing more.
                if (MyApplication.checkAndRequestPermissions(activity, 405)) {
                    activity.shareRingtone();
                }
                break;
            case 2:
                activity.setAsRingtone("standard");
                break;
            case 3:
                activity.setAsRingtone("alarm");
                break;
            case 4:
                activity.setAsRingtone("notification");
                break;
            default:
                // The contact picker opens here once the contact permissions are granted, or from
                // onRequestPermissionsResult after they are.
                if (MyApplication.checkAndRequestPermissions(activity, 401)) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                    // The picked contact comes back to the activity's result callback under
                    // request code 400.
                    activity.startActivityForResult(intent, 400);
                }
                break;
        }
    }

    // A playing tone pauses; otherwise it starts or resumes, and TaskRunnable 5 follows it.
    private void togglePlayback() {
        MediaPlayer player = activity.mediaPlayer;
        if (player != null && player.isPlaying()) {
            player.pause();
            activity.ringtone.refreshState();
        } else {
            // With no player yet, one is built from the downloaded file; a null file or a failed
            // create means the tone is not ready, so a toast shows and nothing else changes.
            if (player == null) {
                File file = activity.ringtone.getLocalFile();
                player = file == null ? null : MediaPlayer.create(activity, Uri.parse(file.toString()));
                if (player == null) {
                    Toast.makeText(activity, R.string.download_process, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored so the next click finds this same player and pauses it.
                activity.mediaPlayer = player;
            }
            player.start();
            activity.ringtone.progressVisibility = View.VISIBLE;
            activity.ringtone.iconRes = R.drawable.stop;
            activity.handler.post(activity.progressUpdater);
        }
        // Reached after both a pause and a start, but not after the early return, so the controls
        // redraw only when the state changed.
        activity.updateControls();
    }
}
