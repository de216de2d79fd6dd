/*
 * Exercises DetailActivity. Each test reaches it through openDetail, drives buttons, dialogs,
 * permission results or contact picks, then checks the platform state they leave: default ringtone
 * URIs, toasts, started intents and provider writes. DeviceProvider is registered under the
 * contacts authority, so a picked contact can be read and updated without a device.
 */
package com.app.ringtone.arabicsoundringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NavUtils;

import app.download.DismissListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The detail screen, setting the tone, a contact's ringtone, share, permissions. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest extends AppTestBase {

    /**
     * The category is opened first so that the id in the item_id extra can be looked up among its
     * tones. sound0 resolves to Bell, and an unknown id resolves to no tone at all.
     */
    static DetailActivity openDetail(String title) {
        MainActivity main = openCategory(launch(null));
        Intent intent = new Intent(main, DetailActivity.class).putExtra("item_id", title);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    @Test
    public void detailPlaysPausesOnFocusLossAndGoesUp() {
        DetailActivity detail = openDetail("sound0");
        assertEquals("Sounds", detail.getTitle());
        assertEquals("Bell", ((TextView) detail.findViewById(R.id.ringtone_name)).getText());
        playable(detail.ringtone.getLocalFile());
        detail.findViewById(R.id.play_button).performClick();
        assertTrue(detail.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, detail.progressBar.getVisibility());
        assertEquals(R.drawable.stop, detail.ringtone.iconRes);
        // Losing audio focus pauses playback at once, but the progress bar and icon reset only
        // after the main looper is advanced 200 ms.
        detail.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(detail.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, detail.progressBar.getVisibility());
        assertEquals(R.drawable.ic_play, detail.ringtone.iconRes);

        // Up leads to the parent the manifest names.
        assertTrue(detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        // getParentActivityIntent reads the parent from the manifest's activity entry, so this
        // checks the declared parent, not a started activity.
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(detail).getComponent().getClassName());
    }

    @Test
    public void missingToneHidesTheScreen() {
        // An unknown id must not crash setup; the screen stays up with its layout hidden.
        DetailActivity detail = openDetail("nope");
        assertNull(detail.ringtone);
        assertEquals(View.GONE, detail.findViewById(R.id.detail_layout).getVisibility());
    }

    @Test
    public void confirmedTypeBecomesDefaultAndCancelChangesNothing() {
        DetailActivity detail = openDetail("sound1");
        detail.findViewById(R.id.alarm_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Set as alarm", shadowOf(dialog).getTitle().toString());
        // Confirming the alarm dialog makes the tone the default alarm, stored as a media store
        // content URI, and shows the toast Tone set.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(app(), RingtoneManager.TYPE_ALARM);
        assertTrue(alarm.toString().startsWith("content://media/"));
        assertEquals("Tone set", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.notification_button).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancelling the notification dialog closes it and leaves the default notification sound
        // unset, so that URI reads null.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app(), RingtoneManager.TYPE_NOTIFICATION));
    }

    @Test
    public void contactRingtoneAfterPermissionsAndEmptyPick() {
        DetailActivity detail = openDetail("sound0");
        detail.findViewById(R.id.contact_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertEquals(401, request.requestCode);
        // Drains any activity the first click started, so the check after the denial sees only
        // what follows it.
        shadowOf(detail).getNextStartedActivity();
        // With both permissions denied under request code 401, nothing may be started.
        detail.onRequestPermissionsResult(401, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(detail).getNextStartedActivity());

        shadowOf(app()).grantPermissions(request.requestedPermissions);
        detail.findViewById(R.id.contact_button).performClick();
        // Once the permissions are granted, the same click goes straight to the contact picker
        // with result code 400.
        assertEquals(400, shadowOf(detail).getNextStartedActivityForResult().requestCode);

        DeviceProvider contacts = Robolectric.setupContentProvider(DeviceProvider.class, "com.android.contacts");
        Intent picked = new Intent().setData(Uri.parse("content://com.android.contacts/contacts/12"));
        // The provider has no row yet, so the picked contact cannot be read and no success toast
        // appears.
        detail.onActivityResult(400, Activity.RESULT_OK, picked);
        assertFalse(ShadowToast.getTextOfLatestToast().startsWith("Ringtone set for"));

        // With a row for id 12 named Sara, the pick succeeds and the first written values carry a
        // media store URI as custom_ringtone.
        contacts.row = new Object[]{"12", "Sara", "1"};
        detail.onActivityResult(400, Activity.RESULT_OK, picked);
        assertEquals("Ringtone set for Sara", ShadowToast.getTextOfLatestToast());
        assertTrue(contacts.written.get(0).getAsString("custom_ringtone").startsWith("content://media/"));
    }

    @Test
    public void shareSendsTheToneUri() {
        DetailActivity detail = openDetail("sound2");
        detail.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's EXTRA_STREAM is the
        // tone's media store URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
    }

    @Test
    public void permissionsByRequestCode() {
        MainActivity main = openCategory(launch(null));
        // Code 402 reports true and code 401 reports false; the 401 call also requests two
        // permissions.
        assertTrue(MyApplication.checkAndRequestPermissions(main, 402));
        assertFalse(MyApplication.checkAndRequestPermissions(main, 401));
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        // Dismissing through DismissListener with code 0 asks again, with WRITE_EXTERNAL_STORAGE
        // as the first requested permission.
        new DismissListener(main, 0).onDismiss(null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", request.requestedPermissions[0]);
    }
}
