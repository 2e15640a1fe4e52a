/*
 * Playback runs through the shared GSYVideoManager, which serves one view at a time, so every
 * method that touches the media player first checks that listener() is this view. The public
 * onPrepared, onAutoCompletion, onError and onVideoReleased set the state and call the callback.
 * Every state change goes through setStateAndUi, which hides the thumb while playing or paused,
 * swaps the start icon and tells the state listener. A pause asked for while preparing is held in
 * pauseBeforePrepared and applied once onPrepared runs. Window full screen records the parent,
 * index, layout params, bars, orientation and the title and back visibilities, and clearFullscreen
 * puts each back.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served by any registry):
 * a video view that plays its url through the shared GSYVideoManager media player. It shows the video, the
 * thumb until playback, a top bar (back button, title), a start button that plays, pauses and
 * resumes, and a fullscreen button. Window full screen moves the view over the activity's content;
 * the back button brings it back. The option builder's lock, cache, tag and wifi-tip options have
 * no counterpart here (no lock button, no cache proxy, no list of players, no network tip).
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * The codes leave out 3, which the library uses for its buffering state; this view never
     * reports buffering.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private final FrameLayout thumbImageViewLayout;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private Surface surface;
    private int currentState = CURRENT_STATE_NORMAL;
    private int currentPosition;
    private boolean pauseBeforePrepared;
    private String url;
    private String title;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean showFullAnimation = true;
    private boolean autoFullWithSize;
    private GSYSampleCallBack videoAllCallBack;
    private GSYStateUiListener stateUiListener;
    private Activity fullscreenActivity;
    private ViewGroup inlineParent;
    private int inlineIndex;
    private ViewGroup.LayoutParams inlineParams;
    private int inlineTitleVisibility;
    private int inlineBackVisibility;
    private int orientationBeforeFull;
    private boolean actionBarHidden;
    private boolean statusBarHidden;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageViewLayout = new FrameLayout(context);
        addView(thumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(view -> clearFullscreen());
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine();
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setOnClickListener(view -> clickStartIcon());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Sets the video to play and its title; the cache flag has no counterpart on MediaPlayer. The
     * media this view was playing is released and the view returns to normal.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.releaseAllVideos();
        }
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        stateUiListener = listener;
    }

    /** The view shown until the video plays. */
    public void setThumbImageView(View view) {
        thumbImageViewLayout.removeAllViews();
        thumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The player on screen: this view, inline or in window full screen. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        // Always this view, because full screen here moves the view itself, whereas the library
        // shows a separate full screen player and returns that one while it is up.
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isInPlayingState() {
        return currentState == CURRENT_STATE_PREPAREING || currentState == CURRENT_STATE_PLAYING
                || currentState == CURRENT_STATE_PAUSE;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreenActivity != null;
    }

    /** Prepares the url and plays it once prepared. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, title, this);
        }
        pauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(url, surface, this);
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PREPAREING) {
            pauseBeforePrepared = true;
        } else if (currentState == CURRENT_STATE_PLAYING && GSYVideoManager.instance().listener() == this) {
            currentPosition = GSYVideoManager.instance().getCurrentPosition();
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        pauseBeforePrepared = false;
        if (currentState == CURRENT_STATE_PAUSE && GSYVideoManager.instance().listener() == this) {
            if (seek) {
                GSYVideoManager.instance().seekTo(currentPosition);
            }
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Moves this view over the activity's content, hiding the action bar and the status bar as
     * asked, and turns to landscape unless the size rule keeps a portrait video upright.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (activity == null || isIfCurrentIsFullscreen()) {
            return this;
        }
        fullscreenActivity = activity;
        inlineParent = (ViewGroup) getParent();
        inlineIndex = inlineParent.indexOfChild(this);
        inlineParams = getLayoutParams();
        inlineParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        actionBarHidden = actionBar && activity.getActionBar() != null && activity.getActionBar().isShowing();
        if (actionBarHidden) {
            activity.getActionBar().hide();
        }
        statusBarHidden = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        orientationBeforeFull = activity.getRequestedOrientation();
        boolean portraitVideo = GSYVideoManager.instance().listener() == this
                && GSYVideoManager.instance().getVideoHeight() > GSYVideoManager.instance().getVideoWidth();
        if (!(autoFullWithSize && portraitVideo)) {
            activity.setRequestedOrientation(rotateViewAuto && !lockLand
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        inlineTitleVisibility = titleTextView.getVisibility();
        inlineBackVisibility = backButton.getVisibility();
        titleTextView.setVisibility(VISIBLE);
        backButton.setVisibility(VISIBLE);
        if (showFullAnimation) {
            setAlpha(0f);
            animate().alpha(1f);
        }
        // Returns the same view, unlike the library, which builds and returns a new player for
        // full screen, so changes made on the result here also reach the inline player.
        return this;
    }

    /** Brings the view back from window full screen to where it was. */
    public void clearFullscreen() {
        Activity activity = fullscreenActivity;
        if (activity == null) {
            return;
        }
        fullscreenActivity = null;
        ((ViewGroup) getParent()).removeView(this);
        inlineParent.addView(this, inlineIndex, inlineParams);
        if (actionBarHidden) {
            activity.getActionBar().show();
        }
        if (statusBarHidden) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity.setRequestedOrientation(orientationBeforeFull);
        titleTextView.setVisibility(inlineTitleVisibility);
        backButton.setVisibility(inlineBackVisibility);
    }

    /** The shared media player is prepared and plays. */
    public void onPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url, title, this);
        }
        if (pauseBeforePrepared) {
            pauseBeforePrepared = false;
            onVideoPause();
        }
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (videoAllCallBack != null) {
            videoAllCallBack.onAutoComplete(url, title, this);
        }
    }

    public void onError() {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPlayError(url, title, this);
        }
    }

    /** The shared media player let this view's video go. */
    public void onVideoReleased() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setDisplay(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setDisplay(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private void clickStartIcon() {
        if (currentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickStop(url, title, this);
            }
        } else if (currentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickResume(url, title, this);
            }
        } else if (currentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    private void setStateAndUi(int state) {
        currentState = state;
        boolean showVideo = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        thumbImageViewLayout.setVisibility(showVideo ? GONE : VISIBLE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (stateUiListener != null) {
            stateUiListener.onStateChanged(state);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
