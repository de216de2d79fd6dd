// Stand-in for AndroidX RecyclerView's StaggeredGridLayoutManager (no real library here).
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public int gapChecks;

    // checkForGaps: the stand-in lays out no spans, so it only counts the checks.
    public void E0() {
        gapChecks++;
    }
}
