// Stand-in for WorkManager's StorageNotLowTracker (no real library here): whether storage is not low.
package trackers;

public final class StorageStateTracker extends ConstraintTracker<Boolean> {
}
