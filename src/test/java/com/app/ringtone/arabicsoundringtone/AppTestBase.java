/*
 * Base for app-level tests. Before each test it resets the static singletons, counters and ad and
 * consent stubs, so no test sees another's state, and registers DeviceProvider under the "media"
 * authority. The helpers launch CategoryActivity from the package's launch intent, open the first
 * category by clicking its row and building the MainActivity that click started, and wrap a list
 * row. Two more give Robolectric's MediaPlayer data for a file and write a small tone file.
 */
package com.app.ringtone.arabicsoundringtone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.AppState;
import app.download.RingtoneAdapter;
import app.download.RingtoneViewHolder;
import app.download.ToneCatalog;
import app.ringtone.model.RingtoneRegistry;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts screens the way the app joins them and clears the app's static state between tests. */
public abstract class AppTestBase {
    /**
     * Set up again before each test.
     */
    DeviceProvider media;

    @Before
    public void clearStatics() {
        UserMessagingPlatform.reset();
        MobileAds.initCount = 0;
        ToneCatalog.instance = null;
        AppState.instance = null;
        MainActivity.instance = null;
        RingtoneAdapter.playingItem = null;
        // replaceAll keeps every key and only sets its count to 0.
        RingtoneRegistry.selectionByKey.replaceAll((key, count) -> 0);
        media = Robolectric.setupContentProvider(DeviceProvider.class, "media");
    }

    /**
     * Runs the tasks posted to the main looper so far.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    static CategoryActivity launch(String action) {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // A null action keeps the launcher's action.
        if (action != null) intent.setAction(action);
        // setup takes the activity through create, start and resume, and idle then runs the work
        // it posted.
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the first category from the launcher and builds the tone list it starts. */
    static MainActivity openCategory(CategoryActivity category) {
        ListView list = category.findViewById(R.id.category_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The click only records the intent, so MainActivity is built from that same intent to
        // keep its extras.
        Intent started = shadowOf(category).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        idle();
        return main;
    }

    static RingtoneViewHolder row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // position is a child index among laid-out views, not an adapter position.
        return new RingtoneViewHolder(list.getChildAt(position));
    }

    /** Lets Robolectric's MediaPlayer "play" the tone file (it decodes nothing itself). */
    static void playable(File file) {
        // MediaInfo gives a 2000ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(file.toString())),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    static File tone(String assetName) throws Exception {
        File file = new File(app().tonesDir, assetName);
        // Writes three bytes into tonesDir, replacing any earlier file of that name.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }
}
