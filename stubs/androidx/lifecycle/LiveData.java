// Stand-in for AndroidX Lifecycle's LiveData (no real library here).
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET; // pending posted value, set by TaskRunnable 21
    public Object value;
    public int version;

    public void setValue(Object newValue) {
        value = newValue;
        version++;
    }
}
