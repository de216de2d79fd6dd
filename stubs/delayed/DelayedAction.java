// Stand-in for a delayed library action of unknown origin; records its runs.
package delayed;

public class DelayedAction {
    public int performCount;

    public void perform() {
        performCount++;
    }
}
