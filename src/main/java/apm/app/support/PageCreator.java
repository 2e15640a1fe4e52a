/*
 * Makes new pages for a ViewPool that serves a LazyPagerAdapter. create passes the adapter and the
 * ViewGroup parameters it is given to LazyPagerAdapter.newPage, then returns that page as V.
 */
package apm.app.support;

import android.view.ViewGroup;

import apm.wxmdzgmsapm.pbheuufp.imaging.ViewPool;

/**
 * The pool's creator of a LazyPagerAdapter: a new page comes from the adapter's factory.
 */
public final class PageCreator<V extends PageHolder> implements ViewPool.Creator<ViewGroup, V> {

    private final LazyPagerAdapter adapter;

    public PageCreator(LazyPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public V create(ViewGroup[] params) {
        // The cast to V is unchecked, so a page of another PageHolder type only fails later, where
        // a caller uses it as V.
        return (V) LazyPagerAdapter.newPage(adapter, params);
    }
}
