// Stand-in for WorkManager's ListenableWorker (no real library here).
package work;

import android.content.Context;

import executor.TaskRunner;
import future.PendingResult;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Has no stop state, unlike WorkManager's ListenableWorker, which offers onStopped and isStopped.
 */
public abstract class ListenableWorker {

    private final Context appContext;
    private final WorkerParameters parameters;

    public ListenableWorker(Context appContext, WorkerParameters parameters) {
        this.appContext = appContext;
        this.parameters = parameters;
    }

    public abstract PendingResult<Result> startWork();

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return parameters.id;
    }

    public final Data getInputData() {
        return parameters.inputData;
    }

    public final Executor getBackgroundExecutor() {
        return parameters.backgroundExecutor;
    }

    public final TaskRunner getTaskExecutor() {
        return parameters.taskExecutor;
    }

    public final WorkerFactory getWorkerFactory() {
        return parameters.workerFactory;
    }
}
