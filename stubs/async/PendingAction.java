// Stand-in for a queued library action of unknown origin; records its runs.
package async;

public class PendingAction {
    public int executeCount;

    public void execute() {
        executeCount++;
    }
}
