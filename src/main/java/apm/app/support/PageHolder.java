/*
 * Base of a pager page that does not load its position until it is initialised. Before onInit,
 * setPagePosition keeps a pending loader; after it, setPagePosition posts a delayed load. Both
 * paths end in onLoad with the position. onRecycle drops the kept loader, so a pooled page never
 * loads a position it has given up.
 */
package apm.app.support;

import android.content.Context;
import android.widget.FrameLayout;

import callback.Callback;
import app.weather.ui.widget.view.DelayedCallback;

/**
 * One page of a LazyPagerAdapter. A page loads its position only once it is initialised: a new
 * page keeps the load (a PageLoader) until onInit, an initialised page that gets a position loads
 * it after the current layout pass (a DelayedCallback).
 */
public abstract class PageHolder<T> extends FrameLayout {

    protected final T owner;
    /**
     * Stays -1 until setPagePosition is first called, so reload on an initialised page that has no
     * position yet posts a load of -1.
     */
    private int pagePosition = -1;
    private boolean initialised = false;
    /**
     * Only the last position set before onInit is kept, because each call replaces the earlier
     * loader: positions 2 then 5 load only 5.
     */
    private Callback pendingLoad;

    public PageHolder(Context context, T owner) {
        super(context);
        this.owner = owner;
    }

    /**
     * Runs once per page object, the first time the page is shown, dragged towards or selected.
     */
    public void onInit() {
        initialised = true;
        // A page that is initialised with no position set, or that was recycled since, loads
        // nothing here; its next setPagePosition posts the load straight away.
        if (pendingLoad != null) {
            pendingLoad.call();
            // Clearing the loader means a second onInit loads nothing more.
            pendingLoad = null;
        }
    }

    /**
     * Called on every selection of the page.
     */
    public void onPageShow() {
    }

    public void setPagePosition(int position) {
        pagePosition = position;
        if (initialised) {
            reload();
        } else {
            pendingLoad = new PageLoader(this, position);
        }
    }

    /**
     * Loads the page's position again after the current layout pass, if the page is initialised.
     */
    public void reload() {
        if (initialised) {
            // pagePosition is read when reload is called, so the posted load uses the position
            // held at that moment.
            post(new DelayedCallback(this, pagePosition));
        }
    }

    /**
     * The page goes back to the pool: a load it was still keeping is for a position it no longer has.
     */
    public void onRecycle() {
        pendingLoad = null;
    }

    // called by PageLoader and DelayedCallback
    public static void load(PageHolder holder, int position) {
        holder.onLoad(position);
    }

    /**
     * Shows the page's content for the position.
     */
    protected abstract void onLoad(int position);
}
