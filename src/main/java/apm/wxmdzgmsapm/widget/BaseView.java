package apm.wxmdzgmsapm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import a6.a_2;

/**
 * A container view whose subclasses report visibility: onHidden and onVisible tell the visible
 * change listener false or true.
 */
public class BaseView extends FrameLayout {
    private a_2 onVisibleChangeListener;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVisibleChangeListener(a_2 listener) {
        onVisibleChangeListener = listener;
    }

    protected void onHidden() {
        notifyVisibleChange(false);
    }

    protected void onVisible() {
        notifyVisibleChange(true);
    }

    private void notifyVisibleChange(boolean visible) {
        if (onVisibleChangeListener != null) {
            onVisibleChangeListener.call(visible);
        }
    }
}
