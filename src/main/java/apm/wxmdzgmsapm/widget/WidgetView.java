/*
 * A BaseView that maps window visibility changes to two hooks: GONE or INVISIBLE calls onHidden,
 * and any other value calls onVisible. The superclass handling runs before either hook.
 */
package apm.wxmdzgmsapm.widget;

import android.content.Context;
import android.util.AttributeSet;

public class WidgetView extends BaseView {

    public WidgetView(Context context) {
        super(context);
    }

    public WidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Called first, so BaseView's own handling sees the change before onHidden or onVisible
        // runs.
        super.onWindowVisibilityChanged(visibility);
        if (GONE == visibility || INVISIBLE == visibility) {
            onHidden();
        } else {
            onVisible();
        }
    }

    public void pauseBriefly() {
        int i = 0;
        while (i < 26) {
            i++;
        }
    }

    /**
     * Returns the simple name doubled, e.g. "WidgetViewWidgetView"; a subclass gets its own name
     * doubled because getClass is used. echoSimpleName calls this, drops the result and computes
     * the same value.
     */
    public String repeatSimpleName() {
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String echoSimpleName() {
        repeatSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

}
