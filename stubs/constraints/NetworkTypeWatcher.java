// Stand-in for WorkManager's NetworkMeteredController (no real library here).
package constraints;

import model.WorkSpecRecord;
import trackers.NetworkTracker;
import trackers.NetworkTracker.NetworkState;

public final class NetworkTypeWatcher extends ConstraintWatcher {

    public NetworkTypeWatcher(NetworkTracker tracker) {
        super(tracker);
    }

    @Override
    protected boolean hasConstraint(WorkSpecRecord workSpec) {
        return workSpec.networkType == WorkSpecRecord.NETWORK_METERED;
    }

    @Override
    public boolean isConstrained(Object value) {
        // Metering is checked on every API level, whereas WorkManager checks only connectivity
        // below API 26.
        return !((NetworkState) value).connected || ((NetworkState) value).unmetered;
    }
}
