/*
 * Tests an item decoration for a RecyclerView that has two kinds. Kind 0, built from a Context,
 * draws its divider drawable below each row. Kind 1, built from a MaterialCalendar, either does
 * nothing or throws, depending on the layout manager and adapter it finds. The test lays out a
 * 400x500 list of three rows, each 100px tall with an 8px bottom margin and horizontal padding of
 * 5 and 7. It then compares the divider's final bounds after calling b, and checks what a does.
 */
package app.download;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.view.*;
import android.widget.TextView;
import androidx.recyclerview.widget.*;
import com.google.android.material.datepicker.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kind 0 draws custom_divider under each row; kind 1 as the code says. */
@RunWith(RobolectricTestRunner.class)
public class DividerDecorationTest {
    /**
     * The rows sit at y 0, 108 and 216, so their bottoms are 100, 208 and 316, and each is
     * followed by an 8px margin.
     */
    static class Rows extends YearGridAdapter {
        public int getItemCount() { return 3; }
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            TextView t = new TextView(parent.getContext());
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-1, 100);
            lp.bottomMargin = 8;
            t.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(t);
        }
    }

    @Test public void kindsDrawOrThrow() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setAdapter(new Rows());
        rv.setPadding(5, 0, 7, 0);
        // The flag 1 << 30 is MeasureSpec.EXACTLY, so the list measures to exactly 400 by 500.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, 1 << 30), View.MeasureSpec.makeMeasureSpec(500, 1 << 30));
        rv.layout(0, 0, 400, 500);
        DividerDecoration d0 = new DividerDecoration(rv.getContext());
        assertEquals(0, d0.kind);
        Drawable div = (Drawable) d0.divider;
        assertEquals(2, div.getIntrinsicHeight());
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888));
        d0.b(canvas, rv);
        // One drawable is reused for every row, so only the last row's bounds remain. Left is the
        // padding 5, right is 400 - 7 = 393, and the height is the intrinsic 2.
        assertEquals(new Rect(5, 324, 393, 326), div.getBounds()); // last row: bottom 316 + margin 8
        rv.removeViewAt(2);
        d0.b(canvas, rv);
        // With the third child removed, the second row is now last: 208 + 8 = 216 to 218.
        assertEquals(new Rect(5, 216, 393, 218), div.getBounds());
        d0.a(rv);

        DividerDecoration d1 = new DividerDecoration(new MaterialCalendar());
        assertEquals(1, d1.kind);
        d1.a(rv); // no grid layout manager: nothing
        d1.b(canvas, rv);
        rv.setLayoutManager(new GridLayoutManager());
        // The Rows adapter is a YearGridAdapter, so with a GridLayoutManager present, a gets past
        // both checks and throws.
        try { d1.a(rv); fail(); } catch (NullPointerException expected) { }
        rv.setAdapter(new RecyclerView.Adapter() { });
        d1.a(rv); // not a year grid adapter: nothing
    }
}
