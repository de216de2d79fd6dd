// Stand-in for AndroidX RecyclerView's StaggeredGridLayoutManager (no real library here).
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public int gapChecks;

    // The stand-in lays out no spans, so it only counts the checks.
    public void checkForGaps() {
        gapChecks++;
    }
}
