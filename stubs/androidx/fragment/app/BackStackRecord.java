// Stand-in for AndroidX Fragment's BackStackRecord (FragmentTransaction) (no real library here).
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager manager;
    public int mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim; // kept, not played
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    public String mName;
    public final ArrayList<Op> ops = new ArrayList<>();

    public record Op(int containerId, Fragment fragment, String tag, int cmd) {}

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    // cmd 1 = add, 2 = replace.
    public void doAddOp(int containerId, Fragment fragment, String tag, int cmd) {
        ops.add(new Op(containerId, fragment, tag, cmd));
    }

    // commit: runs on the main looper.
    public void commitInternal(boolean allowStateLoss) {
        manager.enqueue(this);
    }

    void run(Activity activity) {
        for (Op op : ops) {
            ViewGroup box = activity.findViewById(op.containerId);
            if (box == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(op.containerId));
            }
            op.fragment.host = activity;
            // Only onCreateView runs here. AndroidX also drives attach, create and start, and its
            // replace removes the container's fragments, not all of its views.
            View view = op.fragment.onCreateView(activity.getLayoutInflater(), box, null);
            if (op.cmd == 2) box.removeAllViews();
            if (view != null) box.addView(view);
        }
    }
}
