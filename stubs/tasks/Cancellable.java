// Stand-in for Play services tasks' canceled-listener (the held delegate); records cancels.
package tasks;

public class Cancellable {
    public int cancelCount;

    public void cancel() {
        cancelCount++;
    }
}
