// Stand-in for WorkManager's default WorkerFactory (no real library here).
package work;

import android.content.Context;

public class WorkerFactory {

    /**
     * Creates the worker class through its public (Context, WorkerParameters) constructor;
     * null when the class is missing, is no ListenableWorker or cannot be built.
     */
    public ListenableWorker createWorker(Context context, String className, WorkerParameters parameters) {
        try {
            return Class.forName(className).asSubclass(ListenableWorker.class)
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, parameters);
        } catch (Exception | LinkageError e) {
            WorkLog.get().debug("WM-WorkerFactory", "Could not create worker " + className, e);
            return null;
        }
    }
}
