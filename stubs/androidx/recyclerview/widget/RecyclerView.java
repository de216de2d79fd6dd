// Stand-in for AndroidX RecyclerView's RecyclerView (no real library here).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

// Binds one row per item (no recycling), stacks them vertically and scrolls them itself.
public class RecyclerView extends ViewGroup {
    public static class LayoutManager {
    }

    public abstract static class Adapter {
        public RecyclerView recyclerView; // set while attached

        /**
         * The library makes getItemCount, onCreateViewHolder and onBindViewHolder abstract; this
         * stub gives them default bodies.
         */
        public int getItemCount() {
            return 0;
        }

        public long getItemId(int position) {
            return -1L;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(new View(parent.getContext()));
        }

        public void onDetachedFromRecyclerView() {
        }

        // Re-binds that row; from another thread it is posted to the main looper.
        public final void notifyItemChanged(int position) {
            // The library does not change threads on notify; this stub reposts a call made off the
            // main thread to the main looper and rebinds at once rather than in a later layout
            // pass.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(() -> notifyItemChanged(position));
            } else if (recyclerView != null) {
                recyclerView.rebind(position);
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;
        public int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class ItemDecoration {
        // called before the rows are drawn
        public void a(RecyclerView parent) {
        }

        // onDraw: called after the rows are drawn
        public void b(Canvas canvas, RecyclerView parent) {
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }

    private Adapter adapter;
    private LayoutManager layout;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> rows = new ArrayList<>();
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

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null && adapter != newAdapter) {
            adapter.recyclerView = null;
            adapter.onDetachedFromRecyclerView();
        }
        adapter = newAdapter;
        removeAllViews();
        rows.clear();
        scrollTo(0, 0);
        if (adapter == null) return;
        adapter.recyclerView = this;
        for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
            rows.add(null);
            rebind(i);
        }
    }

    // Binds the row again, made anew when its view type changed.
    public void rebind(int position) {
        if (adapter == null || position < 0 || position >= rows.size()) return;
        int type = adapter.getItemViewType(position);
        ViewHolder row = rows.get(position);
        if (row == null || row.viewType != type) {
            if (row != null) removeViewAt(position);
            row = adapter.onCreateViewHolder(this, type);
            row.viewType = type;
            rows.set(position, row);
            addView(row.itemView, position);
        }
        adapter.onBindViewHolder(row, position);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // The manager is only stored; this stub always stacks the rows vertically, while the
        // library lays rows out through it and shows none without one.
        layout = layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The library calls this adapter hook only when the adapter is replaced or removed; this
        // stub also calls it when the view leaves the window.
        if (adapter != null) adapter.onDetachedFromRecyclerView();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int total = getPaddingTop() + getPaddingBottom();
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthSpec, 0, unbounded, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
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
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int x = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        scrollTo(0, getScrollY());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration d : decorations) d.a(this);
        super.dispatchDraw(canvas);
        for (ItemDecoration d : decorations) d.b(canvas, this);
    }

    // Scrolling is vertical only, clamped to the content height.
    @Override
    public void scrollTo(int x, int y) {
        // The library ignores scrollTo and only logs a warning; this stub scrolls to the clamped
        // offset.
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
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
