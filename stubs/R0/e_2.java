// Stand-in for Google Mobile Ads' AdSize (sizes in dp).
package R0;

import android.content.Context;
import android.util.DisplayMetrics;

public final class e_2 {
    public final int width, height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Anchored adaptive banner: 15% of the screen height, kept within 50..90 dp.
    public static e_2 a(Context context, int widthDp) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int h = Math.round(m.heightPixels / m.density * 0.15f);
        return new e_2(widthDp, Math.max(50, Math.min(90, h)));
    }
}
