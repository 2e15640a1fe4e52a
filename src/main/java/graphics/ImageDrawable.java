/*
 * Decodes one bitmap at construction and draws a part of it stretched over the drawable's bounds.
 * onBoundsChange recomputes that part, the source rectangle, each time the bounds change. draw
 * maps the rectangle onto the bounds. setAlpha and setColorFilter change the one shared Paint and
 * then ask for a redraw.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import apm.lwtapmv9is.ybdj.screen.AppContext;

/**
 * Draws an image resource over its whole bounds: scaled to cover them, centred, the overflow
 * cropped, so the image keeps its proportions.
 */
public class ImageDrawable extends Drawable {

    /**
     * Bitmap filtering smooths the bitmap while it is scaled to the bounds.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private final Bitmap bitmap;

    // The part of the bitmap that fills the bounds.
    private final Rect source = new Rect();

    public ImageDrawable(int imageRes) {
        bitmap = BitmapFactory.decodeResource(AppContext.getResources(), imageRes);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Empty bounds fall back to the whole bitmap, which also keeps the divisions below from
        // dividing by a zero width or height.
        if (bounds.isEmpty()) {
            source.set(0, 0, width, height);
            return;
        }
        // Compares the two aspect ratios: crop the sides of a wider image, else its top and bottom.
        if ((long) width * bounds.height() > (long) height * bounds.width()) {
            // The products are widened to long so that large sizes cannot overflow int. For
            // example, a 400×200 bitmap in 100×100 bounds gives 400·100 > 200·100, so cropWidth =
            // 200·100/100 = 200 and left = 100, and the source is x 100–300 over the full height.
            int cropWidth = (int) ((long) height * bounds.width() / bounds.height());
            int left = (width - cropWidth) / 2;
            source.set(left, 0, left + cropWidth, height);
        } else {
            // Equal ratios also land here, with cropHeight equal to height and top 0. For example,
            // a 200×400 bitmap in 100×100 bounds gives cropHeight = 200 and top = 100.
            int cropHeight = (int) ((long) width * bounds.height() / bounds.width());
            int top = (height - cropHeight) / 2;
            source.set(0, top, width, top + cropHeight);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, source, getBounds(), paint);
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
        // The bitmap may hold transparent pixels and setAlpha can lower the paint's alpha, so the
        // drawable always reports itself translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
