/*
 * Covers downloading a tone that is not bundled from a ToneServer on port 8765, which serves the
 * stub tones directory, and the handler that turns download messages into RingtoneItem state.
 * download starts the server, calls startDownload, waits until downloading clears, and stops the
 * server in finally. handlerMessageRules calls FileDownloadHandler directly with hand-built
 * messages. It checks that some messages leave the item untouched, that progress is a percentage,
 * and that a failed rename reports failure.
 */
package app.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.os.Message;
import com.app.ringtone.arabicsoundringtone.MyApplication;
import com.app.ringtone.arabicsoundringtone.R;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import toneserver.ToneServer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Fetching a tone that is not bundled from the tone server. */
@RunWith(RobolectricTestRunner.class)
public class ToneDownloadTest {
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    String broadcastTitle;

    /**
     * Tries up to 500 times with 20ms sleeps, which is about ten seconds. Each round idles the
     * main looper so posted callbacks run. A timeout returns quietly, and the asserts that follow
     * then fail.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    RingtoneItem download(String title) throws Exception {
        // The stop in finally frees the port even when starting or waiting throws.
        ToneServer server = ToneServer.start(8765, new File("stubs/toneserver/tones"));
        try {
            RingtoneItem item = new RingtoneItem(title, "x", title + ".mp3", "sound");
            item.startDownload();
            await(() -> !item.downloading);
            return item;
        } finally {
            server.stop();
        }
    }

    @Test
    public void missingToneIsDownloadedIntoTonesDir() throws Exception {
        // The receiver is registered before the download starts so the completion broadcast cannot
        // be missed. It records the item id extra.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) { broadcastTitle = i.getStringExtra("DOWNLOADED_ITEM_ID_KEY"); }
        }, new IntentFilter("DOWNLOAD_COMPLETE_NOTIFICATION"));
        RingtoneItem item = download("sound3");
        // The broadcast can arrive after downloading clears, so it gets its own wait.
        await(() -> broadcastTitle != null);
        assertEquals("sound3", broadcastTitle);
        assertArrayEquals(Files.readAllBytes(new File("stubs/toneserver/tones/sound3.mp3").toPath()),
                Files.readAllBytes(new File(app.tonesDir, "sound3.mp3").toPath()));
        assertEquals(R.drawable.ic_play, item.iconRes);
        assertEquals(100, item.progress);
        assertFalse(item.downloading);
    }

    @Test
    public void toneMissingOnServerEndsAsFailure() throws Exception {
        RingtoneItem item = download("sound99");
        assertFalse(item.downloading);
        assertFalse(item.isDownloaded());
        assertEquals(R.drawable.ic_download, item.iconRes);
    }

    /**
     * Varargs become an Object[] in obj, so msg(5) carries an empty array. what selects the
     * handler's case.
     */
    static Message msg(int what, Object... obj) {
        Message m = Message.obtain();
        m.what = what;
        m.obj = obj;
        return m;
    }

    @Test
    public void handlerMessageRules() {
        RingtoneItem item = new RingtoneItem("t", "x", "t.mp3", "sound");
        item.downloading = true;
        item.progress = 7;
        FileDownloadHandler h = new FileDownloadHandler(item, new File(app.tempDir, "t.mp3"), app);
        // The test expects none of these seven messages to change downloading, progress or the
        // icon set above.
        h.handleMessage(msg(0, 200, null));
        h.handleMessage(msg(1, 404, null, null));
        h.handleMessage(msg(4, 1L));
        h.handleMessage(msg(5));
        h.handleMessage(msg(4, 5L, 0L));
        h.handleMessage(msg(5, 1));
        h.handleMessage(msg(6));
        assertTrue(item.downloading);
        assertEquals(7, item.progress);
        assertEquals(R.drawable.ic_download, item.iconRes);
        // 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
        h.handleMessage(msg(4, 512L, 2048L));
        assertEquals(25, item.progress);
        // A status passed as a String rather than an Integer makes the handler throw instead of
        // being ignored.
        assertThrows(RuntimeException.class, () -> h.handleMessage(msg(0, "200", null, null)));
        // The download never wrote t.mp3, so the rename into tonesDir fails: no success shown.
        h.handleMessage(msg(0, 200, null, null));
        // downloading still clears even though the move failed.
        assertFalse(item.downloading);
        assertEquals(R.drawable.ic_download, item.iconRes);
        assertFalse(item.isDownloaded());
    }
}
