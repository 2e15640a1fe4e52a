package x5;

/** A running stream of events, as its event listeners receive it with each event. */
public interface Session {
}
