package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYStateUiListener (the library is not served by any registry):
 * hears every state the player view moves to.
 */
public interface GSYStateUiListener {
    /** The player's new state (the StandardGSYVideoPlayer CURRENT_STATE_* codes). */
    void onStateChanged(int state);
}
