// Stand-in for AndroidX Fragment's FragmentController (no real library here).
package androidx.fragment.app;

public class FragmentController {
    public final Object k; // the host callbacks (FragmentHostCallback)

    public FragmentController(Object host) {
        this.k = host;
    }
}
