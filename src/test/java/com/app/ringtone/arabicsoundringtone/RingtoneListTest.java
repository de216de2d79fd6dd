/*
 * Covers tone rows in MainActivity's list. Each test opens the first category through the base
 * helpers, then drives row holders and the adapter's player and reads files, preferences and
 * started intents. Token counts and unlock flags live in the app's shared preferences under
 * TOKENS_KEY and per-tone keys, so tests set or check them there. The rewarded payout is fixed
 * before launch with RewardedAd.offerReward.
 */
package com.app.ringtone.arabicsoundringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;

import app.download.RingtoneItem;
import app.download.RingtoneViewHolder;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Tone files, playing in the list, locked tones and tokens, the ringtone picker. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest extends AppTestBase {

    @Test
    public void bundledToneIsCopiedAndItsRowRefreshed() {
        MainActivity main = openCategory(launch(null));
        RingtoneItem bell = main.items.get(0);
        // Tone 0 is copied into tonesDir when the category opens, so its row shows no progress and
        // the play icon.
        assertTrue(new File(app().tonesDir, "sound0.mp3").exists());
        assertFalse(bell.downloading);
        RingtoneViewHolder row = row(main, 0);
        assertEquals(View.GONE, row.progressBar.getVisibility());
        assertEquals(R.drawable.ic_play, bell.iconRes);
        // A tone neither bundled nor served (no server runs here) stays not downloaded.
        assertEquals(View.VISIBLE, row(main, 3).progressBar.getVisibility());
    }

    @Test
    public void rowPlaysOneToneAndStopsOnSecondClick() {
        MainActivity main = openCategory(launch(null));
        RingtoneItem bell = main.items.get(0);
        playable(bell.getLocalFile());
        RingtoneViewHolder row = row(main, 0);
        // One tap starts the adapter's player. A second tap on the same row releases it, leaving
        // mediaPlayer null and restoring the play icon and the hidden equalizer.
        row.actionButton.performClick();
        assertTrue(main.adapter.mediaPlayer.isPlaying());
        assertEquals(R.drawable.stop, bell.iconRes);
        assertEquals(View.VISIBLE, row(main, 0).equalizerView.getVisibility());
        row(main, 0).actionButton.performClick();
        assertNull(main.adapter.mediaPlayer);
        assertEquals(R.drawable.ic_play, bell.iconRes);
        assertEquals(View.GONE, row(main, 0).equalizerView.getVisibility());
    }

    @Test
    public void unplayableFileIsDeletedAndFetchedAgain() throws Exception {
        MainActivity main = openCategory(launch(null));
        RingtoneItem flute = main.items.get(5);
        // This file is not passed through playable, so startPlayback cannot play it; it deletes
        // the file and marks the tone as downloading again.
        File file = tone("sound5.mp3");
        main.adapter.startPlayback(flute);
        assertNull(main.adapter.mediaPlayer);
        assertFalse(file.exists());
        assertTrue(flute.downloading);
    }

    @Test
    public void tapWhileDownloadingOnlyToasts() {
        MainActivity main = openCategory(launch(null));
        // Tone 3 has no file, so both the row tap and the action button only show a toast, and no
        // detail screen starts.
        row(main, 3).itemView.performClick();
        row(main, 3).actionButton.performClick();
        assertEquals("Downloading, please wait", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void lockedToneSpendsTokenThenRewardRefills() throws Exception {
        RewardedAd.offerReward(3, "tokens");
        MainActivity main = openCategory(launch(null));
        // The file is put in place first; without it the tap would only show a toast, as tone 3
        // does.
        tone("sound5.mp3");
        row(main, 5).itemView.performClick();
        // Starting from five tokens, unlocking tone 5 spends one, stores sound5 as true and opens
        // the detail screen.
        assertEquals(4, app().preferences.getInt("TOKENS_KEY", 5));
        assertTrue(app().preferences.getBoolean("sound5", false));
        assertEquals(DetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        app().preferences.edit().putInt("TOKENS_KEY", 0).apply();
        tone("sound6.mp3");
        // With no tokens, tone 6 stays locked and a dialog offers an ad instead.
        row(main, 6).itemView.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(app().preferences.getBoolean("sound6", true));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("You have 0 tokens. Watch an ad to get more?", shadowOf(dialog).getMessage().toString());
        // Accepting leads to 3 tokens, the payout offered above, and leaves mRewardedAd null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(3, app().preferences.getInt("TOKENS_KEY", 0));
        assertNull(main.mRewardedAd);

        // With no rewarded ad loaded, the dialog only reports the 3 tokens.
        main.showAlertDialog();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("You have 3 tokens. No ad is available right now.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void pickerReturnsToneUriAndClosesBothScreens() {
        CategoryActivity category = launch(RingtoneManager.ACTION_RINGTONE_PICKER);
        assertFalse(category.getActionBar().isShowing());
        MainActivity main = openCategory(category);
        // The interstitial is cleared before the select tap. The pick is then returned on the
        // CategoryActivity, both screens finish, and the picker flag is reset.
        main.mInterstitialAd = null;
        row(main, 0).selectButton.performClick();
        Intent result = shadowOf(category).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(category).getResultCode());
        assertNotNull(result.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI));
        assertTrue(category.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(CategoryActivity.isRingtonePicker);
    }
}
