/*
 * A single Paint that a chart reuses across its shapes. apply resets it and hands it to a
 * PaintStyle, so each style starts from the defaults plus only its own settings.
 */
package apm.wxmdzgmsapm.pbheuufp.imaging;

import android.graphics.Paint;

/** The paint that a chart shares between its shapes; each shape applies its PaintStyle. */
public class ChartPaint extends Paint {

    /** Sets one look on a paint. */
    public interface PaintStyle {
        void apply(Paint paint);
    }

    /** Resets the paint, so that no earlier style leaks into this one, then applies the style. */
    public void apply(PaintStyle style) {
        reset();
        style.apply(this);
    }
}
