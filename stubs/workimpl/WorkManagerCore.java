// Stand-in for WorkManager's WorkManagerImpl (no real library here): one per application.
package workimpl;

import android.content.Context;

public final class WorkManagerCore {

    private static WorkManagerCore instance;

    public final Context context;
    public final WorkDatabase database = new WorkDatabase();

    private WorkManagerCore(Context context) {
        this.context = context;
    }

    /**
     * Builds one on demand, unlike WorkManagerImpl, which throws when never initialized.
     */
    public static synchronized WorkManagerCore getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new WorkManagerCore(app);
        }
        return instance;
    }
}
