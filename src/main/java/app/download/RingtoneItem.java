/*
 * Holds one ringtone list entry: its fixed identity strings, the row state an adapter shows (icon,
 * progress, visibility, position) and the file operations behind it. startDownload fills the app's
 * tonesDir either by copying a bundled asset or by downloading into tempDir through a
 * FileDownloadHandler, which then moves the file into tonesDir. On success, both paths clear
 * downloading, set the play icon and broadcast DOWNLOAD_COMPLETE_NOTIFICATION with the title.
 * getLocalFile and getRingtoneUri read that tonesDir file, and the latter copies it to an app
 * folder and registers it in MediaStore.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.ringtone.arabicsoundringtone.MyApplication;
import com.app.ringtone.arabicsoundringtone.R;
import com.loopj.android.http.AsyncHttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import util.StringUtil;

public final class RingtoneItem {
    /**
     * assetName serves as the asset path, the end of the download URL and the file name under both
     * tonesDir and tempDir; title keys the broadcast and the MediaStore entry.
     */
    public final String title, category, assetName;
    public final String displayName;
    /**
     * Adapter notified with position on each progress message; when it is null, no row is
     * refreshed.
     */
    public RingtoneAdapter listener = null;
    /**
     * Each item owns its own client, used only by startDownload.
     */
    public final AsyncHttpClient downloader = new AsyncHttpClient();
    public int progressVisibility = View.GONE;
    public int iconRes = R.drawable.ic_download;
    /**
     * Percent of bytes received, written by FileDownloadHandler on each progress message.
     */
    public int progress = 0;
    /**
     * Set at the start of startDownload, and cleared by its asset path, by an existing target, or
     * by the handler's success or failure message.
     */
    public boolean downloading = false;
    /**
     * Adapter index passed to notifyItemChanged; it has to match the item's row for progress
     * updates to reach that row.
     */
    public int position = 0;

    public RingtoneItem(String title, String displayName, String assetName, String category) {
        this.displayName = displayName;
        this.assetName = assetName;
        this.title = title;
        this.category = category;
    }

    /**
     * Copies an asset in 1 KB chunks. IO errors are logged, the partial file is deleted and false
     * is returned.
     */
    public static boolean copyAssetToFile(File file, String assetName) {
        // The AssetManager comes from MyApplication.getInstance, so this static helper needs no
        // item.
        AssetManager assetManager = MyApplication.getInstance().getAssets();
        try (InputStream in = assetManager.open(assetName);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // bytes actually read, so a last chunk of 300 out of 1024 is written as 300 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("MP3Manager", "Error copying file from assets to cache", e);
            file.delete();
            return false;
        }
    }

    /**
     * A bundled asset takes priority: it is copied even if the target exists, and completion is
     * broadcast at once unless the copy fails. Otherwise a missing target is downloaded, and an
     * existing one only clears downloading. An exception here leaves downloading true.
     */
    public final void startDownload() {
        String assetName = this.assetName;
        try {
            this.downloading = true;
            MyApplication application = MyApplication.getInstance();
            // The URL is the sounds_base_url string with assetName appended: a base ending in
            // /sounds/ and bell.mp3 give a URL ending in /sounds/bell.mp3.
            String url = application.getString(R.string.sounds_base_url) + assetName;
            File target = new File(application.tonesDir + "/" + assetName);
            // Downloads land in tempDir first. This path becomes the handler's targetDir and, as a
            // file path, is the file the handler moves on success.
            File temp = new File(application.tempDir + "/" + assetName);

            // Bundled sounds are copied from the assets instead of being downloaded
            AssetManager assetManager = MyApplication.getInstance().getAssets();
            boolean assetExists = true;
            // Opening and closing the asset only tests that it exists; an IOException means it is
            // not bundled.
            try {
                InputStream in = assetManager.open(assetName);
                in.close();
            } catch (IOException e) {
                assetExists = false;
            }

            if (assetExists) {
                boolean copied = copyAssetToFile(target, assetName);
                // Cleared before the copy result is checked, so a failed copy also ends
                // downloading, with no broadcast and no icon change.
                this.downloading = false;
                if (!copied) {
                    return;
                }
                this.iconRes = R.drawable.ic_play;
                Intent intent = new Intent("DOWNLOAD_COMPLETE_NOTIFICATION");
                intent.putExtra("DOWNLOADED_ITEM_ID_KEY", this.title);
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            } else if (!target.exists()) {
                // The request is handed to the client and this method returns; downloading stays
                // true until the handler's success or failure message clears it.
                downloader.get(url, new FileDownloadHandler(this, temp, application));
            } else {
                this.downloading = false;
            }
        } catch (Exception e) {
            Log.w("ToneItem", "Failed while downloading " + assetName, e);
        }
    }

    /**
     * Returns the tonesDir file, copying it from a bundled asset when it is missing; null only
     * when neither the file nor the asset exists. It never downloads.
     */
    public final File getLocalFile() {
        File targetFile = new File(MyApplication.getInstance().tonesDir + "/" + this.assetName);
        if (!targetFile.exists()) {
            AssetManager assetManager = MyApplication.getInstance().getAssets();
            boolean assetExists = true;
            try {
                InputStream in = assetManager.open(this.assetName);
                in.close();
            } catch (IOException e) {
                assetExists = false;
            }
            if (assetExists) {
                copyAssetToFile(targetFile, this.assetName);
            } else {
                return null;
            }
        }
        return targetFile;
    }

    /**
     * Publishes the sound to MediaStore as ringtone, notification, alarm and music, and returns
     * its content Uri. Returns null when there is no local file or a copy fails; a failed copy
     * is deleted. An existing title.mp3 copy is reused as is.
     */
    public final Uri getRingtoneUri() {
        File file = getLocalFile();
        if (file == null) {
            return null;
        }

        // Copies live in myRingtonFolder/Audio under the app's external files directory, which is
        // created on first use.
        File newFolder = new File(MyApplication.getInstance().getExternalFilesDir(null), "/myRingtonFolder/Audio/");
        if (!newFolder.exists()) {
            newFolder.mkdirs();
        }

        String sourcePath = MyApplication.getInstance().getExternalFilesDir(null).getAbsolutePath() + "/myRingtonFolder/Audio/";
        // A title of Bell gives Bell.mp3 in that folder, so items that share a title share one
        // copy.
        File destinationFile = new File(StringUtil.concat(sourcePath, "/"), StringUtil.appendAll(new StringBuilder(), this.title, ".mp3"));

        // Copies only when the file is absent; a failed copy is deleted, so a later call tries
        // again.
        if (!destinationFile.exists()) {
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 FileOutputStream fileOutputStream = new FileOutputStream(destinationFile)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                destinationFile.delete();
                return null;
            }
        }

        // Reuse an existing media entry with the same title
        Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(destinationFile.getAbsolutePath());
        // The lookup compares TITLE with the item's title. A match with _ID 42 returns contentUri
        // with /42 appended and skips the insert below.
        try (Cursor cursor = MyApplication.getInstance().getContentResolver().query(contentUri, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.TITLE + "=?", new String[]{StringUtil.concat(this.title, "")}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(contentUri, Integer.toString(cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))));
            }
        }

        ContentResolver resolver = MyApplication.getInstance().getContentResolver();
        ContentValues values = new ContentValues();
        // Below API 29 the row points at the file path through DATA, so no bytes are written
        // afterwards.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.Audio.Media.DATA, destinationFile.getAbsolutePath());
        }

        values.put(MediaStore.Audio.Media.TITLE, this.title + "");
        values.put(MediaStore.Audio.AudioColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.AudioColumns.SIZE, destinationFile.length());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            values.put(MediaStore.Audio.AudioColumns.ARTIST, MyApplication.getInstance().getString(R.string.app_artist));
        }

        // Marks the entry as a ringtone, notification, alarm and music track all at once.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);

        // Rows with the same title are removed before the insert, so one entry per title remains.
        resolver.delete(contentUri, MediaStore.MediaColumns.TITLE + "=?", new String[]{StringUtil.appendAll(new StringBuilder(), this.title, "")});
        Uri newUri = resolver.insert(contentUri, values);

        // From API 29 the file content is written through the content resolver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try (OutputStream out = MyApplication.getInstance().getContentResolver().openOutputStream(newUri);
                 BufferedInputStream bis = new BufferedInputStream(new FileInputStream(destinationFile))) {
                // The copy is read into a single array sized from its length and then written to
                // the new entry's stream; any failure returns null.
                byte[] bFile = new byte[(int) destinationFile.length()];
                bis.read(bFile, 0, bFile.length);
                bis.close();
                out.write(bFile);
                out.close();
                out.flush();
            } catch (Exception e) {
                return null;
            }
        }
        return newUri;
    }

    /**
     * Checks only tonesDir, so a bundled asset that has not been copied yet counts as not
     * downloaded.
     */
    public final Boolean isDownloaded() {
        File targetFile = new File(MyApplication.getInstance().tonesDir + "/" + this.assetName);
        return targetFile.exists() ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Resets progressVisibility to GONE and derives the icon from whether the file is on disk.
     */
    public final void refreshState() {
        this.progressVisibility = View.GONE;
        this.iconRes = this.isDownloaded() ? R.drawable.ic_play : R.drawable.ic_download;
    }
}
