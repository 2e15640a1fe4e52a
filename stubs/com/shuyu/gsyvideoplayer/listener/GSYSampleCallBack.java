package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (the library is not served by any registry): the
 * VideoAllCallBack base whose events do nothing until overridden. The player calls each with its
 * url and the extras title and player view.
 */
public class GSYSampleCallBack {
    /** onStartPrepared: playback was asked for and the media player starts preparing. */
    public void g(String url, Object... objects) {
    }

    /** onPrepared: the media player is prepared and plays. */
    public void r(String url, Object... objects) {
    }

    /** onClickStop: the start button paused the video. */
    public void q(String url, Object... objects) {
    }

    /** onClickResume: the start button resumed the paused video. */
    public void C(String url, Object... objects) {
    }

    /** onAutoComplete: the video played to its end. */
    public void l(String url, Object... objects) {
    }

    /** onPlayError: the media player reported an error. */
    public void w(String url, Object... objects) {
    }
}
