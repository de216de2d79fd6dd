/*
 * Builds the tone list for the category chosen in ToneCatalog by pairing the category code with
 * each RingtoneRegistry entry, then wires the volume bar, the list adapter, the banner and the
 * interstitial and rewarded ads. Each tone's locked state lives in the shared preferences under
 * its title, and the token count lives there under "TOKENS_KEY" with a default of 5; the options
 * menu shows the count and a rewarded ad adds to it. The static instance is set in onCreate so
 * that findToneByFileName can search the current list from other screens.
 */
package com.app.ringtone.arabicsoundringtone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.download.CancelListener;
import app.download.DismissListener;
import app.download.DividerDecoration;
import app.download.InterstitialLoadCallback;
import app.download.RewardedLoadCallback;
import app.download.RingtoneAdapter;
import app.download.RingtoneItem;
import app.download.ToneCatalog;
import app.download.ToneSummary;
import app.download.VolumeSeekListener;
import app.gms.client.TaskRunnable;
import app.ringtone.model.IdLabel;
import app.ringtone.model.RingtoneRegistry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

/**
 * The tone list of the selected category. Tones from the sixth on start locked, and opening a
 * locked tone costs a token.
 */
public class MainActivity extends AppCompatActivity implements DialogInterface.OnClickListener, RewardedAd.RewardListener {
    /**
     * Set in onCreate; getInstance and findToneByFileName read it, and both give null before any
     * list screen has been created.
     */
    public static MainActivity instance;
    /**
     * Filled once in onCreate in registry order, so an item's index matches its registry position
     * and its duration entry.
     */
    public final ArrayList<RingtoneItem> items = new ArrayList<>();
    public RingtoneAdapter adapter;
    /**
     * AdContentCallback sets this to null once the ad is dismissed or fails to show; onBackPressed
     * shows it only while it is set.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Cleared in onClick before showing, so the tokens dialog offers an ad only while one is
     * loaded and not yet used.
     */
    public RewardedAd mRewardedAd;
    public AudioManager audioManager;
    public TextView volumeText;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FrameLayout adContainer;
    public AdView adView;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Looks a tone up by its title, which DetailActivity gets as the "item_id" extra.
     */
    public static RingtoneItem findToneByFileName(String title) {
        if (instance != null) {
            for (RingtoneItem item : instance.items) {
                // Titles are the category code plus a registry key, so the first match is taken as
                // the tone.
                if (item.title.equals(title)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;

        ToneCatalog catalog = ToneCatalog.getInstance();
        // Reads the entry at the index CategoryFragment stored; the catalog content must already
        // hold the summary list, or the cast or the get fails.
        ToneSummary category = (ToneSummary) ((ArrayList) catalog.content).get(catalog.selectedIndex);
        setTitle(category.name);
        // Indexed in step with the registry below, so the array needs at least as many entries as
        // the registry has items.
        int[] durations = getResources().getIntArray(R.array.tone_durations);
        SharedPreferences prefs = MyApplication.getInstance().preferences;
        for (int k = 0; k < RingtoneRegistry.items.size(); k++) {
            IdLabel label = RingtoneRegistry.items.get(k);
            String title = category.code + label.key;
            // The first five tones are free. The others are stored locked the first time only, so
            // a tone unlocked with a token stays unlocked.
            if (k >= 5 && !prefs.contains(title)) {
                prefs.edit().putBoolean(title, false).apply();
            }
            // Each item's file name is its title plus ".mp3", and its duration is passed as text.
            items.add(new RingtoneItem(title, label.label, title + ".mp3", String.valueOf(durations[k])));
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        volumeText = findViewById(R.id.volume_text);
        SeekBar volumeBar = findViewById(R.id.volume_seekbar);
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        VolumeSeekListener volumeListener = new VolumeSeekListener(this);
        volumeBar.setOnSeekBarChangeListener(volumeListener);
        // Called once by hand so the listener handles the starting volume as if the bar had moved;
        // false marks the change as not coming from the user.
        volumeListener.onProgressChanged(volumeBar, volumeBar.getProgress(), false);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerDecoration(this));
        adapter = new RingtoneAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // The banner stays hidden until TaskRunnable 6 sees the category opened twice.
        adContainer = findViewById(R.id.ad_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_category));
        adContainer.addView(adView);
        float density = getResources().getDisplayMetrics().density;
        // The adaptive banner width is given in dp: for example 1080 pixels at density 3.0 gives
        // 360.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (getResources().getDisplayMetrics().widthPixels / density)));
        // This one request is reused for the banner, the interstitial and the rewarded ad.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder(14));
        adView.loadAd(adRequest);
        mainHandler.post(new TaskRunnable(this, 6));

        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadCallback(this));
        RewardedAd.load(this, getString(R.string.rewarded_ad_unit_id), adRequest, new RewardedLoadCallback(this));

        // Below API 29 the tones need storage access; dismissing the notice asks for it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            AlertDialog notice = new AlertDialog.Builder(this).setMessage(R.string.storage_notice)
                    .setPositiveButton(android.R.string.ok, null).create();
            // OK has no listener of its own, so the dismiss listener is the one place reached both
            // by OK and by a back press.
            notice.setOnDismissListener(new DismissListener(this, 0));
            notice.show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Five is the starting count when no token value is stored yet; showAlertDialog and
        // onUserEarnedReward use the same default.
        int tokens = MyApplication.getInstance().preferences.getInt("TOKENS_KEY", 5);
        menu.findItem(R.id.action_tokens).setTitle(getString(R.string.tokens_left, tokens));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_tokens) {
            showAlertDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tells the tokens left and offers a rewarded ad, or says that none is available.
     */
    public final void showAlertDialog() {
        int tokens = MyApplication.getInstance().preferences.getInt("TOKENS_KEY", 5);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (mRewardedAd != null) {
            builder.setMessage(getString(R.string.tokens_offer, tokens));
            // This activity's own onClick handles the button by showing the rewarded ad.
            builder.setPositiveButton(R.string.watch_ad, this);
            builder.setNegativeButton(android.R.string.cancel, new CancelListener(0));
        } else {
            builder.setMessage(getString(R.string.tokens_no_ad, tokens));
            builder.setPositiveButton(android.R.string.ok, new CancelListener(0));
        }
        builder.show();
    }

    // "Watch ad": a rewarded ad is shown once, so it is dropped before showing.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RewardedAd rewardedAd = mRewardedAd;
        mRewardedAd = null;
        // This activity is also the reward listener, so onUserEarnedReward receives the amount
        // earned.
        rewardedAd.show(this, this);
    }

    @Override
    public final void onUserEarnedReward(int amount, String type) {
        SharedPreferences prefs = MyApplication.getInstance().preferences;
        // Adds the reward to the stored count, starting from 5 if none is stored: for example 5
        // tokens and an amount of 1 give 6.
        prefs.edit().putInt("TOKENS_KEY", prefs.getInt("TOKENS_KEY", 5) + amount).apply();
        // Rebuilds the options menu so its title shows the new count.
        invalidateOptionsMenu();
    }

    // Leaving the list shows a loaded interstitial first; AdContentCallback closes the list.
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            // With no interstitial loaded, the default back handling closes the list directly.
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Drops the pending TaskRunnable and any other posts on this handler, so none of them run
        // after the screen is gone.
        mainHandler.removeCallbacksAndMessages(null);
        if (adView != null) {
            // Releases the banner before the activity itself is destroyed.
            adView.destroy();
        }
        super.onDestroy();
    }
}
