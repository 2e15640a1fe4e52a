/*
 * Draws a horizontally scrolling multi-day forecast with one column per WeatherDayItem. Each
 * column holds texts, weather icons, a footer colour bar and one dot on each of two polylines, one
 * for high and one for low temperatures. setData copies the days into items and calls
 * refreshWorld. When onMeasureWorld runs, it sizes the world to the columns, lays out each item
 * against one shared temperature range, rebuilds highPath and lowPath and finds
 * firstUpcomingIndex. onDrawWorld reads that state to choose past or upcoming styles and to split
 * each polyline into dashed and solid parts. Press, tap and scroll callbacks update pressedItem or
 * reach the two listener interfaces, and off-main-thread calls are posted to the main thread.
 */
package app.weather.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import apm.lwtapmv9is.ybdj.screen.ChartUtils;
import apm.lwtapmv9is.ybdj.screen.DebugLogger;
import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;
import app.weather.common.imaging.ImagingUtils;
import app.weather.core.R;
import apm.weather.rainfall.chart.ChartDrawUtil;
import apm.weather.rainfall.chart.ExecuteTask;
import apm.weather.rainfall.chart.ListDrawTask;

import com.acap.world.WorldBufferView;
import com.acap.world.WorldParameter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 温度曲线多天天气预报
 */
public class TemperatureChartView extends WorldBufferView {
    /**
     * Fixed width of every day column, converted from 60dp to pixels. Item i spans i × columnWidth
     * to (i + 1) × columnWidth, and the world width is columnWidth × item count.
     */
    private final int columnWidth = ScreenUtils.dpToPx(60);
    /**
     * Dot radius, also the unit for line widths: 0.5× for lines and thin strokes, 0.8× for the
     * thick ring helpers. getDotRadius exposes it to static callers.
     */
    private final float dotRadius = ScreenUtils.dpToPx(3.2f);
    /**
     * Corner radius of the rounded highlight that onDrawFrame paints behind the pressed column.
     */
    private final float cornerRadius = ScreenUtils.dpToPx(10f);
    /**
     * The view's own copy of the days, in left-to-right column order. It is replaced only by
     * setData on the main thread, and onMeasureWorld and onDrawWorld both read it.
     */
    private final List<WeatherDayItem> items = new ArrayList<>();
    /**
     * Polylines in world coordinates, built from every item's centre and temperature y in
     * onMeasureWorld. onDrawWorld draws each one twice.
     */
    private final Path highPath = new Path();
    private final Path lowPath = new Path();
    /**
     * One Paint shared by every draw call in this class, so each step applies its style
     * immediately before drawing.
     */
    private final ChartPaint chartPaint = new ChartPaint();
    //加载图标
    private final ImagingUtils.BitmapCache iconScaler = ImagingUtils.newBitmapCache().setFilter(new ImagingUtils.BitmapCache.BitmapFilter() {
        // Every icon the cache produces is scaled to 80%, e.g. a 50×50 source becomes 40×40.
        private final float scale = 0.8f;

        // Builds a filtered, scaled copy of the decoded icon. The source is recycled only when
        // createBitmap returned a different object. Recycling when both are the same instance
        // would hand back a recycled bitmap.
        @Override
        public Bitmap apply(final Bitmap src) {
            int width = src.getWidth();
            int height = src.getHeight();
            Matrix matrix = new Matrix();
            matrix.preScale(scale, scale);
            Bitmap dest = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
            if (dest != src) {
                src.recycle();
            }
            return dest;
        }
    });
    private final RectF tempRect = new RectF();
    /**
     * Three text sizes from two dimensions. textSizeMedium is 0.8 × text_size_14, e.g. 42px
     * becomes 33.6px. The set…MediumText helpers below use textSizeSmall and the set…SmallText
     * helpers use textSizeMedium.
     */
    private final float textSizeLarge = ImagingUtils.getDimensionPixelSize(R.dimen.text_size_14);
    private final float textSizeMedium = ImagingUtils.getDimensionPixelSize(R.dimen.text_size_14) * 0.8f;
    private final float textSizeSmall = ImagingUtils.getDimensionPixelSize(R.dimen.text_size_12);
    private final int textColorPrimary = ImagingUtils.getColor(R.color.colorBlack);
    private final int textColorSecondary = ImagingUtils.getColor(R.color.colorBlack_alp4);
    private final int textColorWhite = ImagingUtils.getColor(R.color.colorWhite);
    private final int textColorWhiteDim = ImagingUtils.getColor(R.color.colorWhite_alp4);
    /**
     * Opaque grey. dimColor below keeps the same RGB with alpha 0x66, about 40% opacity.
     */
    private final int grayColor = 0xff7a7a7a;
    private final int dimColor = 0x667a7a7a;
    private final int gridColor = ImagingUtils.getColor(R.color.colorGray_alp1);
    private OnUserScrollListener userScrollListener;
    /**
     * Index of the first item that is not overdue, or the item count when all are overdue. It is
     * recomputed only in onMeasureWorld and splits both the text loops and the polylines in
     * onDrawWorld.
     */
    private int firstUpcomingIndex;
    /**
     * Set on press down to the column under the finger and cleared on release. onDrawFrame paints
     * its highlight only while it is non-null.
     */
    private WeatherDayItem pressedItem;
    private OnClickWeatherListener clickWeatherListener;
    /**
     * Static accessor for the private dotRadius, for callers that hold a view reference but cannot
     * read the field.
     */
    public static float getDotRadius(TemperatureChartView temperatureChartView) {
        return temperatureChartView.dotRadius;
    }
    // 竖向分隔虚线
    private final ChartPaint.PaintStyle gridPaint = new ChartPaint.PaintStyle() {
        // Grid separator style: 1dp stroke, 4dp dash and 4dp gap. The DashPathEffect is created on
        // the first apply and reused afterwards.
        private final int strokeWidth = ScreenUtils.dpToPx(1);
        private final int color = ImagingUtils.getColor(R.color.colorGray_alp2);
        private DashPathEffect dashEffect;

        @Override
        public void apply(final Paint paint) {
            if (dashEffect == null) {
                float width = ScreenUtils.dpToPx(4);
                dashEffect = new DashPathEffect(new float[]{width, width}, 0);
            }
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            paint.setPathEffect(dashEffect);
        }
    };

