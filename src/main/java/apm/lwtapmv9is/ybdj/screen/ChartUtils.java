/*
 * Null-tolerant emptiness test: a null collection counts as empty, the same as one with no
 * elements.
 */
package apm.lwtapmv9is.ybdj.screen;

import java.util.Collection;

/** Collection checks of the charts. */
public final class ChartUtils {
    private ChartUtils() { }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
