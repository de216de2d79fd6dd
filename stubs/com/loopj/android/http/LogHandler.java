// Stand-in for android-async-http's LogInterface (no real library here); logs through android.util.Log.
package com.loopj.android.http;

import android.util.Log;

public final class LogHandler {

    public static void logWithThrowable(int priority, String tag, String message, Throwable throwable) {
        Log.println(priority, tag, throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }
}
