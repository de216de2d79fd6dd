// Stand-in for WorkManager's WorkSpec (no real library here): a work id and its constraints.
package model;

public final class WorkSpecRecord {

    /** Values of networkType, in the order of WorkManager's NetworkType. */
    public static final int NETWORK_NOT_REQUIRED = 0, NETWORK_CONNECTED = 1, NETWORK_UNMETERED = 2,
            NETWORK_NOT_ROAMING = 3, NETWORK_METERED = 4;

    public final String id;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public int networkType;

    public WorkSpecRecord(String id) {
        this.id = id;
    }
}
