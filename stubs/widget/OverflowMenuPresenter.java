// Stand-in for AppCompat's ActionMenuPresenter (no real library here).
package widget;

public class OverflowMenuPresenter {
    public boolean shown;

    public boolean showOverflowMenu() {
        shown = true;
        return true;
    }
}
