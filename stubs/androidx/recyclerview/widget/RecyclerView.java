// Stand-in for AndroidX RecyclerView's RecyclerView (no real library here).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import k0.E_2;
import k0.I_2;
import k0.Y_2;
import k0.z_2;

// Binds one row per item (no recycling), stacks them vertically and scrolls them itself.
public class RecyclerView extends ViewGroup {
    public static class LayoutManager {
    }

    private z_2 adapter;
    private LayoutManager layout;
    private final ArrayList<E_2> decorations = new ArrayList<>();
    private final ArrayList<Y_2> rows = new ArrayList<>();
    private int contentHeight;
    private float lastY;
    private final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public z_2 getAdapter() {
        return adapter;
    }

    public void setAdapter(z_2 newAdapter) {
        if (adapter != null && adapter != newAdapter) {
            adapter.recyclerView = null;
            adapter.g();
        }
        adapter = newAdapter;
        removeAllViews();
        rows.clear();
        scrollTo(0, 0);
        if (adapter == null) return;
        adapter.recyclerView = this;
        for (int i = 0, n = adapter.a(); i < n; i++) {
            rows.add(null);
            rebind(i);
        }
    }

    // Binds the row again, made anew when its view type changed.
    public void rebind(int position) {
        if (adapter == null || position < 0 || position >= rows.size()) return;
        int type = adapter.c(position);
        Y_2 row = rows.get(position);
        if (row == null || row.viewType != type) {
            if (row != null) removeViewAt(position);
            row = adapter.f(this, type);
            row.viewType = type;
            rows.set(position, row);
            addView(row.itemView, position);
        }
        adapter.e(row, position);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
    }

    public void addItemDecoration(E_2 decoration) {
        decorations.add(decoration);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null) adapter.g();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int total = getPaddingTop() + getPaddingBottom();
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthSpec, 0, unbounded, 0);
            I_2 lp = (I_2) child.getLayoutParams();
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        contentHeight = total;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(total, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            I_2 lp = (I_2) child.getLayoutParams();
            int x = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        scrollTo(0, getScrollY());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (E_2 d : decorations) d.a(this);
        super.dispatchDraw(canvas);
        for (E_2 d : decorations) d.b(canvas, this);
    }

    // Scrolling is vertical only, clamped to the content height.
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) lastY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) scrollBy(0, (int) (lastY - e.getY()));
        lastY = e.getY();
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new I_2(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new I_2(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new I_2((MarginLayoutParams) p) : new I_2(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof I_2;
    }
}
