package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (the library is not served by any registry): the
 * VideoAllCallBack base whose events do nothing until overridden. The player calls each with its
 * url and the extras title and player view.
 */
public class GSYSampleCallBack {
    /** Playback was asked for and the media player starts preparing. */
    public void onStartPrepared(String url, Object... objects) {
    }

    /** The media player is prepared and plays. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The start button paused the video. */
    public void onClickStop(String url, Object... objects) {
    }

    /** The start button resumed the paused video. */
    public void onClickResume(String url, Object... objects) {
    }

    /** The video played to its end. */
    public void onAutoComplete(String url, Object... objects) {
    }

    /** The media player reported an error. */
    public void onPlayError(String url, Object... objects) {
    }
}
