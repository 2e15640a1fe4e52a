package x1;

/**
 * Stand-in for GSYVideoPlayer's GSYStateUiListener (the library is not served by any registry):
 * hears every state the player view moves to.
 */
public interface c_2 {
    /** onStateChanged: the player's new state (the StandardGSYVideoPlayer CURRENT_STATE_* codes). */
    void a(int state);
}
