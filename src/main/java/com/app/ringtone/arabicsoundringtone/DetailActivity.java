/*
 * Shows one ringtone, chosen by the item_id extra, and acts on it. onCreate looks up the tone,
 * starts its download if needed, wires the play, share, set-as and contact buttons, requests audio
 * focus and listens for a local download-complete broadcast. Actions that need permissions pass a
 * request code (401 to 405) that onRequestPermissionsResult maps back to the same action once
 * every permission is granted. The contact flow continues through a picker whose result (code 400)
 * onActivityResult writes into the contact. mediaPlayer is shared by releasePlayer,
 * onAudioFocusChange and onPause, and the ringtone's state fields drive updateControls.
 */
package com.app.ringtone.arabicsoundringtone;

import app.gms.client.TaskRunnable;

import support.TaskReceiver;

import app.download.CancelListener;
import app.download.ClickRouter;
import app.download.RingtoneConfirmListener;
import app.download.RingtoneItem;
import app.download.ToneCatalog;
import app.download.ToneSummary;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The activity is its own audio focus listener, so focus losses reach onAudioFocusChange on this
 * instance.
 */
public class DetailActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener {
    // Define Resources
    public final Boolean volumeChanged = false;
    /**
     * Looked up in onCreate and possibly null. When it is null, the detail layout is hidden and
     * the share, set-as and contact buttons get no listeners.
     */
    public RingtoneItem ringtone;
    public AudioManager audioManager;
    // Media player
    public MediaPlayer mediaPlayer;
    public int savedVolume = 3;
    public ImageButton playButton = null;
    public ProgressBar progressBar = null;
    public final Handler handler = new Handler();
    public AdView adView;
    public FrameLayout adContainer;
    public final TaskRunnable progressUpdater = new TaskRunnable(this, 5);
    // Listener for download completion
    public final TaskReceiver downloadReceiver = new TaskReceiver(DetailActivity.this, 2);