    /**
     * Paired styles, one past and one upcoming for each text role. onDrawWorld uses the past ones
     * for items before firstUpcomingIndex and the upcoming ones from there on.
     */
    private final ChartPaint.PaintStyle upcomingNormalStyle = new UpcomingNormalStyle(this);
    private final ChartPaint.PaintStyle pastNormalStyle = new PastNormalStyle(this);
    private final ChartPaint.PaintStyle upcomingDateStyle = new UpcomingDateStyle(this);
    private final ChartPaint.PaintStyle pastDateStyle = new PastDateStyle(this);
    private final ChartPaint.PaintStyle upcomingLongTextStyle = new UpcomingLongTextStyle(this);
    private final ChartPaint.PaintStyle pastLongTextStyle = new PastLongTextStyle(this);
    private final ChartPaint.PaintStyle upcomingSecondaryStyle = new UpcomingSecondaryStyle(this);
    private final ChartPaint.PaintStyle pastSecondaryStyle = new PastSecondaryStyle(this);
    private final ChartPaint.PaintStyle upcomingFooterStyle = new UpcomingFooterStyle(this);
    private final ChartPaint.PaintStyle pastFooterStyle = new PastFooterStyle(this);

    /**
     * Solid red line for the upcoming part of the high polyline. It has half-dotRadius width and a
     * shadow in the same colour, offset right and down.
     */
    private final ChartPaint.PaintStyle highMarkerStroke = new ChartPaint.PaintStyle() {
        private final float shadowRadius = ScreenUtils.dpToPx(4);
        private final float shadowDx = ScreenUtils.dpToPx(2);
        private final float shadowDy = ScreenUtils.dpToPx(1);

        @Override
        public void apply(final Paint paint) {
            paint.setColor(0xffff5b5b);
            paint.setStrokeWidth(dotRadius * 0.5f);
            paint.setStyle(Paint.Style.STROKE);
            // getColor is read after setColor, so the shadow takes the line's own colour.
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
        }
    };
    /**
     * Solid blue counterpart for the low polyline. Its shadow sits 1.5dp lower instead of 1dp.
     */
    private final ChartPaint.PaintStyle lowMarkerStroke = new ChartPaint.PaintStyle() {
        private final float shadowRadius = ScreenUtils.dpToPx(4);
        private final float shadowDx = ScreenUtils.dpToPx(2);
        private final float shadowDy = ScreenUtils.dpToPx(1.5f);

        @Override
        public void apply(final Paint paint) {
            paint.setColor(0xff7895ff);
            paint.setStrokeWidth(dotRadius * 0.5f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
        }
    };
    //最高温的已超时连线
    private final ChartPaint.PaintStyle highDashedStroke = new ChartPaint.PaintStyle() {
        // Same as highMarkerStroke plus a 6dp on/6dp off dash. It draws the part of the high line
        // left of the boundary column's centre.
        private final float shadowRadius = ScreenUtils.dpToPx(4);
        private final float shadowDx = ScreenUtils.dpToPx(2);
        private final float shadowDy = ScreenUtils.dpToPx(1);
        private final DashPathEffect dashEffect = new DashPathEffect(new float[]{ScreenUtils.dpToPx(6), ScreenUtils.dpToPx(6)}, 0);

        @Override
        public void apply(final Paint paint) {
            paint.setColor(0xffff5b5b);
            paint.setStrokeWidth(dotRadius * 0.5f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
            paint.setPathEffect(dashEffect);
        }
    };
    //最低温的已超时连线
    private final ChartPaint.PaintStyle lowDashedStroke = new ChartPaint.PaintStyle() {
        // Dashed counterpart of lowMarkerStroke for the overdue part of the low polyline.
        private final float shadowRadius = ScreenUtils.dpToPx(4);
        private final float shadowDx = ScreenUtils.dpToPx(2);
        private final float shadowDy = ScreenUtils.dpToPx(1.5f);
        private final DashPathEffect dashEffect = new DashPathEffect(new float[]{ScreenUtils.dpToPx(6), ScreenUtils.dpToPx(6)}, 0);

        @Override
        public void apply(final Paint paint) {
            paint.setColor(0xff7895ff);
            paint.setStrokeWidth(dotRadius * 0.5f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, paint.getColor());
            paint.setPathEffect(dashEffect);
        }
    };
    /**
     * Dot styles. Ordinary items use the two point styles. Highlighted items get
     * highlightFillStyle, a shared instance from HighlightFillStyle, under both dots and then one
     * ring style for each dot.
     */
    private final ChartPaint.PaintStyle highTempPointStyle = new HighTempPointStyle(this);
    private final ChartPaint.PaintStyle lowTempPointStyle = new LowTempPointStyle(this);
    private final ChartPaint.PaintStyle highlightFillStyle = HighlightFillStyle.highlightFillStyle;
    private final ChartPaint.PaintStyle highlightHighTempRingStyle = new HighlightHighTempRingStyle(this);
    private final ChartPaint.PaintStyle highlightLowTempRingStyle = new HighlightLowTempRingStyle(this);
    private final ChartPaint.PaintStyle backgroundStyle = new BackgroundStyle(this);

    /**
     * All three constructors only forward to WorldBufferView. Field initializers run after
     * super(...) returns, so anything the base constructor triggers on this class sees the fields
     * above unset.
     */
    public TemperatureChartView(final Context context) {
        super(context);
    }

    public TemperatureChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TemperatureChartView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 判断x,y 属于哪个节点
    private WeatherDayItem findItemAt(float x, float y) {
        // Linear scan in list order, and the first item whose bounds contain the point wins.
        // RectF.contains includes left/top and excludes right/bottom, so a point exactly on a
        // shared edge belongs to the right-hand column. It returns null when no column contains
        // the point or items is empty.
        for (WeatherDayItem item : items) {
            if (item.bounds.contains(x, y)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Each helper sets only the attributes it names. Everything else on the Paint, such as style,
     * path effect or shadow, stays as the previous user left it.
     */
    private void setPrimaryLargeText(final Paint paint) {
        paint.setColor(textColorPrimary);
        paint.setTextSize(textSizeLarge);
    }

    private void setSecondaryLargeText(final Paint paint) {
        paint.setColor(textColorSecondary);
        paint.setTextSize(textSizeLarge);
    }

    /**
     * Sets colour and width but not the style, so the caller's current style stands. The thick
     * variants below also force STROKE.
     */
    private void setRedStroke(final Paint paint) {
        paint.setColor(0xffff5b5b);
        paint.setStrokeWidth(dotRadius * 0.5f);
    }

    /**
     * Uses the same blue as the low-temperature strokes, despite the helper's name.
     */
    private void setGrayStroke(final Paint paint) {
        paint.setColor(0xff7895ff);
        paint.setStrokeWidth(dotRadius * 0.5f);
    }

    /**
     * Static because it touches only constants. applyWhiteFill forwards to it without a view.
     */
    private static void setWhiteFill(final Paint paint) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    private void setRedThickStroke(final Paint paint) {
        paint.setColor(0xffff5b5b);
        paint.setStrokeWidth(dotRadius * 0.8f);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void setGrayThickStroke(final Paint paint) {
        paint.setColor(0xff7895ff);
        paint.setStrokeWidth(dotRadius * 0.8f);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void setGridColor(final Paint paint) {
        paint.setColor(gridColor);
    }

    /**
     * Uses textSizeSmall, from text_size_12.
     */
    private void setPrimaryMediumText(final Paint paint) {
        paint.setColor(textColorPrimary);
        paint.setTextSize(textSizeSmall);
    }

    private void setSecondaryMediumText(final Paint paint) {
        paint.setColor(textColorSecondary);
        paint.setTextSize(textSizeSmall);
    }

    /**
     * Uses textSizeMedium, which is 0.8 × text_size_14.
     */
    private void setPrimarySmallText(final Paint paint) {
        paint.setColor(textColorPrimary);
        paint.setTextSize(textSizeMedium);
    }

    private void setSecondarySmallText(final Paint paint) {
        paint.setColor(textColorSecondary);
        paint.setTextSize(textSizeMedium);
    }

    private void setGrayMediumText(final Paint paint) {
        paint.setColor(grayColor);
        paint.setTextSize(textSizeSmall);
    }

    private void setDimMediumText(final Paint paint) {
        paint.setColor(dimColor);
        paint.setTextSize(textSizeSmall);
    }

    private void setWhiteText(final Paint paint) {
        paint.setColor(textColorWhite);
        paint.setTextSize(textSizeSmall);
    }

    private void setWhiteDimText(final Paint paint) {
        paint.setColor(textColorWhiteDim);
        paint.setTextSize(textSizeSmall);
    }

    //当触摸时设置背景
    @Override
    public void onDrawFrame(final Canvas canvas) {
        super.onDrawFrame(canvas);
        // Drawn after super.onDrawFrame, and only while an item is pressed.
        if (pressedItem != null) {
            // The style is applied again every frame because onDrawWorld leaves chartPaint in
            // whatever style it used last.
            chartPaint.apply(backgroundStyle);
            canvas.drawRoundRect(pressedItem.bounds, cornerRadius, cornerRadius, chartPaint);
        }
    }

    /**
     * Draws in layers: grid separators, then per-item texts, icons and bars, then the two
     * polylines, then the dots so they sit over the line joints. Any exception is caught and
     * printed, so the layers after the failing call are missing from that frame and nothing is
     * thrown to the caller.
     */
    @Override
    public void onDrawWorld(final Canvas canvas) {
        super.onDrawWorld(canvas);
        List<WeatherDayItem> list = items;
        if (ChartUtils.isEmpty(list)) {
            return;
        }
        try {
            ChartDrawUtil drawUtil = ChartDrawUtil.INSTANCE;
            chartPaint.apply(gridPaint);
            //画竖线
            for (int i = 1; i < list.size(); i++) {
                WeatherDayItem item = list.get(i);
                float x = item.bounds.left;
                canvas.drawLine(x, item.topY, x, item.bottomY, chartPaint);
            }
            //已超时的日期
            WeatherDayItem item;
            // Items before firstUpcomingIndex use the past* styles and a faded footer bar. The rest
            // use the upcoming* styles and keep the bar colour unchanged.
            for (int i = 0; i < firstUpcomingIndex; i++) {
                item = list.get(i);
                //星期
                chartPaint.apply(pastNormalStyle);
                drawUtil.drawText(canvas, item.weekText(), item.centerX, item.topY, chartPaint);
                //日期
                chartPaint.apply(pastDateStyle);
                drawUtil.drawText(canvas, item.dateText(), item.centerX, item.dateY, chartPaint);
                //白天天气
                chartPaint.apply(item.dayWeather().length() >= 3 ? pastLongTextStyle : pastNormalStyle);
                // Weather text of three or more characters switches to the long-text style instead
                // of the normal one.
                drawUtil.drawText(canvas, item.dayWeather(), item.centerX, item.dayWeatherY, chartPaint);
                //夜晚天气
                chartPaint.apply(item.nightWeather().length() >= 3 ? pastLongTextStyle : pastNormalStyle);
                drawUtil.drawText(canvas, item.nightWeather(), item.centerX, item.nightWeatherY, chartPaint);
                //白天图标
                chartPaint.apply(pastDateStyle);
                // Looks the icon up by resource id in iconScaler. The filter scales each bitmap
                // that the cache produces to 80%.
                Bitmap bitmap = iconScaler.getBitmap(item.dayIconRes());
                drawUtil.drawBitmap(canvas, bitmap, item.centerX, item.dayIconY, chartPaint);
                //夜晚图标
                bitmap = iconScaler.getBitmap(item.nightIconRes());
                drawUtil.drawBitmap(canvas, bitmap, item.centerX, item.nightIconY, chartPaint);
                //最高温度文本
                chartPaint.apply(pastNormalStyle);
                // Pattern "0" prints no decimals, and MessageFormat's number format rounds
                // half-even, e.g. 23.6 → "24°" and 22.5 → "22°". The high text sits highTempGap
                // above its dot, and the low text sits lowTempGap below.
                drawUtil.drawText(canvas, MessageFormat.format("{0,number,0}°", item.highTemp()),
                        item.centerX, item.highTempY - item.highTempGap, chartPaint);
                //最低温度文本
                drawUtil.drawText(canvas, MessageFormat.format("{0,number,0}°", item.lowTemp()),
                        item.centerX, item.lowTempY + item.lowTempGap, chartPaint);
                //该天白天风力
                chartPaint.apply(pastSecondaryStyle);
                drawUtil.drawText(canvas, item.dayWind(), item.centerX, item.dayWindY, chartPaint);
                //该天夜晚风力
                drawUtil.drawText(canvas, item.nightWind(), item.centerX, item.bottomY, chartPaint);
                //底部色条
                chartPaint.setColor(overdueColor(item.getColor(), true));
                canvas.drawRoundRect(item.barRect, item.barRadius, item.barRadius, chartPaint);
                //底部色条文本
                chartPaint.apply(pastFooterStyle);
                drawUtil.drawText(canvas, item.footer(), item.centerX, item.footerY, chartPaint);
            }
            //未超时的日期
            for (int i = firstUpcomingIndex; i < list.size(); i++) {
                item = list.get(i);
                //星期
                chartPaint.apply(upcomingNormalStyle);
                drawUtil.drawText(canvas, item.weekText(), item.centerX, item.topY, chartPaint);
                //日期
                chartPaint.apply(upcomingDateStyle);
                drawUtil.drawText(canvas, item.dateText(), item.centerX, item.dateY, chartPaint);
                //白天天气
                chartPaint.apply(item.dayWeather().length() >= 3 ? upcomingLongTextStyle : upcomingNormalStyle);
                drawUtil.drawText(canvas, item.dayWeather(), item.centerX, item.dayWeatherY, chartPaint);
                //夜晚天气
                chartPaint.apply(item.nightWeather().length() >= 3 ? upcomingLongTextStyle : upcomingNormalStyle);
                drawUtil.drawText(canvas, item.nightWeather(), item.centerX, item.nightWeatherY, chartPaint);
                //白天图标
                chartPaint.apply(upcomingDateStyle);
                Bitmap bitmap = iconScaler.getBitmap(item.dayIconRes());
                drawUtil.drawBitmap(canvas, bitmap, item.centerX, item.dayIconY, chartPaint);
                //夜晚图标
                bitmap = iconScaler.getBitmap(item.nightIconRes());
                drawUtil.drawBitmap(canvas, bitmap, item.centerX, item.nightIconY, chartPaint);
                //最高温度文本
                chartPaint.apply(upcomingNormalStyle);
                drawUtil.drawText(canvas, MessageFormat.format("{0,number,0}°", item.highTemp()),
                        item.centerX, item.highTempY - item.highTempGap, chartPaint);
                //最低温度文本
                drawUtil.drawText(canvas, MessageFormat.format("{0,number,0}°", item.lowTemp()),
                        item.centerX, item.lowTempY + item.lowTempGap, chartPaint);
                //该天白天风力
                chartPaint.apply(upcomingSecondaryStyle);
                drawUtil.drawText(canvas, item.dayWind(), item.centerX, item.dayWindY, chartPaint);
                //该天夜晚风力
                drawUtil.drawText(canvas, item.nightWind(), item.centerX, item.bottomY, chartPaint);
                //底部色条
                chartPaint.setColor(overdueColor(item.getColor(), false));
                canvas.drawRoundRect(item.barRect, item.barRadius, item.barRadius, chartPaint);
                //底部色条文本
                chartPaint.apply(upcomingFooterStyle);
                drawUtil.drawText(canvas, item.footer(), item.centerX, item.footerY, chartPaint);
            }
            // 绘制最高温度与最低温度折线
            if (list.size() > 2) {
                // Lines need more than two items; with one or two only the dots are drawn. The
                // boundary is bounds.centerX of the first item that is not overdue. Each path is
                // drawn twice, dashed under a clip that ends at that x and solid under a clip that
                // starts there, so the two halves meet in the middle of that column.
                // With every item overdue, the boundary is the last item.
                item = list.get(Math.min(firstUpcomingIndex, list.size() - 1));
                RectF bounds = item.bounds;
                // Without bounds on the boundary item neither polyline is drawn, though the dots
                // below still are.
                if (bounds != null) {
                    //1.绘制已超时部分折线
                    canvas.save();
                    // Keeps only x from 0 to the boundary centre, between the boundary item's top
                    // and bottom. Example: with index 2 and 60dp columns, centerX is 150dp, so the
                    // parts below 150dp are dashed and those from 150dp on are solid.
                    canvas.clipRect(0, bounds.top, bounds.centerX(), bounds.bottom);
                    //最高温度虚线
                    chartPaint.apply(highDashedStroke);
                    canvas.drawPath(highPath, chartPaint);
                    //最低温度虚线
                    chartPaint.apply(lowDashedStroke);
                    canvas.drawPath(lowPath, chartPaint);
                    canvas.restore();
                    //2.绘制未超时部分折线
                    canvas.save();
                    // Float.MAX_VALUE as the right edge keeps everything right of the boundary
                    // centre, however wide the world is.
                    canvas.clipRect(bounds.centerX(), bounds.top, Float.MAX_VALUE, bounds.bottom);
                    chartPaint.apply(highMarkerStroke);
                    canvas.drawPath(highPath, chartPaint);
                    chartPaint.apply(lowMarkerStroke);
                    canvas.drawPath(lowPath, chartPaint);
                    canvas.restore();
                }
            }
            // 绘制最高温度与最低温度的点
            for (int i = 0; i < list.size(); i++) {
                item = list.get(i);
                if (!item.isHighlighted()) {
                    //最高温度点
                    chartPaint.apply(highTempPointStyle);
                    canvas.drawCircle(item.centerX, item.highTempY, dotRadius, chartPaint);
                    //最低温度点
                    chartPaint.apply(lowTempPointStyle);
                    canvas.drawCircle(item.centerX, item.lowTempY, dotRadius, chartPaint);
                } else {
                    //两个点的底层
                    chartPaint.apply(highlightFillStyle);
                    canvas.drawCircle(item.centerX, item.highTempY, dotRadius, chartPaint);
                    canvas.drawCircle(item.centerX, item.lowTempY, dotRadius, chartPaint);
                    //最高温度点
                    chartPaint.apply(highlightHighTempRingStyle);
                    canvas.drawCircle(item.centerX, item.highTempY, dotRadius, chartPaint);
                    //最低温度点
                    chartPaint.apply(highlightLowTempRingStyle);
                    canvas.drawCircle(item.centerX, item.lowTempY, dotRadius, chartPaint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 未被调用, 与下方两个方法互相递归
    public String nameTwice() {
        simpleNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameTwice() {
        simpleNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Recomputes layout from the current items: world size, the shared temperature range, item
     * layout, both polylines and firstUpcomingIndex, in that order. Paths and the index are
     * derived from the laid-out items, so this order matters.
     */
    @Override
    public void onMeasureWorld(final WorldParameter wp, final int viewWidth, final int viewHeight) {
        super.onMeasureWorld(wp, viewWidth, viewHeight);
        DebugLogger.log(MessageFormat.format("计算View大小:{0,number,0}x{1,number,0} -  size:{2}", viewWidth, viewHeight, items.size()));
        
        List<WeatherDayItem> list = items;
        // With no items nothing below runs: there is no resize and no item layout, and highPath,
        // lowPath and firstUpcomingIndex keep their previous values. Otherwise the content width
        // becomes columnWidth × count, e.g. 7 items × 60dp = 420dp, and the height stays viewHeight.
        if (list.isEmpty()) {
            return;
        }
        //数量
        int count = list.size();
        //设置图表大小
        wp.setWorldSize(columnWidth * count, viewHeight);

        // Extreme starting values let the first item replace all four. -Float.MAX_VALUE is used
        // for the maxima because Float.MIN_VALUE is the smallest positive float, not the most
        // negative.
        float maxHigh = -Float.MAX_VALUE;
        float minHigh = Float.MAX_VALUE;
        float maxLow = -Float.MAX_VALUE;
        float minLow = Float.MAX_VALUE;
        //获取集合中的温度中最大值与最小值
        for (int i = 0; i < count; i++) {
            WeatherDayItem item = list.get(i);
            maxHigh = Math.max(maxHigh, item.highTemp());
            minHigh = Math.min(minHigh, item.highTemp());
            maxLow = Math.max(maxLow, item.lowTemp());
            minLow = Math.min(minLow, item.lowTemp());
        }
        // Merges both ranges so the two lines share one vertical scale. Example: highs 20–28 and
        // lows 12–18 give 12–28 for every item, so equal temperatures sit at equal y in both
        // lines.
        maxHigh = Math.max(maxHigh, maxLow);
        minHigh = Math.min(minHigh, minLow);
        //给集合中的元素定位
        for (int i = 0; i < count; i++) {
            // Column rectangle in world pixels, e.g. i = 3 with 60dp columns spans 180dp to 240dp,
            // full view height.
            int offset = i * columnWidth;
            // Each item receives its own RectF, so no rectangle is shared between items.
            list.get(i).layout(minHigh, maxHigh, new RectF(offset, 0, offset + columnWidth, viewHeight));
        }
        //绘制最低最高轴心线路径
        highPath.reset();
        lowPath.reset();
        List<PointF> lowPoints = new ArrayList<>();
        List<PointF> highPoints = new ArrayList<>();
        //获取最高最低对应轴心坐标点
        for (int i = 0; i < count; i++) {
            WeatherDayItem item = list.get(i);
            lowPoints.add(new PointF(item.centerX, item.lowTempY));
            highPoints.add(new PointF(item.centerX, item.highTempY));
        }
        //绘制路径
        ChartDrawUtil drawUtil = ChartDrawUtil.INSTANCE;
        drawUtil.buildPath(lowPath, lowPoints);
        drawUtil.buildPath(highPath, highPoints);
        //寻找第一个未超时的位置
        // With no such item the index stays at count, so every item is overdue.
        firstUpcomingIndex = count;
        // Stops at the first item that is not overdue, e.g. overdue flags true, true, false, false
        // give index 2. Items after it are not checked, so a later overdue item still draws as
        // upcoming.
        for (int i = 0; i < count; i++) {
            WeatherDayItem item = list.get(i);
            if (!item.isOverdue()) {
                firstUpcomingIndex = i;
                break;
            }
        }
    }

    /**
     * Down selects the column under the point, or null outside every column, and release always
     * clears it. The invalidate posted for the next animation frame makes onDrawFrame add or drop
     * the highlight.
     */
    @Override
    public void onPress(final boolean down, final float x, final float y) {
        super.onPress(down, x, y);
        pressedItem = down ? findItemAt(x, y) : null;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * The listener is told once per onScrolled callback and receives none of the offsets. With no
     * listener set, only the base class handles the scroll.
     */
    @Override
    public void onScrolled(final int toX, final int toY, final int fromX, final int fromY, final int dx, final int dy) {
        super.onScrolled(toX, toY, fromX, fromY, dx, dy);
        if (userScrollListener != null) {
            userScrollListener.onUserScroll();
        }
    }

    /**
     * The hit test runs only when a click listener is set. A tap outside every column produces no
     * callback.
     */
    @Override
    public void onTap(final float x, final float y) {
        super.onTap(x, y);
        if (clickWeatherListener != null) {
            WeatherDayItem item = findItemAt(x, y);
            if (item != null) {
                clickWeatherListener.onClickWeather(item);
            }
        }
    }

    /**
     * Copies the references into the view's own list, so later changes to the caller's list do not
     * reach the chart. A null argument throws after items has already been cleared. From another
     * thread the list is handed to the main thread and applied there.
     */
    public void setData(final List<WeatherDayItem> newData) {
        // Off the main thread the caller's list reference is posted as is, and the copy happens
        // only when the task runs. Changes the caller makes before then are included.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new ListDrawTask(newData, this));
            return;
        }
        // Cleared and refilled in place, so the items list object itself never changes.
        // refreshWorld then redraws with the new days.
        items.clear();
        items.addAll(newData);
        refreshWorld();
    }

    /**
     * Measures and draws the days again. From another thread the refresh is handed to the main
     * thread.
     */
    @Override
    public void refreshWorld() {
        // Same thread check as setData. The posted ExecuteTask comes back through handleRun, which
        // calls this method again on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new ExecuteTask(this));
            return;
        }
        super.refreshWorld();
    }

    /**
     * Passing null removes the listener, and onTap then skips the hit test.
     */
    public void setOnClickWeatherListener(final OnClickWeatherListener listener) {
        clickWeatherListener = listener;
    }

    /**
     * Passing null stops scroll notifications.
     */
    public void setOnUserScrollListener(final OnUserScrollListener listener) {
        userScrollListener = listener;
    }

    /**
     * With overdue true, the alpha byte is replaced by 0x66 and the RGB is kept, e.g. 0xFF4CAF50
     * becomes 0x664CAF50. With false, the colour is returned as is.
     */
    private int overdueColor(final int color, final boolean overdue) {
        return overdue ? 0x66000000 | (color & 0x00ffffff) : color;
    }

    public void emptyLoopShort() {
        for (int i = 0; i < 17; i++) {}
    }

    public void emptyLoopLong() {
        for (int i = 0; i < 80; i++) {}
    }

    /**
     * Static bridges from here on forward to the private style helpers on the given view, so code
     * outside the class can apply the same colours and sizes to its own Paint.
     */
    public static void applySecondaryMediumText(TemperatureChartView object, Paint paint) {
        object.setSecondaryMediumText(paint);
    }

    public static void applyPrimarySmallText(TemperatureChartView object, Paint paint) {
        object.setPrimarySmallText(paint);
    }

    public static void applySecondarySmallText(TemperatureChartView object, Paint paint) {
        object.setSecondarySmallText(paint);
    }

    public static void applyWhiteDimText(TemperatureChartView object, Paint paint) {
        object.setWhiteDimText(paint);
    }

    public static void applyGrayMediumText(TemperatureChartView object, Paint paint) {
        object.setGrayMediumText(paint);
    }

    public static void applyPrimaryLargeText(TemperatureChartView object, Paint paint) {
        object.setPrimaryLargeText(paint);
    }

    public static void applyWhiteFill(Paint paint) {
        setWhiteFill(paint);
    }

    public static void applyGrayStroke(TemperatureChartView object, Paint paint) {
        object.setGrayStroke(paint);
    }

    public static void applyDimMediumText(TemperatureChartView object, Paint paint) {
        object.setDimMediumText(paint);
    }

    public static void applyGridColor(TemperatureChartView object, Paint paint) {
        object.setGridColor(paint);
    }

    public static void applySecondaryLargeText(TemperatureChartView object, Paint paint) {
        object.setSecondaryLargeText(paint);
    }

    public static void applyRedThickStroke(TemperatureChartView object, Paint paint) {
        object.setRedThickStroke(paint);
    }

    public static void applyRedStroke(TemperatureChartView object, Paint paint) {
        object.setRedStroke(paint);
    }

    public static void applyPrimaryMediumText(TemperatureChartView object, Paint paint) {
        object.setPrimaryMediumText(paint);
    }

    public static void applyWhiteText(TemperatureChartView object, Paint paint) {
        object.setWhiteText(paint);
    }

    public static void applyGrayThickStroke(TemperatureChartView object, Paint paint) {
        object.setGrayThickStroke(paint);
    }

    /**
     * The outline of today's temperature dots (OutlinePaintStyle): the ring is stroked, so the
     * white fill under it shows.
     */
    public static void applyStyle(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
    }

    /** The refresh that ExecuteTask hands to the main thread. */
    public static void handleRun(TemperatureChartView object) {
        // refreshWorld checks the thread again, so a call from off the main thread posts once more
        // instead of refreshing directly.
        object.refreshWorld();
    }

    /** The day list that ListDrawTask hands to the main thread. */
    @SuppressWarnings("unchecked")
    public static void applyItems(List items, TemperatureChartView object) {
        // The raw List is passed straight to setData, which copies it on the main thread or posts
        // it again when called elsewhere.
        object.setData(items);
    }

    /**
     * Notified on every scroll callback, with no arguments.
     */
    public interface OnUserScrollListener {
        void onUserScroll();
    }

    /**
     * Receives the WeatherDayItem whose column contains the tap point.
     */
    public interface OnClickWeatherListener {
        void onClickWeather(WeatherDayItem item);
    }

}
