/*
 * Singleton enum of stateless drawing helpers. Text is drawn with a chosen alignment and centred
 * vertically on y, bitmaps are centred on x and y, and a path is built as a polyline through a
 * list of points.
 */
package apm.weather.rainfall.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * Drawing helpers of the charts, with one placement rule for every caller: y is the vertical
 * centre of what is drawn; x is its horizontal centre, except that left text starts at x and right
 * text ends at x.
 */
public enum ChartDrawUtil {
    INSTANCE;

    public void drawText(Canvas canvas, String text, float x, float y, Paint paint) {
        draw(canvas, text, x, y, paint, Paint.Align.CENTER);
    }

    public void drawCenterText(Canvas canvas, String text, float x, float y, Paint paint) {
        draw(canvas, text, x, y, paint, Paint.Align.CENTER);
    }

    public void drawLeftText(Canvas canvas, String text, float x, float y, Paint paint) {
        draw(canvas, text, x, y, paint, Paint.Align.LEFT);
    }

    public void drawRightText(Canvas canvas, String text, float x, float y, Paint paint) {
        draw(canvas, text, x, y, paint, Paint.Align.RIGHT);
    }

    private void draw(Canvas canvas, String text, float x, float y, Paint paint, Paint.Align align) {
        // The paint's own alignment is saved and put back after drawing, so callers that share one
        // paint find it unchanged.
        Paint.Align previous = paint.getTextAlign();
        paint.setTextAlign(align);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The baseline is shifted by half the text height to centre the text: with ascent -20 and
        // descent 5, (ascent + descent) / 2 is -7.5, so the baseline sits at y + 7.5.
        canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2, paint);
        paint.setTextAlign(previous);
    }

    /** Draws the bitmap centred on x, y; a missing bitmap draws nothing. */
    public void drawBitmap(Canvas canvas, Bitmap bitmap, float x, float y, Paint paint) {
        if (bitmap != null) {
            // Dividing by 2f keeps the half pixel for odd sizes: a bitmap 15 pixels wide drawn at
            // x 100 starts at 92.5.
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, paint);
        }
    }

    /** Adds to the path a line through the points, in their order. */
    public void buildPath(Path path, List<PointF> points) {
        // An empty list adds nothing, and a single point only moves the pen without drawing a
        // segment. Whatever the path already holds stays in it.
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
    }
}
