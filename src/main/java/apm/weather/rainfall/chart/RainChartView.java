/*
 * Draws a rain-intensity chart on a rounded card, with animated falling particles on top.
 * setRainData keeps the points only when at least one of them carries rain, swaps the particle
 * bitmap when the chart type changes and hides the view otherwise. onLayout sizes chartRect,
 * upperRect and plotRect and sets needsLayout, so the next onDrawWorld places every point and
 * rebuilds a five-vertex curve before drawing the card, three gridlines, three time labels and the
 * curve. onDrawFrame separately animates eight RainDrop objects over chartRect and schedules
 * another frame every 20 ms while animation is on and the view is visible.
 */
package apm.weather.rainfall.chart;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import apm.lwtapmv9is.ybdj.screen.ChartUtils;
import apm.weather.data.model.ChartType;
import apm.weather.base.R;
import apm.wxmdzgmsapm.pbheuufp.imaging.RainfallClassifier;
import app.weather.common.imaging.ImagingUtils;
import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

import com.acap.world.WorldBufferView;

import java.util.ArrayList;
import java.util.List;

public class RainChartView extends WorldBufferView
{
    // region Fields
    private RainDropSystem renderer;
    /**
     * Set by onLayout and setRainData and cleared by onDrawWorld once points and curvePath are
     * recomputed, so the path is rebuilt only after a size or data change.
     */
    private boolean needsLayout = true;
    private final Path curvePath = new Path();
    /**
     * Null after any data set without rain; onDrawWorld draws nothing while ChartUtils.isEmpty
     * reports it empty.
     */
    private List<RainPoint> rainPoints;
    private ChartPaint chartPaint;
    private ChartType.Type chartType;
    /**
     * Particle image chosen by chart type in setRainData and read by every RainDrop on each frame.
     */
    private Bitmap rainBitmap;
    private boolean animEnabled = false;

    private float cornerRadius;
    /**
     * Insets from chartRect to plotRect (left, top, right, bottom); the larger bottom inset leaves
     * the band where the time labels are drawn.
     */
    private RectF plotPadding;
    private RectF chartRect;
    private RectF plotRect;
    private RectF upperRect;
    private float labelMargin;
    private float labelGap;

    private final ChartPaint.PaintStyle roundRectStyle = GlowPaintStyle.INSTANCE;
    private final ChartPaint.PaintStyle axisStyle = RainChartView::applyAxisPaint;
    private final ChartPaint.PaintStyle labelStyle = BlurPaintStyle.INSTANCE;
    /**
     * The 50dp CornerPathEffect rounds the joints between the five sampled points, so the straight
     * segments read as a smooth curve; the effect is built once and reused on each apply.
     */
    private final ChartPaint.PaintStyle curveStyle = new ChartPaint.PaintStyle()
    {
        public final CornerPathEffect cornerEffect = new CornerPathEffect(ScreenUtils.dpToPx(50));

        @Override
        public void apply(Paint paint)
        {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(ScreenUtils.dpToPx(1));
            paint.setColor(ImagingUtils.getColor(R.color.colorWhite));
            paint.setPathEffect(cornerEffect);
        }
    };
    // endregion

    // region Constructors
    public RainChartView(Context context) {super(context);initDefaults();}

    public RainChartView(Context context, @Nullable AttributeSet attrs) {super(context, attrs);initDefaults();}

