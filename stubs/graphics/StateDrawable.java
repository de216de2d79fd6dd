// Stand-in for AppCompat's animated state-list DrawableContainer (no real library here).
package graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class StateDrawable extends Drawable {
    public int updates;
    public boolean lastAnimate;

    // animate(boolean): records the request; nothing is drawn.
    public void update(boolean animate) {
        updates++;
        lastAnimate = animate;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
