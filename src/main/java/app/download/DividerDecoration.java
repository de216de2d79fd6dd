package app.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ringtone.arabicsoundringtone.R;

import k0.E_2;
import k0.I_2;

/**
 * Two modes are chosen by the constructor. Kind 0 draws a drawable under each child, and kind 1
 * holds a month adapter and acts only in a().
 */
public final class DividerDecoration extends E_2 {
    public final int kind;
    public final Object divider;

    public DividerDecoration(Context context) {
        this.kind = 0;
        // Kind 0 stores a Drawable, and b() casts divider back to one, so kind and the type of
        // divider must stay paired.
        this.divider = context.getResources().getDrawable(R.drawable.custom_divider);

    }

    public DividerDecoration(com.google.android.material.datepicker.i_2 monthAdapter) {
        this.kind = 1;

        this.divider = monthAdapter;
      com.google.android.material.datepicker.u_2.d(null);
      com.google.android.material.datepicker.u_2.d(null);
    }



    @Override
    public void a(RecyclerView parent) {
        switch (kind) {
            case 1:
                // Kind 1 does nothing for other adapters or layout managers.
                if ((parent.getAdapter() instanceof com.google.android.material.datepicker.w_2)
                    && (parent.getLayoutManager() instanceof GridLayoutManager)) {
                    com.google.android.material.datepicker.w_2 adapter =
                            (com.google.android.material.datepicker.w_2) parent.getAdapter();


                    final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

                    com.google.android.material.datepicker.i_2 monthAdapter =
                            ((com.google.android.material.datepicker.i_2) divider);

                    throw new NullPointerException();
                }

                break;
        }
    }

    @Override
    public void b(Canvas c, RecyclerView parent) {
        switch (kind) {
            case 0:
                // The divider spans the padded width and starts below the child's bottom margin.
                // Example: bottom 200, margin 8 and intrinsic height 2 give bounds from 208 to
                // 210.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    // Children must carry I_2 layout params, or this cast throws.
                    final I_2 params =
                            (I_2) child.getLayoutParams();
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
