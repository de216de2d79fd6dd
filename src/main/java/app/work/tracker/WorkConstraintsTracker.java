/*
 * Combines seven constraint watchers into one per-spec check. Each watcher is built on a tracker
 * from the shared TrackerSet: charging, battery level, storage, and four that watch the network
 * tracker. The owner calls replaceWork with the specs to watch and isWorkAllowed to ask whether
 * any watcher currently blocks a spec, and reset clears all watching. Watchers report changes
 * through onConstraintUpdated, which passes them to the listener. Each public method holds the
 * same lock, so registration, checks and forwarded updates never interleave.
 */
package app.work.tracker;

import constraints.ConstraintCallback;
import constraints.ConstraintWatcher;
import constraints.NetworkStateWatcher;
import constraints.NetworkTypeWatcher;
import constraints.TypedConstraintWatcher;

import trackers.BatteryLevelTracker;
import trackers.ChargingStateTracker;
import trackers.NetworkTracker;
import trackers.StorageStateTracker;
import trackers.TrackerSet;

import android.content.Context;

import executor.TaskRunner;

import java.util.List;

import work.WorkLog;

/**
 * A {@link ConstraintCallback} which tracks all the constraint controllers.
 */
public final class WorkConstraintsTracker implements ConstraintCallback {

    public static final String TAG = WorkLog.tag("WorkConstraintsTracker");

    /**
     * Filled once in the constructor. isWorkAllowed scans in this order and logs only the first
     * watcher that blocks.
     */
    public final ConstraintWatcher[] constraintControllers;

    public final WorkConstraintsListener listener;

    /**
     * Guards the watchers' callbacks and spec sets. It is created last in the constructor.
     */
    public final Object lock;

    public WorkConstraintsTracker(
            Context context,
            TaskRunner taskExecutor,
            WorkConstraintsListener listener) {

        // The shared trackers are obtained with the application context rather than the context
        // passed in.
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        // Create all controllers that we should listen to for constraint changes
        constraintControllers =
                new ConstraintWatcher[]{
                        new TypedConstraintWatcher((ChargingStateTracker) TrackerSet.getInstance(appContext, taskExecutor).chargingTracker, 0),
                        new TypedConstraintWatcher((BatteryLevelTracker) TrackerSet.getInstance(appContext, taskExecutor).batteryTracker, 1),
                        new TypedConstraintWatcher((StorageStateTracker) TrackerSet.getInstance(appContext, taskExecutor).storageTracker, 4),
                        new TypedConstraintWatcher((NetworkTracker) TrackerSet.getInstance(appContext, taskExecutor).networkTracker, 2),
                        new TypedConstraintWatcher((NetworkTracker) TrackerSet.getInstance(appContext, taskExecutor).networkTracker, 3),
                        new NetworkStateWatcher((NetworkTracker) TrackerSet.getInstance(appContext, taskExecutor).networkTracker),
                        new NetworkTypeWatcher((NetworkTracker) TrackerSet.getInstance(appContext, taskExecutor).networkTracker)
                };

        // Lastly initialize constraint lock
        lock = new Object();
    }

    /**
     * @param workSpecId The id of the work under consideration
     * @return {@code true} If all the constraints for the work spec with id
     * {@code workSpecId} are met.
     */
    public boolean isWorkAllowed(String workSpecId) {
        // A spec is blocked only by a watcher that has a current value, reports it as constrained
        // and tracks that spec. A watcher with no value yet, or without the spec, never blocks.
        // With no blocking watcher the answer is true.
        synchronized (lock) {
            for (ConstraintWatcher controller : constraintControllers) {
                Object currentValue = controller.currentValue;
                if (currentValue != null && controller.isConstrained(currentValue) && controller.workSpecIds.contains(workSpecId)) {
                    WorkLog.get().debug(TAG, "Work " + workSpecId + " constrained by " + controller.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public void onConstraintUpdated(List workSpecIds) {
        synchronized (lock) {
            // With no listener the update is dropped. Forwarding under the lock keeps it from
            // interleaving with replaceWork or reset.
            if (listener != null) {
                listener.onConstraintsChanged(workSpecIds);
            }
        }
    }

    /**
     * We've been granted additional work, which could already be constrained.  Let the controllers
     * know so they can start tracking it.
     *
     * @param workSpecs The work specs granted
     */
    public void replaceWork(Iterable workSpecs) {
        // Three passes run in order. The first detaches each watcher's callback and notifies it
        // with null, the second swaps in the new spec set, and the third reattaches this tracker
        // and notifies with the watcher's current value.
        synchronized (lock) {
            for (ConstraintWatcher constraintController : constraintControllers) {
                if (constraintController.callback != null) {
                    constraintController.callback = null;
                    constraintController.notifyCallback(null, constraintController.currentValue);
                }
            }
            for (ConstraintWatcher constraintController : constraintControllers) {
                constraintController.replace(workSpecs);
            }
            for (ConstraintWatcher constraintController : constraintControllers) {
                // Watchers already pointing at this tracker are skipped, so none is notified twice
                // in this pass.
                if (constraintController.callback != this) {
                    constraintController.callback = this;
                    constraintController.notifyCallback(this, constraintController.currentValue);
                }
            }
        }
    }

    /**
     * We don't have any work, so don't monitor anything.
     */
    public void reset() {
        synchronized (lock) {
            for (final ConstraintWatcher controller : constraintControllers) {
                // Only watchers that still hold specs are cleared and unregistered from their
                // tracker. Empty watchers are left untouched.
                if (!controller.workSpecIds.isEmpty()) {
                    controller.workSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
