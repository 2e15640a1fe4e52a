/*
 * Draws an air-quality gauge: a translucent outer track, a thinner inner ring, a white arc that
 * sweeps clockwise from 12 o'clock, and three centred text lines. setAqi stores the value and
 * caption, rebuilds a 2500 ms eased ValueAnimator from 0 to the value, and posts an AqiRingTask
 * 500 ms later. The static bridges handleRun and handleAnimationUpdate let that task and the
 * AnimationRelay listener start the animator and feed each animated value into sweepAngle, which
 * then redraws. onSizeChanged must run before the ring geometry is meaningful, because trackRect
 * and progressRect stay empty until then.
 */
package apm.weather.rainfall.chart;

import androidx.annotation.Nullable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;

/**
 * 自定义AQIView，增加动画效果
 */

@SuppressWarnings("all")
public class AqiRingView extends View {
    /**
     * Pixel stroke widths for 9 dp and 12 dp. The thick one draws the outer track, and the thin
     * one draws both the inner ring and the progress arc.
     */
    private final int thinStroke, thickStroke;
    private Paint ringPaint, labelPaint, valuePaint;

    /**
     * Progress arc length in degrees. Only onAnimationUpdate sets it, so it stays 0 until the
     * animator first runs.
     */
    private float sweepAngle;
    private int aqiValue;
    private String aqiText;
    /**
     * Pixel distance from the ring centre to the caption lines above and below the number.
     * initPaints computes it once.
     */
    private int textOffset;
    private RectF bounds, trackRect, progressRect;
    /**
     * Preferred ring size used when measuring under AT_MOST. It starts at 200 dp, and
     * onSizeChanged replaces it with the size that actually fits.
     */
    private int diameter = ScreenUtils.dpToPx(200f);
    private ValueAnimator animator;
    private int animatedValue;
    private float sweepScale;

    public AqiRingView(Context context) {
        this(context, null);
    }

