/*
 * Receives the callbacks of one ringtone download and applies them to its RingtoneItem. Progress
 * percentages go into the item and its adapter row. A success moves the downloaded file from its
 * temp location into the application's tonesDir and broadcasts completion, and a failure clears
 * the downloading flag. Messages enter through dispatchMessage, which either posts them to a
 * ResponderHandler bound to the creating thread's Looper or, on a thread without a Looper, calls
 * handleMessage directly. resolveFile works out the local file once and caches it, and both the
 * success and failure paths go through it.
 */
package app.download;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.ringtone.arabicsoundringtone.MyApplication;
import com.app.ringtone.arabicsoundringtone.R;
import com.loopj.android.http.LogHandler;
import com.loopj.android.http.ResponderHandler;
import com.loopj.android.http.Utils;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;

public final class FileDownloadHandler {

    /**
     * The item whose downloading, progress and iconRes fields this handler updates as messages
     * arrive.
     */
    public final RingtoneItem item;
    /**
     * Looper of the thread that built the handler; it stays null when that thread has none, which
     * makes the handler synchronous.
     */
    public Looper looper;
    /**
     * When true, dispatchMessage runs handleMessage on the calling thread instead of posting to
     * responseHandler.
     */
    public final boolean synchronous;
    /**
     * Either a directory to save into under the URI's last path segment, or the exact file to use,
     * as with the temp path RingtoneItem.startDownload passes.
     */
    public final File targetDir;
    public final boolean renameDuplicates;
    public final boolean cancelled;
    public final MyApplication application;
    public URI requestUri;

    public ResponderHandler responseHandler;
    /**
     * Filled by the first resolveFile call; later calls return it unchanged, even if requestUri
     * changes afterwards.
     */
    public File targetFile;

    public FileDownloadHandler(RingtoneItem item, File targetDir, MyApplication application) {
        super();
        this.item = item;
        this.application = application;
        this.requestUri = null;
        this.looper = null;
        new WeakReference<>(null);
        cancelled = false;

        // Looper.myLooper returns only the current thread's looper, so the handler has to be built
        // on the thread that should receive the callbacks.
        this.looper = Looper.myLooper();
        // Without a Looper on this thread, messages are handled synchronously
        if (this.looper == null) {
            LogHandler.logWithThrowable(Log.WARN, "AsyncHttpRH",
                    "Current thread has not called Looper.prepare(). Forcing synchronous mode.", null);
            this.synchronous = true;
        } else {
            this.synchronous = false;
        }
        // A ResponderHandler exists only in asynchronous mode; in synchronous mode the field stays
        // null, and dispatchMessage checks it before choosing the posting path.
        if (!this.synchronous && this.responseHandler == null) {
            this.responseHandler = new ResponderHandler(this, this.looper);
        } else if (this.synchronous && this.responseHandler != null) {
            this.responseHandler = null;
        }

        // Make sure the parent directory of the target exists
        if (!targetDir.isDirectory() && !targetDir.getParentFile().isDirectory()) {
            // Example: for a targetDir of tempDir/bell.mp3 where neither exists yet, tempDir is
            // created here, and the mkdirs result is passed to Utils.asserts with this message.
            Utils.asserts("Cannot create parent directories for requested File location", targetDir.getParentFile().mkdirs());
        }
        if (targetDir.isDirectory() && !targetDir.mkdirs()) {
            LogHandler.logWithThrowable(Log.VERBOSE, "FileAsyncHttpRH",
                    "Cannot create directories for requested Directory location, " +
                            "might not be a problem", null);
        }
        this.targetDir = targetDir;
        this.renameDuplicates = false;
    }

    public final File getTargetDir() {
        Utils.asserts("Target file is null, fatal!", targetDir != null);
        return targetDir;
    }

    /**
     * When targetDir is a directory, the name is the text after the last '/' of requestUri, so a
     * URI ending in /tones/bell.mp3 gives targetDir/bell.mp3; otherwise targetDir itself is the
     * file. requestUri has to be set before the first call in the directory case, or the check
     * below fails.
     */
    public final File resolveFile() {
        if (targetFile == null) {
            if (getTargetDir().isDirectory()) {
                Utils.asserts("Target file is not a directory, cannot proceed", getTargetDir().isDirectory());
                Utils.asserts("RequestURI is null, cannot proceed", requestUri != null);
                String requestedFileName = (String) requestUri.toString().subSequence(requestUri.toString().lastIndexOf('/') + 1, requestUri.toString().length());
                targetFile = new File(getTargetDir(), requestedFileName);
                // When renameDuplicates is set and the name is taken, a counter is inserted before
                // the last extension: bell.mp3 tries bell (0).mp3, then bell (1).mp3 and so on,
                // and a name without a dot such as bell tries bell (0).
                if (targetFile.exists() && renameDuplicates) {
                    String format;
                    if (!requestedFileName.contains(".")) {
                        format = requestedFileName + " (%d)";
                    } else {
                        format = requestedFileName.substring(0, requestedFileName.lastIndexOf('.')) + " (%d)" + requestedFileName.substring(requestedFileName.lastIndexOf('.'), requestedFileName.length());
                    }
                    for (int i = 0; ; i++) {
                        targetFile = new File(getTargetDir(), String.format(format, i));
                        if (!targetFile.exists()) {
                            // we can safely escape loop as we found non-existing filename
                            break;
                        }
                    }
                }
            } else {
                targetFile = getTargetDir();
            }
        }
        return targetFile;
    }

