// Stand-in for WorkManager's WorkSpecDao (no real library here): work specs in a map by id.
package workimpl;

import model.WorkSpecRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkSpecDao {

    private final Map<String, WorkSpecRecord> workSpecs = new ConcurrentHashMap<>();

    public void insertWorkSpec(WorkSpecRecord workSpec) {
        workSpecs.put(workSpec.id, workSpec);
    }

    public WorkSpecRecord getWorkSpec(String id) {
        return workSpecs.get(id);
    }
}
