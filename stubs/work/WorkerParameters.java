// Stand-in for WorkManager's WorkerParameters (no real library here).
package work;

import executor.TaskRunner;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {

    public final UUID id;
    public final Data inputData;
    public final Executor backgroundExecutor;
    /**
     * Defaults here, unlike WorkManager's WorkerParameters, whose constructor takes it.
     */
    public TaskRunner taskExecutor = new TaskRunner();
    public WorkerFactory workerFactory = new WorkerFactory();

    public WorkerParameters(UUID id, Data inputData, Executor backgroundExecutor) {
        this.id = id;
        this.inputData = inputData;
        this.backgroundExecutor = backgroundExecutor;
    }
}
