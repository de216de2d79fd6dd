// Stand-in for WorkManager's ConstraintController.OnConstraintUpdatedCallback (no real library here).
package constraints;

import java.util.List;

public interface ConstraintCallback {

    /** The tracked ids that now have the constraint met; empty when it is not met. */
    void onConstraintUpdated(List<String> workSpecIds);
}
