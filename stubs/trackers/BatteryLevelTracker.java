// Stand-in for WorkManager's BatteryNotLowTracker (no real library here): whether the battery is not low.
package trackers;

public final class BatteryLevelTracker extends ConstraintTracker<Boolean> {
}
