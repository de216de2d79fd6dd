// Stand-in for AndroidX RecyclerView's RecyclerView.LayoutParams (no real library here).
package k0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class I_2 extends ViewGroup.MarginLayoutParams {
    public I_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public I_2(ViewGroup.LayoutParams source) {
        super(source);
    }

    public I_2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
