// Stand-in for WorkManager's ConstraintTrackingWorker (no real library here).
package androidx.work.impl.workers;

import android.content.Context;

import app.gms.client.TaskRunnable;
import app.work.tracker.WorkConstraintsListener;

import future.PendingResult;

import java.util.List;

import work.ListenableWorker;
import work.Result;
import work.WorkLog;
import work.WorkerParameters;

/**
 * Runs the worker named by its input data once that work's constraints are met
 * (TaskRunnable case 4 does it).
 */
public class ConstraintTrackingWorker extends ListenableWorker implements WorkConstraintsListener {

    public static final String TAG = WorkLog.tag("ConstraintTrkngWrkr");

    public final WorkerParameters mWorkerParameters;
    /** Guards mAreConstraintsUnmet. */
    public final Object mLock = new Object();
    /** Set once a constraint of this work is reported unmet. */
    public boolean mAreConstraintsUnmet;
    public final PendingResult<Result> mFuture = new PendingResult<>();
    /** The delegate worker. */
    public ListenableWorker mDelegate;

    public ConstraintTrackingWorker(Context appContext, WorkerParameters parameters) {
        super(appContext, parameters);
        mWorkerParameters = parameters;
    }

    @Override
    public PendingResult<Result> startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(this, 4));
        return mFuture;
    }

    @Override
    public void onConstraintsChanged(List<String> workSpecIds) {
        // An empty list: a constraint of this work is not met.
        if (workSpecIds.isEmpty()) {
            synchronized (mLock) {
                mAreConstraintsUnmet = true;
            }
        }
    }
}
