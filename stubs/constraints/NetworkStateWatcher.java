// Stand-in for WorkManager's NetworkNotRoamingController (no real library here).
package constraints;

import model.WorkSpecRecord;
import trackers.NetworkTracker;
import trackers.NetworkTracker.NetworkState;

public final class NetworkStateWatcher extends ConstraintWatcher {

    public NetworkStateWatcher(NetworkTracker tracker) {
        super(tracker);
    }

    @Override
    protected boolean hasConstraint(WorkSpecRecord workSpec) {
        return workSpec.networkType == WorkSpecRecord.NETWORK_NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object value) {
        // Roaming is checked on every API level, whereas WorkManager checks only connectivity
        // below API 26.
        return !((NetworkState) value).connected || !((NetworkState) value).notRoaming;
    }
}
