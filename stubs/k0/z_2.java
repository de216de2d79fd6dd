// Stand-in for AndroidX RecyclerView's RecyclerView.Adapter (no real library here).
package k0;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class z_2 {
    public RecyclerView recyclerView; // set while attached

    public int a() {
        return 0;
    }

    public long b(int position) {
        return -1L;
    }

    public int c(int position) {
        return 0;
    }

    public void e(Y_2 holder, int position) {
    }

    public Y_2 f(ViewGroup parent, int viewType) {
        return new Y_2(new View(parent.getContext()));
    }

    public void g() {
    }

    // notifyItemChanged: re-binds that row; from another thread it is posted to the main looper.
    public final void d(int position) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> d(position));
        } else if (recyclerView != null) {
            recyclerView.rebind(position);
        }
    }
}
