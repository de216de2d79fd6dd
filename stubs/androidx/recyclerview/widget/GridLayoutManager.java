// Stand-in for AndroidX RecyclerView's GridLayoutManager (no real library here).
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
}
