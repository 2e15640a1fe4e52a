/*
 * A FrameLayout that keeps at most one visibility listener. onHidden and onVisible are hooks for
 * subclasses, and this class never calls them itself.
 */
package apm.wxmdzgmsapm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import callback.ItemCallback;

/**
 * A container view whose subclasses report visibility: onHidden and onVisible tell the visible
 * change listener false or true.
 */
public class BaseView extends FrameLayout {
    private ItemCallback<Object> onVisibleChangeListener;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A later call replaces the earlier listener, and null removes it.
     */
    public void setOnVisibleChangeListener(ItemCallback<Object> listener) {
        onVisibleChangeListener = listener;
    }

    protected void onHidden() {
        notifyVisibleChange(false);
    }

    protected void onVisible() {
        notifyVisibleChange(true);
    }

    private void notifyVisibleChange(boolean visible) {
        // With no listener set, a change is dropped, not kept for later.
        if (onVisibleChangeListener != null) {
            // The flag is boxed to Boolean to fit the Object callback.
            onVisibleChangeListener.call(visible);
        }
    }
}