    public AqiRingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AqiRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thinStroke = ScreenUtils.dpToPx(9f);
        thickStroke = ScreenUtils.dpToPx(12f);
        aqiText = "";
        initPaints();
    }
    
    public String nameTwiceA() {
        nameTwiceB();

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    
    public String nameTwiceB() {

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    

    /**
     * 设置AQI数值
     */
    public void setAqi(int aqi, String text) {
        aqiValue = aqi;
        aqiText = text;
        setupAnimator();
        // The arc starts moving 500 ms after this call and keeps its previous sweep until then.
        // AqiRingTask receives this view, and handleRun below is the static entry that starts the
        // current animator.
        postDelayed(new AqiRingTask(this), 500);
    }

    private void setupAnimator() {
        // At 0.72 degrees per AQI unit, a value of 500 gives a full 360-degree ring. A value of
        // 250 gives 180 degrees, and anything above 500 asks for more than one turn.
        sweepScale = 0.72f;
        // Cancelling the old animator keeps it from pushing stale values into sweepAngle while the
        // new one runs.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, aqiValue);
        animator.addUpdateListener(new AnimationRelay(this));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2500);
    }

    private void startAnimator() {
        animator.start();
    }

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The eased value runs from 0 to aqiValue. For AQI 150 at the midpoint, it is about 75,
        // which gives a 54-degree sweep.
        animatedValue = (int) valueAnimator.getAnimatedValue();
        sweepAngle = animatedValue * sweepScale;
        invalidate();
    }

    private void drawRing(Canvas canvas) {
        // ringPaint is shared by all three arcs, so cap, colour and width are set before each one.
        // Otherwise the ROUND cap and white colour left from the previous frame would leak into
        // the track.
        ringPaint.setStrokeCap(Paint.Cap.BUTT);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0x33FFFFFF);
        ringPaint.setStrokeWidth(thickStroke);
        canvas.drawArc(trackRect, 0, 360, false, ringPaint);
        ringPaint.setColor(0x66FFFFFF);
        ringPaint.setStrokeWidth(thinStroke);
        canvas.drawArc(progressRect, 0, 360, false, ringPaint);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.WHITE);
        // A start angle of -90 degrees is 12 o'clock. The thin width set for the inner ring is
        // still in effect for this arc.
        canvas.drawArc(progressRect, -90, sweepAngle, false, ringPaint);
    }

    private void drawLabels(Canvas canvas) {
        // The number shows the final aqiValue from the first frame; only the arc animates toward
        // it.
        ChartDrawUtil.INSTANCE.drawText(canvas, String.valueOf(aqiValue), progressRect.centerX(), progressRect.centerY(), valuePaint);
        ChartDrawUtil.INSTANCE.drawText(canvas, aqiText, progressRect.centerX(), progressRect.centerY() + textOffset, labelPaint);
        ChartDrawUtil.INSTANCE.drawText(canvas, "空气质量", progressRect.centerX(), progressRect.centerY() - textOffset, labelPaint);
    }


    private void initPaints() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(ScreenUtils.spToPx(55f));

        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(ScreenUtils.spToPx(14f));

        ringPaint.setStyle(Paint.Style.STROKE);
        bounds = new RectF();
        trackRect = new RectF();
        progressRect = new RectF();

        Rect vb = new Rect();
        Rect lb = new Rect();
        valuePaint.getTextBounds("0", 0, 1, vb);
        valuePaint.getTextBounds("空", 0, 1, lb);
        // Both glyphs are measured with valuePaint. Heights of 40 and 48 px average to 44, and the
        // int compound multiply by 0.85 truncates 37.4 down to 37.
        textOffset = (int) ((vb.height() + lb.height()) / 2f);
        textOffset *= 0.85f;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = getSuggestedMinimumWidth();
        int desiredHeight = getSuggestedMinimumHeight();

        int width = measureWidth(desiredWidth, widthMeasureSpec);
        int height = measureHeight(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureHeight(int defaultHeight, int measureSpec) {
        int result = defaultHeight;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                // With wrap_content in a 300 px parent, 12 px padding per side and a 600 px
                // diameter, AT_MOST yields min(624, 300) = 300.
                result = Math.max(defaultHeight, specSize);
                break;
            case MeasureSpec.AT_MOST:
                int desiredSize = diameter + getPaddingTop() + getPaddingBottom();
                result = Math.min(desiredSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    private int measureWidth(int defaultWidth, int measureSpec) {
        int result = defaultWidth;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultWidth, specSize);
                break;
            case MeasureSpec.AT_MOST:
                int desiredWidth = diameter + getPaddingLeft() + getPaddingRight();
                result = Math.min(desiredWidth, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the smaller side inside the padding so that the circle stays round in a non-square
        // view; the bounds start at the top-left padding.
        diameter = Math.min(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        bounds.left = getPaddingLeft();
        bounds.right = bounds.left + diameter;
        bounds.top = getPaddingTop();
        bounds.bottom = bounds.top + diameter;
        // 轨迹
        int half = (thickStroke + thinStroke) >> 1;
        // The track is inset by half the thick stroke, so its outer edge meets the bounds. The
        // progress ring is inset a further (thick + thin) / 2, which puts its outer edge one full
        // thick width in, against the track's inner edge. With 36 and 27 px strokes, the insets
        // are 18 and then 31.
        trackRect.left = bounds.left + (thickStroke >> 1);
        trackRect.top = bounds.top + (thickStroke >> 1);
        trackRect.right = bounds.right - (thickStroke >> 1);
        trackRect.bottom = bounds.bottom - (thickStroke >> 1);
        // 实际
        progressRect.left = trackRect.left + half;
        progressRect.top = trackRect.top + half;
        progressRect.right = trackRect.right - half;
        progressRect.bottom = trackRect.bottom - half;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is drawn first so the text lands on top of it.
        drawRing(canvas);
        drawLabels(canvas);
    }

    /**
     * Static bridges that AnimationRelay and AqiRingTask call with their view.
     */
    public static void handleAnimationUpdate(AqiRingView view, ValueAnimator valueAnimator) {
        view.onAnimationUpdate(valueAnimator);
    }

    public static void handleRun(AqiRingView view) {
        view.startAnimator();
    }

    public void idleA() {
        for (int i = 0; i < 98; i++) {
        }
    }

    public void idleB() {
        for (int i = 0; i < 26; i++) {
        }
    }
}
