/*
 * Item decoration with two modes, fixed by the constructor used. Kind 0 holds a divider drawable
 * loaded from resources and draws it under every visible child in b. Kind 1 holds a
 * MaterialCalendar and only reacts in a. The divider field is typed Object and cast back to
 * Drawable or MaterialCalendar according to kind, so the field and kind must stay in step.
 */
package app.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ringtone.arabicsoundringtone.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.datepicker.YearGridAdapter;


public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final Object divider;

    public DividerDecoration(Context context) {
        this.kind = 0;
        this.divider = context.getResources().getDrawable(R.drawable.custom_divider);

    }

    public DividerDecoration(MaterialCalendar monthAdapter) {
        this.kind = 1;

        this.divider = monthAdapter;
      UtcDates.getUtcCalendarOf(null);
      UtcDates.getUtcCalendarOf(null);
    }



    @Override
    public void a(RecyclerView parent) {
        // Only kind 1 acts here, and only when the list uses a YearGridAdapter laid out by a
        // GridLayoutManager; otherwise the method returns with no effect.
        switch (kind) {
            case 1:
                if ((parent.getAdapter() instanceof YearGridAdapter)
                    && (parent.getLayoutManager() instanceof GridLayoutManager)) {
                    YearGridAdapter adapter =
                            (YearGridAdapter) parent.getAdapter();


                    final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

                    MaterialCalendar monthAdapter =
                            ((MaterialCalendar) divider);

                    throw new NullPointerException();
                }

                break;
        }
    }

    @Override
    public void b(Canvas c, RecyclerView parent) {
        switch (kind) {
            case 0:
                // The divider spans the padded width of the list. Take a child whose bottom is
                // 200, with a bottom margin of 8 and a 2-pixel drawable: the divider is drawn from
                // y 208 to 210.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    // Children must carry RecyclerView.LayoutParams, or this cast throws.
                    final RecyclerView.LayoutParams params =
                            (RecyclerView.LayoutParams) child.getLayoutParams();
                    int top = child.getBottom() + params.bottomMargin;
                    (( Drawable) divider).setBounds(left, top, right, top + (( Drawable) divider).getIntrinsicHeight());
                    (( Drawable) divider).draw(c);
                }
                break;
            case 1:
                break;

        }
    }


}
