// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (no real library here).
package bottomsheet;

public class SettlingTracker {
    public boolean posted; // a settle step is posted
    public Object behavior; // the BottomSheetBehavior
    public int targetState;

    public SettlingTracker(Object behavior) {
        this.behavior = behavior;
    }

    // Records the next settle step; the stand-in posts nothing.
    public void continueSettlingToState(int state) {
        targetState = state;
        posted = true;
    }
}
