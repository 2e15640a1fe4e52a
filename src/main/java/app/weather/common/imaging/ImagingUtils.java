/*
 * Static helpers that read colours and pixel dimensions through AppContext, plus a bitmap cache
 * built per caller. Each BitmapCache decodes a drawable resource on its first request, runs it
 * through the optional filter, and returns that kept bitmap for the same id afterwards.
 */
package app.weather.common.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import apm.lwtapmv9is.ybdj.screen.AppContext;

/** Colours, dimensions and decoded bitmaps from the app's resources. */
public final class ImagingUtils {
    private ImagingUtils() { }

    public static int getColor(int resId) {
        return AppContext.getContext().getColor(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return AppContext.getResources().getDimensionPixelSize(resId);
    }

    public static BitmapCache newBitmapCache() {
        return new BitmapCache();
    }

    /** Decodes each drawable resource once, passed through its filter. */
    public static final class BitmapCache {

        /** Turns a decoded bitmap into the one that is kept. */
        public interface BitmapFilter {
            Bitmap apply(Bitmap src);
        }

        /**
         * Keyed by resource id. SparseArray is not synchronized, so one cache should stay on one
         * thread.
         */
        private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
        private BitmapFilter filter;

        /**
         * Only bitmaps decoded after this call pass through the new filter; those already cached
         * stay as they are. Returns this so calls can be chained.
         */
        public BitmapCache setFilter(BitmapFilter filter) {
            this.filter = filter;
            return this;
        }

        public Bitmap getBitmap(int resId) {
            Bitmap bitmap = bitmaps.get(resId);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(AppContext.getResources(), resId);
                // A failed decode stores null, and get then returns null again, so the next
                // request for that id decodes once more.
                if (bitmap != null && filter != null) bitmap = filter.apply(bitmap);
                bitmaps.put(resId, bitmap);
            }
            return bitmap;
        }
    }
}
