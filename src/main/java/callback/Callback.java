/*
 * A single abstract method, so a lambda or method reference fits it.
 */
package callback;

/** A callback with no argument. */
public interface Callback {
    void call();
}
