// Stand-in for Play services tasks' completion-listener holder.
package tasks;

public class ListenerHolder {
    public final Object lock = new Object();
    public HeldListener listener;

    public ListenerHolder(HeldListener listener) {
        this.listener = listener;
    }
}
