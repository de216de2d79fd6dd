// Stand-in for AndroidX RecyclerView's RecyclerView.ItemDecoration (no real library here).
package k0;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public class E_2 {
    // called before the rows are drawn
    public void a(RecyclerView parent) {
    }

    // onDraw: called after the rows are drawn
    public void b(Canvas canvas, RecyclerView parent) {
    }
}
