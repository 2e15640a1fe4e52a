package com.acap.world;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

/**
 * Stand-in for com.acap.world.WorldBufferView (an outside view library that no registry serves):
 * a view that shows a "world" which may be wider than the view and scrolls horizontally.
 * onMeasureWorld(...) measures the world (it starts at the view's size), onDrawWorld(...) draws
 * the world's content into a buffer that refreshWorld() and a resize redraw, onDrawFrame(...)
 * draws each frame over the buffer. Presses (onPress), taps (onTap) and user scrolls (onScrolled)
 * are reported with x and y in world coordinates.
 */
public class WorldBufferView extends View {
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private int worldWidth;
    private int worldHeight;
    private Bitmap buffer;
    private boolean bufferDirty = true;

    public WorldBufferView(Context context) {
        this(context, null);
    }

    public WorldBufferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorldBufferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                onPress(true, e.getX() + getScrollX(), e.getY() + getScrollY());
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX() + getScrollX(), e.getY() + getScrollY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (Math.abs(distanceX) > Math.abs(distanceY) && userScrollTo(getScrollX() + (int) distanceX)
                        && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScrollX(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    /** Measures the world: wp starts at viewWidth × viewHeight; wp.setWorldSize(w, h) changes it. */
    public void onMeasureWorld(WorldParameter wp, int viewWidth, int viewHeight) {
    }

    /** Draws the world's content; it is kept in a buffer until refreshWorld() or a resize. */
    public void onDrawWorld(Canvas canvas) {
    }

    /** Draws over the buffered world on every frame. */
    public void onDrawFrame(Canvas canvas) {
    }

    /** A press (down true) or its release (down false) at x, y. */
    public void onPress(boolean down, float x, float y) {
    }

    /** A tap at x, y. */
    public void onTap(float x, float y) {
    }

    /** The user scrolled the world from (fromX, fromY) to (toX, toY), by dx, dy. */
    public void onScrolled(int toX, int toY, int fromX, int fromY, int dx, int dy) {
    }

    /** Measures the world again and redraws its buffer. */
    public void refreshWorld() {
        measureWorld();
        bufferDirty = true;
        invalidate();
    }

    private void measureWorld() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        WorldParameter wp = new WorldParameter(getWidth(), getHeight());
        onMeasureWorld(wp, getWidth(), getHeight());
        worldWidth = wp.width;
        worldHeight = wp.height;
        scrollTo(Math.min(getScrollX(), maxScrollX()), 0);
    }

    private int maxScrollX() {
        return Math.max(0, worldWidth - getWidth());
    }

    private boolean userScrollTo(int x) {
        int from = getScrollX();
        int to = Math.max(0, Math.min(x, maxScrollX()));
        if (to == from) {
            return false;
        }
        scrollTo(to, 0);
        onScrolled(to, 0, from, 0, to - from, 0);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshWorld();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bufferDirty && worldWidth > 0 && worldHeight > 0) {
            if (buffer == null || buffer.getWidth() != worldWidth || buffer.getHeight() != worldHeight) {
                if (buffer != null) {
                    buffer.recycle();
                }
                buffer = Bitmap.createBitmap(worldWidth, worldHeight, Bitmap.Config.ARGB_8888);
            } else {
                buffer.eraseColor(Color.TRANSPARENT);
            }
            onDrawWorld(new Canvas(buffer));
            bufferDirty = false;
        }
        if (buffer != null) {
            canvas.drawBitmap(buffer, 0, 0, null);
        }
        onDrawFrame(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (buffer != null) {
            buffer.recycle();
            buffer = null;
        }
        bufferDirty = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onPress(false, event.getX() + getScrollX(), event.getY() + getScrollY());
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            userScrollTo(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }
}
