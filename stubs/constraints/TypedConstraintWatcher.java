// Stand-in for WorkManager's battery, storage and network constraint controllers (no real library here).
package constraints;

import model.WorkSpecRecord;
import trackers.ConstraintTracker;
import trackers.NetworkTracker.NetworkState;

public final class TypedConstraintWatcher extends ConstraintWatcher {

    /** 0 charging, 1 battery not low, 4 storage not low, 2 network connected, 3 network unmetered. */
    public final int type;

    public TypedConstraintWatcher(ConstraintTracker<?> tracker, int type) {
        super(tracker);
        this.type = type;
    }

    @Override
    protected boolean hasConstraint(WorkSpecRecord workSpec) {
        switch (type) {
            case 0: return workSpec.requiresCharging;
            case 1: return workSpec.requiresBatteryNotLow;
            case 4: return workSpec.requiresStorageNotLow;
            case 2: return workSpec.networkType == WorkSpecRecord.NETWORK_CONNECTED;
            default: return workSpec.networkType == WorkSpecRecord.NETWORK_UNMETERED;
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        switch (type) {
            // Only connectivity is checked, whereas WorkManager's controller also requires a
            // validated network from API 26.
            case 2: return !((NetworkState) value).connected;
            case 3: return !((NetworkState) value).connected || !((NetworkState) value).unmetered;
            default: return !(Boolean) value;
        }
    }
}
