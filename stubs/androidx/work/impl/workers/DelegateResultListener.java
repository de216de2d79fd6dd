// Stand-in for an optimizer-merged Runnable (no real library here); used only as kind 9, WorkManager's
// ConstraintTrackingWorker listener on its delegate's future.
package androidx.work.impl.workers;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import future.PendingResult;

import work.Result;
import work.RetryResult;

public final class DelegateResultListener implements Runnable {

    private final ConstraintTrackingWorker worker;
    private final PendingResult<?> delegateResult;

    public DelegateResultListener(ConstraintTrackingWorker worker, PendingResult<?> delegateResult, int kind, boolean unused) {
        this.worker = worker;
        this.delegateResult = delegateResult;
    }

    /** Passes the delegate's result on to the worker; a retry once its constraints went unmet. */
    @Override
    public void run() {
        synchronized (worker.mLock) {
            try {
                worker.mFuture.set(worker.mAreConstraintsUnmet ? new RetryResult() : (Result) delegateResult.get(0));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
