// Stand-in for WorkManager's ListenableWorker.Result.Retry (no real library here).
package work;

public final class RetryResult extends Result {
}
