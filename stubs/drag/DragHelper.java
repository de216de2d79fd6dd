// Stand-in for AndroidX CustomView's ViewDragHelper (no real library here).
package drag;

public class DragHelper {
    public int dragState; // 0 idle, 1 dragging, 2 settling
    public boolean settling; // what continueSettling answers

    public void setDragState(int state) {
        dragState = state;
    }

    // true while the settle still moves the view
    public boolean continueSettling() {
        return settling;
    }
}
