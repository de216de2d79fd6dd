// Stand-in for AndroidX Lifecycle's LiveData (no real library here).
package androidx.lifecycle;

public class LiveData {
    public static final Object k = new Object(); // NOT_SET
    public final Object a = new Object(); // data lock
    public volatile Object f = k; // pending posted value, set by TaskRunnable 21
    public Object value;
    public int version;

    // setValue
    public void e(Object newValue) {
        value = newValue;
        version++;
    }
}
