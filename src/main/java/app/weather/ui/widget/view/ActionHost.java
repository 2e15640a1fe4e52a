/*
 * Row of text actions laid out by LinearLayout. setLabels rebuilds the children, one TextView per
 * label, all sharing one ActionHandler. A click posts a ViewTask carrying the view's child index,
 * and ActionHandler.onActionClick then calls the host's action with that index if one is set.
 */
package app.weather.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.weather.R;
import callback.ItemCallback;

import java.util.List;

/**
 * A row of labelled actions. A tap on an action hands its index on to the host's action after the
 * tap has been handled (a ViewTask).
 */
public class ActionHost extends LinearLayout {

    private final ActionHandler actionHandler = new ActionHandler(this);
    /**
     * Null until setAction; clicks arriving before then are dropped.
     */
    private ItemCallback<Integer> action;

    public ActionHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAction(ItemCallback<Integer> action) {
        this.action = action;
    }

    /**
     * One action per label, in order.
     */
    public void setLabels(List<String> labels) {
        // Removing the old views first keeps each child index equal to its label's position in the
        // list.
        removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.action_padding);
        for (String label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label);
            // Vertical padding is half the horizontal, by integer division: a padding of 9 px
            // gives 4 px at top and bottom.
            view.setPadding(padding, padding / 2, padding, padding / 2);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12));
            view.setOnClickListener(actionHandler);
            addView(view);
        }
    }

    /**
     * The click listener of every action view.
     */
    public static final class ActionHandler implements OnClickListener {

        private final ActionHost host;

        ActionHandler(ActionHost host) {
            this.host = host;
        }

        @Override
        public void onClick(View view) {
            // The index is taken at click time, before the post, so it is the position the view
            // had when tapped; a view no longer in the host gives -1.
            view.post(new ViewTask(this, view, host.indexOfChild(view)));
        }

        // called by ViewTask
        public static void onActionClick(ActionHandler handler, View view, int index) {
            // The action is read when the task runs, so the latest setAction wins, and a null
            // action drops the click.
            if (handler.host.action != null) {
                handler.host.action.call(index);
            }
        }
    }
}
