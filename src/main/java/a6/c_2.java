package a6;

/** A callback with three arguments. */
public interface c_2 {
    void b(Object arg1, Object arg2, Object arg3);
}
