package a6;

/** A callback with no argument. */
public interface f_2 {
    void call();
}
