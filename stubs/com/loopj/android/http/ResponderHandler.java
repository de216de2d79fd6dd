// Stand-in for android-async-http's ResponderHandler (no real library here).
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.download.FileDownloadHandler;

/** Hands the messages of a download to its handler on the looper's thread. */
public final class ResponderHandler extends Handler {

    private final FileDownloadHandler responseHandler;

    public ResponderHandler(FileDownloadHandler responseHandler, Looper looper) {
        super(looper);
        this.responseHandler = responseHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        responseHandler.handleMessage(msg);
    }
}
