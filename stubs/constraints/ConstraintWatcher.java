// Stand-in for WorkManager's ConstraintController (no real library here): one constraint.
package constraints;

import model.WorkSpecRecord;
import trackers.ConstraintTracker;

import java.util.ArrayList;
import java.util.List;

public abstract class ConstraintWatcher implements ConstraintTracker.Listener {

    public final ConstraintTracker<?> tracker;
    /** Ids of the work specs that have this constraint. */
    public final List<String> workSpecIds = new ArrayList<>();
    /** The tracker's last value (null: not known). */
    public Object currentValue;
    public ConstraintCallback callback;

    protected ConstraintWatcher(ConstraintTracker<?> tracker) {
        this.tracker = tracker;
    }

    /** Whether the spec has this constraint. */
    protected abstract boolean hasConstraint(WorkSpecRecord workSpec);

    /** Whether value does not satisfy this constraint. */
    public abstract boolean isConstrained(Object value);

    /** Tracks the ids of the given WorkSpecRecords that have this constraint. */
    public void replace(Iterable<?> workSpecs) {
        workSpecIds.clear();
        for (Object workSpec : workSpecs) {
            if (hasConstraint((WorkSpecRecord) workSpec)) {
                workSpecIds.add(((WorkSpecRecord) workSpec).id);
            }
        }
        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
    }

    @Override
    public void onConstraintChanged(Object value) {
        currentValue = value;
        notifyCallback(callback, value);
    }

    /**
     * With ids tracked, tells callback the ids met under value: all of them, or an empty list
     * when value is not known (null) or constrains them.
     */
    public void notifyCallback(ConstraintCallback callback, Object value) {
        if (workSpecIds.isEmpty() || callback == null) {
            return;
        }
        boolean met = value != null && !isConstrained(value);
        callback.onConstraintUpdated(met ? new ArrayList<>(workSpecIds) : new ArrayList<>());
    }
}
