/*
 * A single generic method, so a lambda or method reference fits it.
 */
package callback;

/** A callback that takes one item. */
public interface ItemCallback<T> {
    void call(T item);
}