    /**
     * Runs each message on the looper thread, or on the caller in synchronous mode. Payloads are
     * Object arrays whose length is checked for each type; a null or too-short array is logged and
     * otherwise ignored.
     */
    public final void handleMessage(Message msg) {
        Object[] response;

        try {
            switch (msg.what) {
                case 0: { // SUCCESS_MESSAGE
                    response = (Object[]) msg.obj;
                    if (response != null && response.length >= 3) {
                        int statusCode = (int) response[0];
                        Header[] headers = (Header[]) response[1];
                        byte[] responseBody = (byte[]) response[2];

                        // Status, headers and body are read but not used, so a well-formed success
                        // message ends only in the move.
                        moveDownloadedFile();

                    } else {
                        LogHandler.logWithThrowable(Log.ERROR, "AsyncHttpRH",
                                "SUCCESS_MESSAGE didn't got enough params", null);
                    }
                    break;
                }
                case 1: { // FAILURE_MESSAGE
                    response = (Object[]) msg.obj;
                    if (response != null && response.length >= 4) {
                        int statusCode = (int) response[0];
                        Header[] headers = (Header[]) response[1];
                        byte[] responseBody = (byte[]) response[2];
                        Throwable error = (Throwable) response[3];

                        // The failure path only logs the resolved name and clears downloading;
                        // iconRes and progress keep their values, and nothing is moved.
                        Log.w("ToneItem", "Failed to download file: " + resolveFile().getName());

                        this.item.downloading = false;
                    } else {
                        LogHandler.logWithThrowable(Log.ERROR, "AsyncHttpRH",
                                "FAILURE_MESSAGE didn't got enough params", null);
                    }
                    break;
                }
                case 5: // RETRY_MESSAGE
                    response = (Object[]) msg.obj;
                    // Retry messages must carry exactly one element, the retry count.
                    if ((response != null) && (response.length == 1)) {
                        final int retryNo = (int) response[0];
                        LogHandler.logWithThrowable(Log.VERBOSE, "AsyncHttpRH", String.format("Request retry no. %d", retryNo), null);
                    } else {
                        LogHandler.logWithThrowable(Log.ERROR, "AsyncHttpRH", "RETRY_MESSAGE didn't get enough params", null);
                    }
                    break;
                case 4: // PROGRESS_MESSAGE
                    response = (Object[]) msg.obj;
                    if ((response != null) && (response.length >= 2)) {
                        try {
                            // Percentage from bytes received and the total: 512 of 2048 gives
                            // 51200 / 2048 = 25. Both elements must be Long; another type or a
                            // zero total throws, and the catch below logs it without rethrowing.
                            int progress = (int) ((Long) response[0] * 100L / (Long) response[1]);
                            item.progress = progress;
                            // The adapter refresh has its own guard, so a failing
                            // notifyItemChanged leaves the stored progress in place.
                            if (item.listener != null) {
                                try {
                                    item.listener.notifyItemChanged(item.position);
                                } catch (Exception e) {
                                }
                            }
                        } catch (Throwable t) {
                            LogHandler.logWithThrowable(Log.ERROR, "AsyncHttpRH",
                                    "custom onProgress contains an error", t);
                        }
                    } else {
                        LogHandler.logWithThrowable(Log.ERROR, "AsyncHttpRH",
                                "PROGRESS_MESSAGE didn't got enough params", null);
                    }
                    break;
                case 6: // CANCEL_MESSAGE
                    LogHandler.logWithThrowable(Log.VERBOSE, "AsyncHttpRH", "Request got cancelled", null);
                    break;
            }
        } catch (Throwable error) {
            // Anything that escapes a case, such as a ClassCastException from a payload of the
            // wrong type, is logged and rethrown wrapped in a RuntimeException. It then reaches
            // the looper or, in synchronous mode, the caller of dispatchMessage.
            LogHandler.logWithThrowable(Log.ERROR, "AsyncHttpRH", "User-space exception detected!", error);
            throw new RuntimeException(error);
        }
    }

    /**
     * Moves the resolved file into tonesDir under the same name. If that name already exists
     * there, nothing is moved and no broadcast is sent, but downloading is still cleared. A failed
     * rename is logged, and leaves the icon as it was and sends no broadcast.
     */
    public final void moveDownloadedFile() {
        // The destination keeps the resolved name, so a temp file tempDir/bell.mp3 moves to
        // tonesDir/bell.mp3.
        File file = this.resolveFile();
        this.item.downloading = false;
        String name = file.getName();
        File newFile = new File(this.application.tonesDir + "/" + name);
        try {
            if (!newFile.exists()) {
                if (!file.renameTo(newFile)) {
                    // Thrown only to reach the catch below, so a failed rename ends in a log entry
                    // rather than an exception in handleMessage.
                    throw new IOException("Cannot move " + file + " to " + newFile);
                }
                // Same icon change and DOWNLOAD_COMPLETE_NOTIFICATION broadcast, keyed by title,
                // as the bundled-asset path of RingtoneItem.startDownload, so receivers handle
                // both sources alike.
                this.item.iconRes = R.drawable.ic_play;
                Intent intent = new Intent("DOWNLOAD_COMPLETE_NOTIFICATION");
                intent.putExtra("DOWNLOADED_ITEM_ID_KEY", this.item.title);
                LocalBroadcastManager.getInstance(this.application).sendBroadcast(intent);
            }
        } catch (Exception e) {
            Log.e("ToneItem", "Failed while renaming " + name, e);
        }
    }

    /**
     * Posting through responseHandler defers handleMessage to the looper thread. In synchronous
     * mode it runs immediately on the caller's thread.
     */
    public final void dispatchMessage(Message msg) {
        if (!synchronous && responseHandler != null) {
            // A dropped success message means the file is not moved and downloading stays true.
            if (!Thread.currentThread().isInterrupted()) { // do not send messages once the thread is interrupted
                Utils.asserts("handler should not be null!", responseHandler != null);
                responseHandler.sendMessage(msg);
            }
        } else {
            handleMessage(msg);
        }
    }
}
