// Stand-in for Play services tasks' listener wrapper.
package tasks;

public class HeldListener {
    public final Cancellable delegate;

    public HeldListener(Cancellable delegate) {
        this.delegate = delegate;
    }
}
