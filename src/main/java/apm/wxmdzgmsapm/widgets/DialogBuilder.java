/*
 * Collects a layout, flags and per-view actions; show then builds the BuilderDialog, ties this
 * builder to its owner's lifecycle and shows it. notifyCreated and notifyDismissed are for the
 * dialog to call. The first wires the stored actions to the dialog's views and, when fullScreen is
 * set, starts loading the blurred background into viewCallback; the second runs the release task
 * that show set up.
 */
package apm.wxmdzgmsapm.widgets;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import callback.Callback;

import apm.app.support.ClickCallbackListener;
import apm.app.support.ClickTargetListener;
import apm.app.support.ObserverRunner;

/**
 * Builds and shows a BuilderDialog and is its owner: it binds the click actions of the dialog's
 * views, gives a full-screen dialog its blurred background, and lets go of that background when
 * the dialog is dismissed or its owner's lifecycle ends.
 */
public class DialogBuilder {
    /**
     * 0 picks FullScreenDialogStyle or BaseDialogStyle.
     */
    public int themeResId;
    /**
     * Read by notifyCreated to decide whether a blurred background is loaded.
     */
    public boolean fullScreen;
    public final int layoutResId;
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    /**
     * The full-screen dialog's blurred background, made when the dialog is created.
     */
    public BuilderDialog.ViewCallback viewCallback;

    /**
     * Keyed by view id; a second action for the same id replaces the first.
     */
    private final SparseArray<ClickAction> clickActions = new SparseArray<>();
    /**
     * An id present in both maps ends with its dismiss listener, since these are attached second
     * and a view keeps only its last click listener.
     */
    private final SparseArray<ClickAction> dismissActions = new SparseArray<>();
    /**
     * Set only by show, which must run before notifyDismissed.
     */
    private Callback releaseTask;

    public DialogBuilder(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * A click on the view runs the action; the dialog stays.
     */
    public DialogBuilder addClickAction(int viewId, ClickAction action) {
        clickActions.put(viewId, action);
        return this;
    }

    /**
     * A click on the view dismisses the dialog, then runs the action if there is one.
     */
    public DialogBuilder addDismissAction(int viewId, ClickAction action) {
        dismissActions.put(viewId, action);
        return this;
    }

    public BuilderDialog show(Context context) {
        BuilderDialog dialog = new BuilderDialog(context, this);
        // Only a LifecycleOwner context, such as a ComponentActivity, is watched; for any other
        // context the background is released only on dismissal.
        Lifecycle lifecycle = context instanceof LifecycleOwner ? ((LifecycleOwner) context).getLifecycle() : null;
        MyLifecycleObserver observer = new MyLifecycleObserver(this, lifecycle);
        if (lifecycle != null) lifecycle.addObserver(observer);
        releaseTask = new ObserverRunner(observer);
        dialog.show();
        return dialog;
    }

    void notifyCreated(BuilderDialog dialog) {
        for (int i = 0; i < clickActions.size(); i++) {
            // findViewById gives null for an id missing from layoutResId, and setting the listener
            // then throws, so every registered id must exist in the layout.
            dialog.findViewById(clickActions.keyAt(i)).setOnClickListener(new ClickCallbackListener(clickActions.valueAt(i), dialog));
        }
        for (int i = 0; i < dismissActions.size(); i++) {
            dialog.findViewById(dismissActions.keyAt(i)).setOnClickListener(new ClickTargetListener(dismissActions.valueAt(i), dialog));
        }
        if (fullScreen) {
            // A new background replaces viewCallback each time the dialog is created, and release
            // always acts on the current one.
            viewCallback = new BlurTask(dialog);
            viewCallback.load(new CallTask(this));
        }
    }

    void notifyDismissed(BuilderDialog dialog) {
        releaseTask.call();
    }

    /**
     * Runs when the blur has arrived: the dialog's cover view shows it.
     */
    public static void startBlur(DialogBuilder builder) {
        // viewCallback must already exist, and notifyCreated sets it only when fullScreen is true.
        builder.viewCallback.refresh();
    }

    /**
     * What a click on a view of the dialog does.
     */
    public interface ClickAction {
        void onClick(BuilderDialog dialog, View view);

        static void handleCallbackClick(ClickAction callback, BuilderDialog target, View view) {
            callback.onClick(target, view);
        }

        static void handleTargetClick(ClickAction callback, BuilderDialog target, View view) {
            // The dialog is dismissed before the action runs; a null action just closes it.
            target.dismiss();
            if (callback != null) callback.onClick(target, view);
        }
    }

    /**
     * Watches the lifecycle of the dialog's owner; when it ends (or the dialog is dismissed, through
     * ObserverRunner), the dialog's background is released and the watch stops.
     */
    public static final class MyLifecycleObserver implements LifecycleEventObserver {
        private final DialogBuilder builder;
        private final Lifecycle lifecycle;

        MyLifecycleObserver(DialogBuilder builder, Lifecycle lifecycle) {
            this.builder = builder;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Other events, ON_STOP included, leave the background in place.
            if (event == Lifecycle.Event.ON_DESTROY) release();
        }

        private void release() {
            // lifecycle is null when show got a context that is not a LifecycleOwner, so there is
            // nothing to unregister.
            if (lifecycle != null) lifecycle.removeObserver(this);
            // Null when the dialog is not full screen or when notifyCreated has not run.
            if (builder.viewCallback != null) builder.viewCallback.release();
        }

        public static void dispatch(MyLifecycleObserver observer) {
            observer.release();
        }
    }
}
