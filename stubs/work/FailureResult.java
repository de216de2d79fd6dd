// Stand-in for WorkManager's ListenableWorker.Result.Failure (no real library here).
package work;

public final class FailureResult extends Result {
}
