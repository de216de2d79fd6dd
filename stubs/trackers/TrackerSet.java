// Stand-in for WorkManager's Trackers (no real library here): the device state trackers of an app.
package trackers;

import android.content.Context;

import executor.TaskRunner;

public final class TrackerSet {

    private static TrackerSet instance;

    public final Context context;
    public final ChargingStateTracker chargingTracker = new ChargingStateTracker();
    public final BatteryLevelTracker batteryTracker = new BatteryLevelTracker();
    public final StorageStateTracker storageTracker = new StorageStateTracker();
    public final NetworkTracker networkTracker = new NetworkTracker();

    private TrackerSet(Context context) {
        this.context = context;
    }

    /** One set per application (a new application gets a new set). */
    public static synchronized TrackerSet getInstance(Context context, TaskRunner taskRunner) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TrackerSet(app);
        }
        return instance;
    }
}
