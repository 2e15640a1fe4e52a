/*
 * A BasePool whose acquire first takes a free pooled view, and builds a new one through the
 * Creator only when take gives null.
 */
package apm.wxmdzgmsapm.pbheuufp.imaging;

import apm.lib.core.pool.base.BasePool;

/** A pool of views that makes a new view through its creator when none is free. */
public class ViewPool<P, V> extends BasePool<V> {

    /** Makes a new view from the acquire parameters. */
    public interface Creator<P, V> {
        V create(P[] params);
    }

    private final Creator<P, V> creator;

    public ViewPool(Creator<P, V> creator) {
        this.creator = creator;
    }

    public V acquire(P[] params) {
        V item = take();
        // params reach only the creator; a view from take comes back without them being applied.
        return item != null ? item : creator.create(params);
    }
}
