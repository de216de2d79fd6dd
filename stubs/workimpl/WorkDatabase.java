// Stand-in for WorkManager's WorkDatabase (no real library here), kept in memory.
package workimpl;

public final class WorkDatabase {

    private final WorkSpecDao workSpecDao = new WorkSpecDao();

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }
}
