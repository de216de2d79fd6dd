// Stand-in for WorkManager's ConstraintTracker (no real library here): one device state value.
package trackers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class ConstraintTracker<T> {

    public interface Listener {
        void onConstraintChanged(Object value);
    }

    private final Set<Listener> listeners = new LinkedHashSet<>();
    private T state;

    /** The current value; null until the first setState. */
    public synchronized T getState() {
        return state;
    }

    /** Stores value and, when it differs from the current one, tells every listener. */
    public void setState(T value) {
        List<Listener> toTell;
        synchronized (this) {
            if (Objects.equals(state, value)) {
                return;
            }
            state = value;
            toTell = new ArrayList<>(listeners);
        }
        for (Listener listener : toTell) {
            listener.onConstraintChanged(value);
        }
    }

    /** A new listener hears the current value at once. */
    public void addListener(Listener listener) {
        T current;
        synchronized (this) {
            if (!listeners.add(listener)) {
                return;
            }
            current = state;
        }
        listener.onConstraintChanged(current);
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
