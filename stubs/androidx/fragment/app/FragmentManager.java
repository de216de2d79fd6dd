// Stand-in for AndroidX Fragment's FragmentManager (no real library here).
package androidx.fragment.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class FragmentManager {
    public final Activity activity;
    public final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    private final ArrayList<BackStackRecord> pending = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    void enqueue(BackStackRecord transaction) {
        synchronized (pending) {
            pending.add(transaction);
        }
        new Handler(Looper.getMainLooper()).post(() -> execPendingActions(true));
    }

    // Runs the committed transactions in order.
    public boolean execPendingActions(boolean allowStateLoss) {
        // Unlike the library, which throws when this runs off the host's main thread, this stub
        // runs on any thread.
        ArrayList<BackStackRecord> run;
        synchronized (pending) {
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (BackStackRecord t : run) {
            t.run(activity);
            if (t.mAddToBackStack) backStack.add(t);
        }
        return !run.isEmpty();
    }
}
