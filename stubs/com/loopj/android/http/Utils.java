// Stand-in for android-async-http's Utils (no real library here): its assert.
package com.loopj.android.http;

public final class Utils {

    public static void asserts(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
