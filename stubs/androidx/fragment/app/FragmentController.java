// Stand-in for AndroidX Fragment's FragmentController (no real library here).
package androidx.fragment.app;

public class FragmentController {
    public final Object mHost;

    public FragmentController(Object host) {
        this.mHost = host;
    }
}
