/*
 * Its arguments are untyped Objects, so implementations cast them to whatever they expect.
 */
package callback;

/** A callback with three arguments. */
public interface TriCallback {
    void call(Object arg1, Object arg2, Object arg3);
}
