/*
 * Generic in each argument and in the result, so typed lambdas fit it.
 */
package callback;

/** A function of three arguments. */
public interface TriFunction<A, B, C, R> {
    R apply(A a, B b, C c);
}
