// Stand-in for AndroidX RecyclerView's RecyclerView.ViewHolder (no real library here).
package k0;

import android.view.View;

public class Y_2 {
    public final View itemView;
    public int viewType;

    public Y_2(View itemView) {
        this.itemView = itemView;
    }
}
