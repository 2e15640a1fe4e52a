/*
 * A vertical LinearLayout that shows a filled, moving wave whose top edge rises with progress. The
 * constructor reads colours and wave settings from theme attributes, builds a back and a front
 * Wave with different speeds, and stacks them in a FrameLayout. Progress becomes that container's
 * top margin, recomputed when the window gains focus, since the height is still 0 during
 * construction. Each Wave runs its own roughly 16 ms frame loop while its window is not GONE,
 * advancing a sine phase and rebuilding its path. SavedState carries progress across
 * instance-state save and restore.
 */
package apm.weather.rainfall.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import apm.weather.resources.R;

/**
 * 水波纹进度View
 */

@SuppressWarnings("all")
public class WaveView extends LinearLayout {
    /**
     * Selector values passed to Wave.setup and its lookup methods. Values other than 1, 2 or 3
     * fall to the default branches, which return 0.
     */
    public static final int WAVE_SMALL = 1, WAVE_MEDIUM = 2, WAVE_LARGE = 3;
    // wave params
    private final int waveLength;
    private final int waveHeight;
    private final int waveHz;
    // progress
    private int progressValue;
    // above wave color
    private final int aboveWaveColor;
    // blow wave
    private final int blowWaveColor;
    // wave container
    private final FrameLayout waveContainer;
    /**
     * -1 is the ARGB int 0xFFFFFFFF, opaque white, used when a colour attribute is absent.
     */
    private final int defaultColor = -1;
    /**
     * Progress used when the progress attribute is absent. 80 leaves the top fifth of the view
     * empty.
     */
    private final int defaultProgress = 80;
    private int topOffset;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        // waveViewStyle is the default style attribute, so theme values apply where the layout
        // sets none. a.recycle must come after every read.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WaveView, R.attr.waveViewStyle, 0);
        aboveWaveColor = a.getColor(R.styleable.WaveView_above_wave_color, defaultColor);
        blowWaveColor = a.getColor(R.styleable.WaveView_blow_wave_color, defaultColor);
        progressValue = a.getInt(R.styleable.WaveView_progress, defaultProgress);
        waveHeight = a.getInt(R.styleable.WaveView_wave_height, WAVE_MEDIUM);
        waveLength = a.getInt(R.styleable.WaveView_wave_length, WAVE_SMALL);
        waveHz = a.getInt(R.styleable.WaveView_wave_hz, WAVE_MEDIUM);
        a.recycle();
        Wave backWave;
        Wave frontWave;
        {//blow wave
            backWave = new Wave(context, null);
        }
        // The third argument here selects speed only. WAVE_LARGE gives the back wave 0.01 radians
        // per frame, and the front wave's WAVE_MEDIUM gives 0.02, so the front one moves twice as
        // fast.
        backWave.setup(waveLength, waveHeight, WAVE_LARGE);
        {//float above wave
            backWave.setAboveWaveColor(aboveWaveColor);
            backWave.setBlowWaveColor(blowWaveColor);
            // initPaint must follow setBlowWaveColor, because it copies fillColor into the paint
            // at that moment. A colour set later would not reach the paint.
            backWave.initPaint();
            frontWave = new Wave(context, null);
        }
        frontWave.setup(waveLength, waveHeight, WAVE_MEDIUM);
        // above wave
        frontWave.setAboveWaveColor(aboveWaveColor);
        frontWave.setBlowWaveColor(blowWaveColor);
        frontWave.initPaint();
        {//wave container
            waveContainer = new FrameLayout(context);
            // When the container is added to this LinearLayout, these params are converted to
            // LinearLayout params. updateMargin's cast depends on the addView calls below running
            // before setProgress.
            waveContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Children of a FrameLayout draw in the order they are added, so backWave sits beneath
            // frontWave.
            waveContainer.addView(backWave);
            waveContainer.addView(frontWave);
            this.addView(waveContainer);
        }
        // protect invalid value
        setProgress(progressValue);
    }

    private void updateMargin() {
        float margin = this.getHeight();
        // With a 400 px height and progress 80, the offset is (1 - 0.8) × 400 = 80 px. During
        // construction the height is 0, so the offset is 0.
        topOffset = (int) ((1 - progressValue / 100f) * margin);
        // 获取波峰容器的布局参数
        ViewGroup.LayoutParams lp = waveContainer.getLayoutParams();
        if (lp != null) {
            ((LayoutParams) lp).topMargin = topOffset;
        }
        // Setting the params again is what requests a new layout; changing topMargin alone would
        // not move the container.
        waveContainer.setLayoutParams(lp);
    }

    public String nameTwiceA() {
        nameTwiceC();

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
    
    public String nameTwiceC() {
        nameTwiceB();

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    
    public String nameTwiceD() {
        nameTwiceC();

        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be the SavedState built by onSaveInstanceState. setProgress then
        // reapplies the margin for the restored value.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setProgress(ss.progress);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.progress = this.progressValue;
        return ss;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // By the time focus is gained the view has been laid out, so getHeight in updateMargin is
        // real.
        if (hasWindowFocus) {
            updateMargin();
        }
    }

    public void setProgress(int progress) {
        // progress is capped at 100
        this.progressValue = progress > 100 ? 100 : progress;
        updateMargin();
    }

    public void idleA() {
        for (int i = 0; i < 48; i++) {
        }
    }

    public void idleB() {
        for (int i = 0; i < 30; i++) {
        }
    }

    /**
     * Paints a full-width rectangle twice: first the white copy of the blow paint, then the above
     * paint on top. Weight 1 lets it take the remaining height in a vertical LinearLayout.
     */
    public static class Solid extends View {
        private Paint abovePaint;
        private Paint blowPaint;

        public Solid(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public Solid(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            this.setLayoutParams(lp);
        }

        public void setAbovePaint(Paint abovePaint) {
            this.abovePaint = abovePaint;
        }

        public void setBlowPaint(Paint blowPaint) {
            // The copy is made so that forcing it white does not change the caller's Paint. Both
            // setters must run before the first draw, because onDraw hands these paints straight
            // to drawRect.
            this.blowPaint = new Paint(blowPaint);
            this.blowPaint.setColor(Color.WHITE);
        }


        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRect(getLeft(), 0, getRight(), getBottom(), blowPaint);
            canvas.drawRect(getLeft(), 0, getRight(), getBottom(), abovePaint);
        }
    }

    /**
     * One animated wave: a path whose top edge follows a sine curve and which is filled down to
     * the bottom. setup and initPaint configure it, initWave fixes its geometry once a width
     * exists, and FrameRunnable rebuilds and redraws it every frame.
     */
    public static class Wave extends View {
        private final int maxWaves = 16;
        private final int minWaves = maxWaves / 2;

        private final int fewestWaves = 5;
        /**
         * lengthScaleFor uses these as wavelength multiples of the view width, despite their
         * names.
         */
        private final float heightScaleLarge = 1.5f;
        private final float heightScaleMedium = 1.0f;
        private final float heightScaleSmall = 0.5f;

        // speed
        private final float speedSlow = 0.13f;
        private final float speedMedium = 0.02f;
        private final float speedFast = 0.01f;

        // wave length
        public final int maxLength = 150;
        public final int minLength = 30;

        // draw
        private final float step = 20;
        private final double twoPi;
        private final Path path = new Path();
        private final Paint paint = new Paint();
        private FrameRunnable frameRunnable;
        private int left, right, bottom;
        private float endX;
        private float offset = 0;
        // wave params
        private int amplitude;
        private float speed;
        private float phase;
        private float waveLength;
        private double angularScale;
        // wave color
        private int fillColor;
        // wave length
        private float lengthScale = 1;

        public Wave(Context context, AttributeSet attrs) {
            this(context, attrs, R.attr.waveViewStyle);
        }

        public Wave(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            twoPi = 2 * Math.PI;
        }

        /**
         * The path starts at the bottom-left and samples y = A + A·sin(k·x + phase) every 20 px,
         * so y spans 0 to 2A from the top. It ends at the bottom-right, so the fill covers
         * everything below the curve.
         */
        private void buildPath() {
            path.reset();
            // advance the phase
            getWaveOffset();
            float y = 0;
            path.moveTo(left, bottom);
            for (float x = 0; x <= endX; x += step) {
                y = (float) (amplitude + amplitude * Math.sin(angularScale * x + phase));
                path.lineTo(x, y);
            }
            // draw bottom end line
            path.lineTo(right, bottom);
        }

        private void getWaveOffset() {
            // Both fields grow by speed on each frame, so the phase shift is what makes the curve
            // slide sideways.
            if (phase > Float.MAX_VALUE) {
                phase = 0;
            } else {
                phase += speed;
            }
            if (offset > Float.MAX_VALUE) {
                offset = 0;
            } else {
                offset += speed;
            }
        }

        /**
         * calculate params for init wave
         */
        private void initWave() {
            // If there is no width yet, waveLength stays 0, and onLayout and onWindowFocusChanged
            // will both call this again.
            if (getWidth() == 0) return;
            // For a 1000 px wide view with WAVE_SMALL, the scale of 1.5 gives a 1500 px
            // wavelength. angularScale is then 2π / 1500, so about two thirds of one period is
            // visible.
            waveLength = lengthScale * getWidth();
            // region in draw
            left = getLeft();
            right = getRight();
            // Extending the bottom by 2 px lets the fill run past the view's lower edge.
            bottom = getBottom() + 2;
            // end X
            endX = right + step;
            // cal
            angularScale = twoPi / waveLength;
        }

        /**
         * make sure setup in the ui thread
         */
        public void setup(final int waveMultiple, final int waveHeight, final int waveHz) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            lengthScale = lengthScaleFor(waveMultiple);
            // 6dp-->pix=6dp * X
            amplitude = ScreenUtils.dpToPx(6f);
            speed = speedFor(waveHz);
            // The initial phase is in radians and scales with the amplitude in pixels, so the
            // starting position of the curve depends on screen density.
            phase = amplitude * 0.4f;
        }

        public void setAboveWaveColor(int aboveWaveColor) {
        }

        public void setBlowWaveColor(int blowWaveColor) {
            this.fillColor = blowWaveColor;
        }

        /**
         * init paint for wave
         */
        public void initPaint() {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            // The gradient runs from translucent white at the top to white at 24 dp and mirrors
            // every 24 dp. With a shader set, the gradient supplies the colours and fillColor
            // contributes only its alpha.
            paint.setShader(new LinearGradient(0, 0, 0, ScreenUtils.dpToPx(24f),
                    0x33FFFFFF, Color.WHITE,
                    Shader.TileMode.MIRROR));
        }

        /**
         * get wave index for different speed with area
         */
        private float speedFor(final int waveHz) {
            // WAVE_SMALL maps to the largest step of 0.13, MEDIUM to 0.02 and LARGE to 0.01;
            // anything else maps to 0, which freezes the wave.
            float speed;
            switch (waveHz) {
                case WAVE_SMALL:
                    speed = speedSlow;
                    break;
                case WAVE_MEDIUM:
                    speed = speedMedium;
                    break;
                case WAVE_LARGE:
                    speed = speedFast;
                    break;
                default:
                    speed = 0;
            }
            return speed;
        }

        /**
         * get how many wave is for different set
         */
        private int waveCountFor(final int waveMultiple) {
            int count;
            switch (waveMultiple) {
                case WAVE_SMALL:
                    count = maxWaves;
                    break;
                case WAVE_MEDIUM:
                    count = minWaves;
                    break;
                case WAVE_LARGE:
                    count = fewestWaves;
                    break;
                default:
                    count = 0;
            }
            return count;
        }

        /**
         * get length for different wave period
         */
        private float lengthScaleFor(final int waveMultiple) {
            float lengthScale;
            switch (waveMultiple) {
                case WAVE_SMALL:
                    lengthScale = heightScaleLarge;
                    break;
                case WAVE_MEDIUM:
                    lengthScale = heightScaleMedium;
                    break;
                case WAVE_LARGE:
                    lengthScale = heightScaleSmall;
                    break;
                default:
                    lengthScale = 0;
            }
            return lengthScale;
        }

        /**
         * This returns the live Paint, so a caller's changes show up on the next frame.
         */
        public Paint getBlowWavePaint() {
            return paint;
        }


        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // draw path
            canvas.drawPath(path, paint);
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // just run at first time
            if (waveLength == 0) {
                initWave();
            }
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
            if (hasWindowFocus && waveLength == 0) {
                // main thread
                initWave();
            }
        }

        @Override
        public void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            // GONE stops the loop. INVISIBLE and VISIBLE both restart it, and the old callback is
            // removed first so that only one loop runs.
            if (View.GONE == visibility) {
                removeCallbacks(frameRunnable);
            } else {
                // stop the previous frame loop first
                removeCallbacks(frameRunnable);
                // start a new frame loop
                post(frameRunnable = new FrameRunnable());
            }
        }

        /**
         * The private constructor means only Wave can create instances. Each run rebuilds the
         * path, invalidates, and reposts itself until removeCallbacks cancels it.
         */
        public class FrameRunnable implements Runnable {
            private FrameRunnable() {
            }

            @Override
            public void run() {
                synchronized (Wave.this) {
                    // start times this frame's work so the delay can subtract it. Five ms of work
                    // gives an 11 ms delay, and anything over 16 ms gives 0.
                    long start = System.currentTimeMillis();
                    buildPath();
                    invalidate();
                    // aim for one frame every 16 ms
                    postDelayed(this, Math.max(0, 16 - (System.currentTimeMillis() - start)));
                }
            }
        }
    }

    /**
     * Adds progress to the default view state so it survives recreation. Parcel fields are written
     * and read in the same order: super state first, then the int.
     */
    public static class SavedState extends BaseSavedState {
        public int progress;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Used only by CREATOR. It must read in the same order that writeToParcel writes.
         */
        private SavedState(Parcel in) {
            super(in);
            this.progress = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.progress);
        }

        /**
         * The framework uses this to rebuild the state from a Parcel. The Parcelable contract
         * requires a public static field with this name.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
