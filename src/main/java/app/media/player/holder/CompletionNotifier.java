/*
 * Gives subclasses the hooks of a media holder. The constructor calls createView, attaches the
 * result to itemView, then calls onViewCreated. bind and the lifecycle hooks, which are empty by
 * default, are left for subclasses to fill in. Subclasses call notifyCompletion to reach every
 * registered listener.
 */
package app.media.player.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a media holder: makes its view in the item view it is given, binds one T at a time and
 * tells its completion listeners when the bound media is complete.
 */
public abstract class CompletionNotifier<T> {

    /** Told each time the holder's bound media is complete. */
    public interface OnCompletionListener {
        void onCompletion();
    }

    /**
     * A plain list, so a listener added twice is told twice per completion, and
     * removeCompletionListener drops only its first occurrence.
     */
    private final List<OnCompletionListener> completionListeners = new ArrayList<>();

    private final View view;

    /**
     * Makes the holder's view, adds it to itemView and hands it to onViewCreated.
     */
    public CompletionNotifier(Context context, ViewGroup itemView) {
        // createView runs inside this constructor, before a subclass's field initializers, so
        // overrides of createView and onViewCreated must not depend on subclass fields. addView
        // comes before onViewCreated, so the view already has its parent when that hook runs.
        view = createView(context, itemView);
        itemView.addView(view);
        onViewCreated(view);
    }

    public abstract View createView(Context context, ViewGroup root);

    public abstract void bind(T media);

    public void onViewCreated(View view) {
    }

    /**
     * Searches only the holder's own view, not the rest of itemView.
     */
    public View findView(int id) {
        return view.findViewById(id);
    }

    public void onSelected() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onRecycled() {
    }

    public void onDestroy() {
    }

    public void addCompletionListener(OnCompletionListener listener) {
        completionListeners.add(listener);
    }

    public void removeCompletionListener(OnCompletionListener listener) {
        completionListeners.remove(listener);
    }

    /**
     * Listeners added while this loop runs are not told until the next completion.
     */
    protected void notifyCompletion() {
        // A copy, so a listener may remove itself while it is told.
        for (OnCompletionListener listener : new ArrayList<>(completionListeners)) {
            listener.onCompletion();
        }
    }
}
