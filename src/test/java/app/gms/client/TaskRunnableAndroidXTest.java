/*
 * Runs TaskRunnable ids against hand-built AndroidX, Material and widget objects and asserts the
 * state each case leaves. One Robolectric activity serves as the context and as the content host
 * for the fragment case. Some objects are shared between cases: the drag helper from case 10
 * becomes the bottom sheet's helper for case 11.
 */
package app.gms.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;

/** TaskRunnable's AndroidX/Material cases. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableAndroidXTest {
    static void run(Object t, int id) { new TaskRunnable(t, id).run(); }

    @Test public void casesChangeTheirState() {
        var c = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        var list = new ListView(c);
        list.setAdapter(new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, java.util.Collections.nCopies(60, "r")));
        // Each OR with 1 << 30 makes an exact measure spec, here 300 by 400.
        list.measure(300 | 1 << 30, 400 | 1 << 30);
        list.layout(0, 0, 300, 400);
        var as = new autoscroll.ListAutoScroller(list);
        as.animating = as.needsCancel = true;
        long now = android.os.SystemClock.uptimeMillis();
        var rs = as.scroller;
        // Started a second ago, not stopped, last delta 100ms ago, velocity 1. Case 9 then scrolls
        // the list and sets deltaTime to the current uptime, which still equals now because the
        // clock does not move during the test.
        rs.startTime = now - 1000; rs.stopTime = -1; rs.deltaTime = now - 100; rs.velocity = 1;
        run(as, 9);
        assertTrue(list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0);
        assertEquals(now, rs.deltaTime);
        // needsReset makes case 9 restart the scroller, so startTime becomes now and stopValue
        // becomes 0.5.
        as.needsReset = true;
        run(as, 9);
        assertTrue(rs.startTime == now && rs.stopValue == 0.5f);
        // A deltaTime of 0 means start() was never called, so computing the delta throws.
        rs.deltaTime = 0;
        try { run(as, 9); fail(); } catch (RuntimeException e) {
            assertEquals("Cannot compute scroll delta before calling start()", e.getMessage());
        }

        var drag = new drag.DragHelper();
        // Case 10 takes dragState from 2 back to 0.
        drag.dragState = 2;
        run(drag, 10);
        assertEquals(0, drag.dragState);
        var sheet = new com.google.android.material.bottomsheet.BottomSheetBehavior();
        // While the drag helper is settling, case 11 posts itself again and the sheet state
        // becomes 4. Once settling stops, it is not reposted and the sheet takes targetState 3.
        sheet.viewDragHelper = drag; drag.settling = true;
        var st = new bottomsheet.SettlingTracker(sheet);
        st.targetState = 3;
        run(st, 11);
        assertTrue(st.posted && sheet.state == 4);
        drag.settling = false; sheet.state = 2;
        run(st, 11);
        assertFalse(st.posted);
        assertEquals(3, sheet.state);

        var box = new FrameLayout(c);
        box.setId(7);
        box.addView(new TextView(c));
        c.setContentView(box);
        var fm = new FragmentManager(c);
        var tx = new BackStackRecord(fm);
        var frag = new Fragment();
        // Adds frag to container 7 under tag "f", with 2 as the op's command, and commits it onto
        // the back stack. Case 20 then runs the pending op: frag is attached to the activity, the
        // container's TextView is gone, and one back stack entry is kept.
        tx.doAddOp(7, frag, "f", 2);
        tx.mAddToBackStack = true;
        tx.commitInternal(false);
        run(fm, 20);
        assertSame(c, frag.getActivity());
        assertEquals(0, box.getChildCount());
        assertEquals(1, fm.backStack.size());

        var df = new DialogFragment();
        df.mDialog = new Dialog(c);
        run(df, 18);
        assertTrue(df.dismissed);
        // Case 19 reads the animation info only when mAnimationInfo is set, so the count goes from
        // 0 to 1.
        run(frag, 19);
        assertEquals(0, frag.infoReads);
        frag.mAnimationInfo = "";
        run(frag, 19);
        assertEquals(1, frag.infoReads);
        var live = new LiveData();
        live.mPendingData = "v";
        // Case 21 moves the pending value into value and resets mPendingData to NOT_SET.
        run(live, 21);
        assertTrue(live.value == "v" && live.mPendingData == LiveData.NOT_SET);
        var step = new SpecialEffectsController();
        run(step, 22);
        assertTrue(step.completed);
        var sd = new graphics.StateDrawable();
        run(sd, 24);
        assertTrue(sd.updates == 1 && sd.lastAnimate);
        var dd = new widget.DropDownList(c);
        // Case 25 clears hoverRunnable and refreshes the drawable state one more time.
        dd.hoverRunnable = () -> {};
        int n = dd.stateRefreshes;
        run(dd, 25);
        assertNull(dd.hoverRunnable);
        assertEquals(n + 1, dd.stateRefreshes);
        var sac = new SearchView.SearchAutoComplete(c);
        sac.mHasPendingShowSoftInputRequest = true;
        // Case 26 clears the pending request, and Robolectric's input method shadow then shows the
        // soft keyboard as visible.
        run(sac, 26);
        assertFalse(sac.mHasPendingShowSoftInputRequest);
        assertTrue(shadowOf((InputMethodManager) c.getSystemService("input_method")).isSoftInputVisible());
        var bar = new Toolbar(c);
        bar.mMenuView = new ActionMenuView(c);
        bar.mMenuView.mPresenter = new widget.OverflowMenuPresenter();
        // Case 27 asks the menu view's presenter to show the overflow.
        run(bar, 27);
        assertTrue(bar.mMenuView.mPresenter.shown);
        var sc = new scroll.ScrollbarController();
        sc.animationState = 2;
        // Case 28 moves the scrollbar animation state from 2 to 3 and starts the fade animator.
        run(sc, 28);
        assertTrue(sc.animationState == 3 && sc.fadeAnimator.isStarted());
        var grid = new androidx.recyclerview.widget.StaggeredGridLayoutManager();
        run(grid, 29);
        // Both id 29 and id -1 run a gap check, giving 2.
        run(grid, -1);
        assertEquals(2, grid.gapChecks);

        // Case 17 finishes the activity, so it runs after every case that needs a live activity.
        run(c, 17);
        assertTrue(c.isFinishing());
    }
}
