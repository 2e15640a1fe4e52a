package x5;

/** A running request, as its task callbacks receive it with each event. */
public interface Subscription {
}
