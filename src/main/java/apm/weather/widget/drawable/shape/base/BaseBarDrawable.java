/*
 * Base for bar drawables. Subclasses draw with the shared paint, and alpha and colour filter
 * changes go to that paint and trigger a redraw.
 */
package apm.weather.widget.drawable.shape.base;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A bar drawable that draws with its own paint over its bounds' size. */
public abstract class BaseBarDrawable extends Drawable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int getBoundsWidth() {
        // Zero until bounds are set on the drawable.
        return getBounds().width();
    }

    public int getBoundsHeight() {
        return getBounds().height();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever alpha or colour the paint has.
        return PixelFormat.TRANSLUCENT;
    }
}
