package v4;

/** A function with no argument that returns a value. */
public interface a_2 {
    Object invoke();
}
