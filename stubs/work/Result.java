// Stand-in for WorkManager's ListenableWorker.Result (no real library here): a worker's outcome.
package work;

public abstract class Result {
}
