/*
 * Tests WorkConstraintsTracker, which watches the shared charging, battery, storage and network
 * trackers and reports lists of allowed work ids to a callback that collects them in heard. The
 * tests set tracker states directly, then check isWorkAllowed and the reports. The last test runs
 * TaskRunnable case 4 on a ConstraintTrackingWorker. It reads the delegate class from input data
 * and the work spec from the database, then fails, asks for a retry, or passes on the delegate's
 * result.
 */
package app.work.tracker;

import static org.junit.Assert.*;

import android.content.Context;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.gms.client.TaskRunnable;
import future.PendingResult;
import java.util.*;
import model.WorkSpecRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import trackers.NetworkTracker.NetworkState;
import trackers.TrackerSet;
import work.*;
import workimpl.WorkManagerCore;

/** Work constraints, and TaskRunnable case 4 delegating a ConstraintTrackingWorker. */
@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Setting states on these trackers is what drives the constraint tracker below.
     */
    final TrackerSet trackers = TrackerSet.getInstance(app, null);
    final List<List<String>> heard = new ArrayList<>();
    /**
     * heard::add records each list of allowed ids the tracker reports.
     */
    final WorkConstraintsTracker tracker = new WorkConstraintsTracker(app, null, heard::add);

    /**
     * network is a type number; the second test pairs 1, 2 and 4 with the ids connected, unmetered
     * and metered.
     */
    static WorkSpecRecord spec(String id, boolean charging, boolean battery, boolean storage, int network) {
        WorkSpecRecord s = new WorkSpecRecord(id);
        s.requiresCharging = charging;
        s.requiresBatteryNotLow = battery;
        s.requiresStorageNotLow = storage;
        s.networkType = network;
        return s;
    }

    @Test
    public void workWaitsForItsConstraint() {
        tracker.replaceWork(List.of(spec("a", true, false, false, 0)));
        assertTrue(tracker.isWorkAllowed("a"));
        trackers.chargingTracker.setState(false);
        assertFalse(tracker.isWorkAllowed("a"));
        trackers.chargingTracker.setState(true);
        assertTrue(tracker.isWorkAllowed("a"));
        // Three reports are expected: two empty ones, then ["a"] once charging returns.
        assertEquals(List.of(List.of(), List.of(), List.of("a")), heard);
    }

    @Test
    public void trackedConstraintsDecideAllowedWork() {
        trackers.batteryTracker.setState(false);
        trackers.storageTracker.setState(true);
        // Under this network state, connected and metered work is allowed and unmetered work is
        // not. With battery low and storage fine, battery work is blocked and storage work runs.
        trackers.networkTracker.setState(new NetworkState(true, false, true));
        tracker.replaceWork(List.of(spec("free", false, false, false, 0), spec("battery", false, true, false, 0),
                spec("storage", false, false, true, 0), spec("connected", false, false, false, 1),
                spec("unmetered", false, false, false, 2), spec("metered", false, false, false, 4)));
        assertTrue(tracker.isWorkAllowed("free"));
        assertFalse(tracker.isWorkAllowed("battery"));
        assertTrue(tracker.isWorkAllowed("storage"));
        assertTrue(tracker.isWorkAllowed("connected"));
        assertFalse(tracker.isWorkAllowed("unmetered"));
        assertTrue(tracker.isWorkAllowed("metered"));
        assertTrue(heard.containsAll(List.of(List.of(), List.of("storage"), List.of("connected"), List.of("metered"))));

        heard.clear();
        // Replacing the list reports storage once. battery is no longer tracked, so it reads as
        // allowed.
        tracker.replaceWork(List.of(spec("storage", false, false, true, 0)));
        assertEquals(List.of(List.of("storage")), heard);
        assertTrue(tracker.isWorkAllowed("battery"));

        // After reset, storage changes report nothing and storage still reads as allowed.
        tracker.reset();
        heard.clear();
        trackers.storageTracker.setState(false);
        assertTrue(heard.isEmpty());
        assertTrue(tracker.isWorkAllowed("storage"));
    }

    /**
     * These are static so the Delegate, which the worker creates from its class name, can reach
     * them.
     */
    static PendingResult<Result> delegateResult;
    static boolean delegateStarted;

    public static class Delegate extends ListenableWorker {
        public Delegate(Context c, WorkerParameters p) { super(c, p); }
        @Override public PendingResult<Result> startWork() { delegateStarted = true; return delegateResult; }
    }

    /**
     * The executor Runnable::run runs work inline. When stored is set, a spec requiring charging
     * is saved under the worker's id. get(0) returns the finished result.
     */
    Result runCase4(String className, boolean stored) throws Exception {
        UUID id = UUID.randomUUID();
        Map<String, String> input = new HashMap<>();
        if (className != null) input.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className);
        ConstraintTrackingWorker w = new ConstraintTrackingWorker(app, new WorkerParameters(id, new Data(input), Runnable::run));
        if (stored) WorkManagerCore.getInstance(app).database.workSpecDao().insertWorkSpec(spec(id.toString(), true, false, false, 0));
        delegateStarted = false;
        delegateResult = new PendingResult<>();
        new TaskRunnable(w, 4).run();
        // A started delegate leaves the worker's future pending until the delegate's own result is
        // set.
        if (delegateStarted) {
            assertFalse(w.mFuture.isDone());
            delegateResult.set(new Result() {});
        }
        return w.mFuture.get(0);
    }

    @Test
    public void case4DelegatesOnlyWhenItCan() throws Exception {
        String delegate = Delegate.class.getName();
        // A missing class name, an unknown class or no stored spec gives failure. With charging
        // off, it retries without starting the delegate. With charging on, the delegate's result
        // passes through as the same object.
        assertTrue(runCase4(null, true) instanceof FailureResult);
        assertTrue(runCase4("no.such.Worker", true) instanceof FailureResult);
        assertTrue(runCase4(delegate, false) instanceof FailureResult);
        trackers.chargingTracker.setState(false);
        assertTrue(runCase4(delegate, true) instanceof RetryResult);
        assertFalse(delegateStarted);
        trackers.chargingTracker.setState(true);
        Result done = runCase4(delegate, true);
        assertTrue(delegateStarted);
        assertSame(delegateResult.get(0), done);
    }
}
