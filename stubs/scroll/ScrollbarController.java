// Stand-in for AndroidX RecyclerView's FastScroller (no real library here).
package scroll;

import android.animation.ValueAnimator;

public class ScrollbarController {
    public int animationState; // 0 hidden, 1 animating in, 2 visible, 3 animating out
    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0f, 1f);

    public ScrollbarController() {
        fadeAnimator.setCurrentFraction(1f); // the animated value starts at 1 (shown)
    }
}
