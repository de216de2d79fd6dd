// Stand-in for WorkManager's Logger (no real library here); logs through android.util.Log.
package work;

import android.util.Log;

public class WorkLog {

    private static final WorkLog INSTANCE = new WorkLog();

    /**
     * Never shortens the name, unlike WorkManager's Logger, which truncates long ones.
     */
    public static String tag(String name) {
        return "WM-" + name;
    }

    public static WorkLog get() {
        return INSTANCE;
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