    public RainChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);initDefaults();}

    /**
     * Shared by all three constructors; dp and sp sizes are converted to pixels once here, and
     * enabling animation at the end also posts an invalidate.
     */
    private void initDefaults()
    {
        chartPaint = new ChartPaint();

        cornerRadius = ScreenUtils.dpToPx(8);
        plotPadding = new RectF(ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(33));
        chartRect = new RectF();
        plotRect = new RectF();
        upperRect = new RectF();
        labelMargin = ScreenUtils.dpToPx(6);
        labelGap = ScreenUtils.dpToPx(6);

        setAnimEnable(true);
    }
    // endregion

    // region Data Handling
    private boolean hasRainfall(List<RainPoint> array)
    {
        for (RainPoint point : array)
        {
            if (point.hasRain())
            {
                return true;
            }
        }
        return false;
    }

    static void applyWhiteDimStyle(Paint paint)
    {
        paint.setColor(ImagingUtils.getColor(R.color.colorWhite_alp16));
    }

    /**
     * Backs axisStyle: 1dp round-capped strokes in translucent white for the three gridlines.
     */
    private static void applyAxisPaint(Paint paint)
    {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(ScreenUtils.dpToPx(1));
        paint.setColor(ImagingUtils.getColor(R.color.colorWhite_alp16));
    }

    static void applyLabelStyle(Paint paint)
    {
        paint.setTextSize(ScreenUtils.spToPx(14));
        paint.setColor(ImagingUtils.getColor(R.color.colorWhite));
    }

    // Picks five evenly spaced points (first, quarters, last) for the curve
    private List<RainPoint> sampleRainPoints()
    {
        if (rainPoints == null || rainPoints.isEmpty())
        {
            return rainPoints;
        }

        // Example: 13 points give indices 0, 3, 6, 9 and 12. With fewer than five points indices
        // repeat, e.g. size 2 gives 0, 0, 1, 1, 1, so the path still gets five vertices.
        int size = rainPoints.size();
        List<RainPoint> sampled = new ArrayList<>();
        sampled.add(rainPoints.get(0));
        sampled.add(rainPoints.get((int) (size * 0.25)));
        sampled.add(rainPoints.get((int) (size * 0.50)));
        sampled.add(rainPoints.get((int) (size * 0.75)));
        sampled.add(rainPoints.get(size - 1));

        return sampled;
    }
    // endregion

    // region Inner Class
    public final static class RainPoint
    {
        private final PointF point;
        private final long time;
        private final float rainfall;

        public RainPoint(long time, float rainfall)
        {
            this.point = new PointF();
            this.time = time;
            this.rainfall = rainfall;
        }

        private void computePoint(RectF rainRect, float x)
        {
            // Treats rainfall as a 0–1 fraction: 0 maps to rainRect.bottom and 1 to rainRect.top,
            // e.g. top 16, height 100, rainfall 0.25 gives y 91; x stays relative to the rect's
            // left edge.
            point.set(x, rainRect.top + rainRect.height() * (1 - rainfall));
        }

        public static void layoutPoint(RainPoint rainPoint, RectF rect, float x)
        {
            rainPoint.computePoint(rect, x);
        }

        public static PointF getPoint(RainPoint rainPoint)
        {
            return rainPoint.point;
        }

        public float getRainfall()
        {
            return rainfall;
        }

        public boolean hasRain()
        {
            return RainfallClassifier.classifyRainfall(rainfall) != RainfallClassifier.Rainfall.NO;
        }
    }
    /**
     * Fixed pool of eight drops sharing their own ChartPaint, so the per-drop alpha never touches
     * chartPaint; each new drop has expireTime 0, so its first draw resets it.
     */
    public final class RainDropSystem
    {
        public ChartPaint dropPaint = new ChartPaint();
        public List<RainDrop> drops = new ArrayList<>();

        public RainDropSystem()
        {
            for (int i = 0; i < 8; i++)
            {
                drops.add(new RainDrop());
            }
        }

        public void draw(RectF rect, Canvas canvas)
        {
            for (RainDrop drop : drops)
            {
                drop.draw(rect, canvas, dropPaint);
            }
        }
    }
    public final class RainDrop
    {
        /**
         * With this scale, reset gives each drop a lifetime from 1000 ms up to, but not including,
         * 2000 ms.
         */
        private static final float DURATION_SCALE = 1000.0F;
        public float endY;
        public float startY;
        public long expireTime;
        public long duration;

        public float progress = 1.0F;
        public int alpha;

        public float startX;
        public float endX;

        public float currentX;
        public float currentY;

        private RainDrop() {}

        // Restarts the drop once its lifetime is over, then moves it from start towards end
        private void advance(RectF rect)
        {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis > expireTime)
            {
                reset(rect);
            }

            // progress falls from 1 at reset towards 0 at expiry, and alpha follows it, so a drop
            // fades as it travels. Example: duration 1500 with 600 ms left gives progress 0.4,
            // alpha 102 and 60% of the path covered.
            progress = (expireTime - currentTimeMillis) / (float) duration;
            alpha = (int) (progress * 255.0F);
            float travelled = 1.0F - progress;

            currentX = (endX - startX) * travelled + startX;
            currentY = (endY - startY) * travelled + startY;
        }

        private void reset(RectF rect)
        {
            duration = (long) (Math.random() * DURATION_SCALE + DURATION_SCALE);
            expireTime = (System.currentTimeMillis() + duration);

            // startX is anywhere across the rect and endX lies 30% of the width further left,
            // which slants the fall; startY is in the top 30% of the height and endY 100 px below
            // it.
            startX = (float) ((Math.random() * rect.width() + rect.left));
            endX = startX - rect.width() * 0.3F;

            startY = rect.height() * (float) (Math.random() * 0.3F);
            endY = rect.height() + 100.0F;
        }

        /**
         * The canvas is rotated 10 degrees about the drop so the bitmap tilts, and save/restore
         * keeps that rotation from reaching later drops; with no bitmap the drop still advances
         * but nothing is drawn.
         */
        public void draw(RectF rect, Canvas canvas, ChartPaint paint)
        {
            advance(rect);
            Bitmap bitmap = rainBitmap;

            if (bitmap != null)
            {
                canvas.save();
                canvas.rotate(10.0F, currentX, currentY);
                paint.setAlpha(alpha);

                ChartDrawUtil.INSTANCE.drawBitmap(canvas, bitmap, currentX, currentY, paint);
                canvas.restore();
            }
        }
    }
    // endregion

    public void setRainData(ChartType.Type type, List<RainPoint> array)
    {
        // Cleared first, so input without rain hides the chart and drops the old data. New data
        // needs a layout, so the next draw places its points.
        rainPoints = null;
        needsLayout = true;

        if (hasRainfall(array))
        {
            rainPoints = array;

            // The bitmap is decoded again only when the type changes, and the old one is recycled
            // first so its pixels are released; chartType itself is only updated by data that has
            // rain.
            if (chartType != type)
            {
                chartType = type;

                if (rainBitmap != null && !rainBitmap.isRecycled())
                {
                    rainBitmap.recycle();
                    rainBitmap = null;
                }

                if (chartType == ChartType.Type.RAIN)
                {
                    rainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_rain_particle);
                }
                else
                {
                    rainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_precipitation_particle);
                }
            }
        }

        // Visibility also gates the drop animation in onDrawFrame.
        setVisibility(ChartUtils.isEmpty(rainPoints) ? View.GONE : View.VISIBLE);
        refreshWorld();
    }

    @Override
    public void onDrawWorld(Canvas canvas)
    {
        super.onDrawWorld(canvas);
        if (ChartUtils.isEmpty(rainPoints))
        {
            return;
        }

        if (needsLayout)
        {
            needsLayout = false;
            // Points are spread evenly across plotRect. Example: width 300 with 13 points gives
            // stepX 25; a single point stays at the left edge.
            float stepX = rainPoints.size() > 1 ? plotRect.width() / (rainPoints.size() - 1) : 0;
            for (int i = 0; i < rainPoints.size(); i++)
            {
                RainPoint.layoutPoint(rainPoints.get(i), plotRect, i * stepX);
            }

            List<RainPoint> list = sampleRainPoints();
            curvePath.reset();
            // The first vertex starts the path with moveTo and the rest join with lineTo;
            // layoutPoint stores x relative to plotRect, hence the added plotRect.left.
            boolean firstPoint = false;
            for (int i = 0; i < list.size(); i++)
            {
                PointF point = RainPoint.getPoint(list.get(i));
                if (!firstPoint)
                {
                    firstPoint = true;
                    curvePath.moveTo(point.x + plotRect.left, point.y);
                }
                else
                {
                    curvePath.lineTo(point.x + plotRect.left, point.y);
                }
            }
        }

        // All styles are applied in turn to the single chartPaint, so each draw call must come
        // right after its own apply.
        chartPaint.apply(roundRectStyle);
        canvas.drawRoundRect(chartRect, cornerRadius, cornerRadius, chartPaint);

        chartPaint.apply(axisStyle);
        // Lines at the top, middle and bottom of plotRect match rainfall 1, 0.5 and 0 in
        // computePoint.
        canvas.drawLine(plotRect.left, plotRect.top, plotRect.right, plotRect.top, chartPaint);
        canvas.drawLine(plotRect.left, plotRect.centerY(), plotRect.right, plotRect.centerY(), chartPaint);
        canvas.drawLine(plotRect.left, plotRect.bottom, plotRect.right, plotRect.bottom, chartPaint);

        float upperBottom = upperRect.bottom;
        float plotBottom = plotRect.bottom;
        chartPaint.apply(labelStyle);

        ChartDrawUtil drawUtil = ChartDrawUtil.INSTANCE;
        // Labels sit at the card's left, centre and right, centred vertically between
        // plotRect.bottom and upperRect.bottom. Example at density 1 with height 200: (196 - 167)
        // / 2 + 167 = 181.5.
        drawUtil.drawCenterText(canvas, "1小时", upperRect.centerX(), (upperBottom - plotBottom) / 2.0F + plotBottom, chartPaint);
        drawUtil.drawLeftText(canvas, "现在", chartRect.left + labelMargin, (upperBottom - plotBottom) / 2.0F + plotBottom, chartPaint);
        drawUtil.drawRightText(canvas, "2小时", chartRect.right - labelMargin, (upperBottom - plotBottom) / 2.0F + plotBottom, chartPaint);

        // The curve is drawn last, so it lies over the gridlines and the card.
        chartPaint.apply(curveStyle);
        canvas.drawPath(curvePath, chartPaint);
    }

    @Override
    public void onDrawFrame(Canvas canvas)
    {
        super.onDrawFrame(canvas);
        if (animEnabled && getVisibility() == View.VISIBLE)
        {
            // Created lazily on the first animated, visible frame; later frames reuse the same
            // eight drops.
            if (renderer == null)
            {
                renderer = new RainDropSystem();
            }

            renderer.draw(chartRect, canvas);
            // Asks for the next frame in about 20 ms; the request stops being made once animation
            // is off or the view is not visible.
            postInvalidateDelayed(20L);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Rects use view-local coordinates from 0,0. Example at density 1 with width 360: plotRect
        // runs from x 12 to 348.
        needsLayout = true;

        chartRect.set(0.0F, 0.0F, getWidth(), getHeight());
        upperRect.set(chartRect.left, chartRect.top, chartRect.right, chartRect.bottom - ScreenUtils.dpToPx(4));
        plotRect.set(chartRect.left + plotPadding.left, chartRect.top + plotPadding.top, chartRect.right - plotPadding.right, chartRect.bottom - plotPadding.bottom);
    }

    public void setAnimEnable(boolean enable)
    {
        animEnabled = enable;
        ViewCompat.postInvalidateOnAnimation(this);
    }
}
