// Stand-in for WorkManager's NetworkStateTracker (no real library here).
package trackers;

public final class NetworkTracker extends ConstraintTracker<NetworkTracker.NetworkState> {

    /**
     * Holds no validated flag, unlike WorkManager's NetworkState.
     */
    public static final class NetworkState {

        public final boolean connected;
        public final boolean unmetered;
        public final boolean notRoaming;

        public NetworkState(boolean connected, boolean unmetered, boolean notRoaming) {
            this.connected = connected;
            this.unmetered = unmetered;
            this.notRoaming = notRoaming;
        }
    }
}
