// Stand-in for an AndroidX Fragment operation controller (no real library here).
package androidx.fragment.app;

public class SpecialEffectsController {
    public boolean completed;

    // completes the pending step
    public void complete() {
        completed = true;
    }
}
