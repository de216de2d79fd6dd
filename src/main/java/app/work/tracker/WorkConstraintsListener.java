package app.work.tracker;

import java.util.List;

/**
 * Hears from a WorkConstraintsTracker which tracked work ids now have a constraint met
 * (an empty list: a constraint of the tracked work is not met).
 */
public interface WorkConstraintsListener {

    void onConstraintsChanged(List<String> workSpecIds);
}