    /**
     * Only true for arrays of one to four entries that are all granted. An empty array or one with
     * five or more entries gives false. For example, {GRANTED, DENIED} fails the length-2 check
     * and the others, so the result is false.
     */
    public static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 1 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (grantResults.length == 2 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (grantResults.length == 3 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else return grantResults.length == 4 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED &&
                grantResults[3] == PackageManager.PERMISSION_GRANTED;
    }

    // Share button logic
    public final void shareRingtone() {
        // Any exception here, including one from getRingtoneUri on a null ringtone, is shown in a
        // long toast appended to the share_failed text.
        try {
            Uri uri = ringtone.getRingtoneUri();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("audio/mp3");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, getString(R.string.share_title)));
        } catch (Exception e) {
            Toast.makeText(DetailActivity.this, getString(R.string.share_failed) + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    public final void setAsRingtone(String type) {
        int rc;
        // Each type gets its own request code, which onRequestPermissionsResult maps back to the
        // same type. An unknown type returns before any check.
        switch (type) {
            case "standard":
                rc = 402;
                break;
            case "alarm":
                rc = 403;
                break;
            case "notification":
                rc = 404;
                break;
            default:
                return;
        }
        // Writing system settings needs a separate grant on Android 6.0 and later
        Context context = MyApplication.getInstance();
        Boolean canWrite;
        // On Android 6.0 and later, a missing write-settings grant opens the system screen for
        // this package. This call then ends with the permission_needed toast, and nothing resumes
        // the action on return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(DetailActivity.this)) {
                canWrite = true;
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                canWrite = false;
            }
        } else {
            canWrite = true;
        }
        // Because of the &&, checkAndRequestPermissions only runs when writing is allowed. When it
        // returns false, the toast shows and a later grant for rc calls this method again.
        if (canWrite && MyApplication.checkAndRequestPermissions(DetailActivity.this, rc)) {
            String title = "";
            String message = "";
            switch (type) {
                case "standard":
                    title = getString(R.string.standard_title);
                    message = getString(R.string.standard_message);
                    break;
                case "alarm":
                    title = getString(R.string.alarm_title);
                    message = getString(R.string.alarm_message);
                    break;
                case "notification":
                    title = getString(R.string.notification_title);
                    message = getString(R.string.notification_message);
                    break;
                default:
                    return;
            }

            ToneCatalog builder = new ToneCatalog(DetailActivity.this);
            // builder.content is cast to AlertParams, so the fields set below configure the dialog
            // that create() builds.
            AlertController.AlertParams params = (AlertController.AlertParams) builder.content;
            params.mTitle = title;
            params.mMessage = message;
            // The Yes button carries the type to RingtoneConfirmListener. The No button gets a
            // CancelListener.
            RingtoneConfirmListener confirmListener = new RingtoneConfirmListener(0, DetailActivity.this, type);
            params.mPositiveButtonText = params.mContext.getText(android.R.string.yes);
            params.mPositiveButtonListener = confirmListener;
            CancelListener cancelListener = new CancelListener(0);
            params.mNegativeButtonText = params.mContext.getText(android.R.string.no);
            params.mNegativeButtonListener = cancelListener;
            params.mIconId = android.R.drawable.ic_dialog_alert;
            builder.create().show();
        } else {
            Toast.makeText(MyApplication.getInstance(), R.string.permission_needed,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact picker result (code 400, started by the 401 grant) with RESULT_OK is
        // handled. A canceled pick is ignored.
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {

            Uri contactData = data.getData(); // get the URI
            Cursor cursor = null;
            try {
                // The picked URI's last segment goes into RAW_CONTACT_ID, while the queried _id
                // builds the Contacts URI and the selection.
                String contactId = contactData.getLastPathSegment();
                cursor = getContentResolver().query(
                        contactData,
                        new String[]{
                                ContactsContract.Contacts._ID,
                                ContactsContract.Contacts.DISPLAY_NAME,
                                ContactsContract.Contacts.HAS_PHONE_NUMBER
                        },
                        null, null, null);
                // An empty or null result throws here, and the catch below closes the cursor and
                // shows the exception message in a toast.
                cursor.moveToFirst();
                String _id = cursor.getString(cursor.getColumnIndexOrThrow(
                        ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(
                        ContactsContract.Contacts.DISPLAY_NAME));
                Uri lookupUri = Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_URI, _id);
                cursor.close();
                ContentValues values = new ContentValues();
                Uri ringtoneUri = ringtone.getRingtoneUri();
                values.put(ContactsContract.Contacts.Photo.RAW_CONTACT_ID, contactId);
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri.toString());
                // Stores the ringtone URI as a string in the contact's CUSTOM_RINGTONE column,
                // matching the row by its _id.
                getContentResolver().update(lookupUri, values, "_id=" + _id, null);
                Toast.makeText(DetailActivity.this, getString(R.string.contact_ringtone_set) + name,
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // The cursor is closed here too, because the exception may come before the close
                // in the try block.
                if (cursor != null) {
                    cursor.close();
                }
                Toast.makeText(DetailActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    // Stop previous play
    public final void releasePlayer() {
        // Does nothing when there is no player. Clearing the field lets onPause and later calls
        // skip the release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            if (volumeChanged) {
                ((AudioManager) MyApplication.getInstance().getSystemService(AUDIO_SERVICE))
                        .setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0);
            }
        }
    }

    // Update the buttons
    public final void updateControls() {
        // progressVisibility is passed as a View visibility value, so it has to hold View.VISIBLE,
        // INVISIBLE or GONE.
        progressBar.setVisibility(ringtone.progressVisibility);
        // Needs playButton, progressBar and ringtone to be non-null. onCreate sets them before its
        // only call here.
        playButton.setImageResource(ringtone.iconRes);
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Pause playback on any loss of audio focus
        if (focusChange <= 0) {
            if (mediaPlayer != null) {
                RingtoneItem tempR = ringtone;
                mediaPlayer.pause();
                // Only the item's state fields change here. The views show them the next time
                // updateControls runs.
                tempR.progressVisibility = View.GONE;
                tempR.iconRes = R.drawable.ic_play;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String RINGTONE_TITLE = getIntent().getStringExtra("item_id");
        // The result may be null, and later steps check for that before touching the ringtone.
        ringtone = MainActivity.findToneByFileName(RINGTONE_TITLE);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested once here and abandoned in onDestroy. Losses arrive in
        // onAudioFocusChange.
        audioManager.requestAudioFocus(DetailActivity.this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        // Use the selected category name as title
        ToneCatalog catalog = ToneCatalog.getInstance();
        String title = "Ringtones";
        try {
            // An empty or null catalog list, or an out-of-range selectedIndex, throws here and
            // leaves the title as Ringtones.
            title = ((ToneSummary) ((ArrayList) catalog.content).get(catalog.selectedIndex)).name;
        } catch (Exception e) {
            // Keep the default title
        }
        setTitle(title);

        // Show play button and progress bar and add listeners
        playButton = findViewById(R.id.play_button);
        progressBar = findViewById(R.id.play_progress);
        // The play button gets its listener even when ringtone is null. The other buttons are only
        // wired further down, for a tone that was found.
        playButton.setOnClickListener(new ClickRouter(DetailActivity.this, 0));

        adContainer = findViewById(R.id.detail_ad_container);
        adView = new AdView(DetailActivity.this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_detail));
        adContainer.addView(adView);
        // The container is not laid out yet, so getAdSize uses the window width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        AdRequest.Builder requestBuilder = new AdRequest.Builder(14);
        requestBuilder.addNetworkExtrasBundle(extras);
        AdRequest adRequest = new AdRequest(requestBuilder);
        adView.loadAd(adRequest);

        if (ringtone != null) {
            // A download only starts when the tone is not yet downloaded. refreshState and
            // updateControls then bring the buttons in line with the current state.
            if (!ringtone.isDownloaded()) {
                ringtone.startDownload();
            }
            TextView text = findViewById(R.id.ringtone_name);
            text.setText(ringtone.displayName);

            ringtone.refreshState();
            updateControls();

            View layout = findViewById(R.id.detail_layout);
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            View layout = findViewById(R.id.detail_layout);
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }

        // listeners to buttons
        if (ringtone != null) {

            LinearLayout descRingtone = findViewById(R.id.share_button);
            // Each action button gets a ClickRouter with its own index, from 1 to 5.
            descRingtone.setOnClickListener(new ClickRouter(DetailActivity.this, 1));

            LinearLayout standardButton = findViewById(R.id.standard_button);
            standardButton.setOnClickListener(new ClickRouter(DetailActivity.this, 2));
            LinearLayout alarmButton = findViewById(R.id.alarm_button);
            alarmButton.setOnClickListener(new ClickRouter(DetailActivity.this, 3));

            LinearLayout notificationButton = findViewById(R.id.notification_button);
            notificationButton.setOnClickListener(new ClickRouter(DetailActivity.this, 4));

            LinearLayout contactButton = findViewById(R.id.contact_button);
            contactButton.setOnClickListener(new ClickRouter(DetailActivity.this, 5));
        }

        // Registered on the application's LocalBroadcastManager for DOWNLOAD_COMPLETE_NOTIFICATION
        // and unregistered in onDestroy, so each instance only receives the broadcast while it
        // exists.
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).registerReceiver(downloadReceiver,
                new IntentFilter("DOWNLOAD_COMPLETE_NOTIFICATION"));

    }

    @Override
    public final void onDestroy() {
        // Teardown unregisters the receiver, gives up audio focus, releases the player and
        // destroys the ad view.
        super.onDestroy();
        // Listener for when the download completes
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).unregisterReceiver(
                downloadReceiver);
        audioManager.abandonAudioFocus(DetailActivity.this);
        releasePlayer();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button goes to the parent activity. CLEAR_TOP with SINGLE_TOP reuses an
        // existing parent instance instead of stacking a new one.
        if (id == android.R.id.home) {
            Intent upIntent = NavUtils.getParentActivityIntent(DetailActivity.this);
            upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            navigateUpTo(upIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdSize() {
        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
            bounds = windowMetrics.getBounds();
        }

        float density = getResources().getDisplayMetrics().density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            // Below Android 11 bounds is null, so the display metrics width is used.
            adWidthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        // For example, a 720-pixel container at density 2.0 gives a 360 dp banner width.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(DetailActivity.this, adWidth);
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Leaving the screen releases the player, so playback does not continue in the background.
        if (mediaPlayer != null) {
            releasePlayer();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each code matches the action that requested it: 402 to 404 re-enter setAsRingtone, 401
        // opens the contact picker and 405 shares. A denial or an unknown code does nothing.
        switch (requestCode) {
            //Save as STANDARD ringtone after getting WRITE permissions
            case 402:
                // setAsRingtone checks write settings and permissions again before it shows its
                // dialog.
                if (allGranted(grantResults))
                    setAsRingtone("standard");
                break;

            //Select a CONTACT and set a contact ringtone after getting the permissions
            case 401:
                if (allGranted(grantResults)) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                    // Request code 400 routes the picked contact to onActivityResult.
                    startActivityForResult(intent, 400);
                }
                break;

            case 403:
                if (allGranted(grantResults))
                    setAsRingtone("alarm");
                break;

            case 404:
                if (allGranted(grantResults))
                    setAsRingtone("notification");
                break;

            case 405:
                if (allGranted(grantResults))
                    shareRingtone();
                break;

        }
    }
}
