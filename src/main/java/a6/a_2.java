package a6;

/** A callback with one argument. */
public interface a_2 {
    void call(Object arg);
}
