// Stand-in for Guava's ListenableFuture / WorkManager's SettableFuture (no real library here).
package future;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingResult<V> {

    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private V value;

    /** Completes with value once; later calls return false. Listeners then run on their executors. */
    public boolean set(V value) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    /** Runs listener on executor when complete (at once when it already is). */
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    public synchronized boolean isDone() {
        return done;
    }

    /** The value, waiting up to timeoutMillis for it; null when still pending. */
    public synchronized V get(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        for (long left = timeoutMillis; !done && left > 0; left = end - System.currentTimeMillis()) {
            wait(left);
        }
        return value;
    }
}
