// Stand-in for WorkManager's BatteryChargingTracker (no real library here): whether the device is charging.
package trackers;

public final class ChargingStateTracker extends ConstraintTracker<Boolean> {
}
