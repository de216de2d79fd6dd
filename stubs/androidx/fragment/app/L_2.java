// Stand-in for AndroidX Fragment's FragmentManager (no real library here).
package androidx.fragment.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class L_2 {
    public final Activity activity;
    public final ArrayList<a_2> backStack = new ArrayList<>();
    private final ArrayList<a_2> pending = new ArrayList<>();

    public L_2(Activity activity) {
        this.activity = activity;
    }

    void enqueue(a_2 transaction) {
        synchronized (pending) {
            pending.add(transaction);
        }
        new Handler(Looper.getMainLooper()).post(() -> z(true));
    }

    // execPendingActions: runs the committed transactions in order.
    public boolean z(boolean allowStateLoss) {
        ArrayList<a_2> run;
        synchronized (pending) {
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (a_2 t : run) {
            t.run(activity);
            if (t.g) backStack.add(t);
        }
        return !run.isEmpty();
    }
}
