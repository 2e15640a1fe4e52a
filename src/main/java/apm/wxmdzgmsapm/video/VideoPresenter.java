/*
 * Drives one video player for a VideoInfo. The constructor logs the info as JSON and adds a
 * lifecycle observer that releases all GSY videos on destroy. It then configures the player
 * through a GSYVideoOptionBuilder and wires its listeners. A visibility change from the WidgetView
 * goes through VisibleChangeCallback, is posted as a VisibilityTask and returns to
 * onVisibleChanged. That method pauses a playing video on hide and resumes it on the next show.
 * The resumeOnShow flag is shared by this path, the onClickResume callback and StateCallback,
 * which clears it on auto-complete.
 */
package apm.wxmdzgmsapm.video;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import apm.lwtapmv9is.ybdj.screen.TaskExecutor;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CityWeather;
import apm.wxmdzgmsapm.widget.WidgetView;
import app.weather.entity.video.VideoInfo;
import app.weather.player.VideoPlayerView;
import app.weather.data.repository.city.local.WeatherRepository;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.third.party.tts.R;

public class VideoPresenter {

    private final Context context;
    private final VideoPlayerView player;
    private final LifecycleOwner lifecycleOwner;
    private final VideoInfo videoInfo;
    private final WidgetView visibleView;
    /**
     * Used once, by bindPlayer, which applies it to player with build(player).
     */
    private final GSYVideoOptionBuilder builder;
    /**
     * Set to true only by onVisibleChanged after it pauses a playing video. It is cleared after a
     * resume, when the video has played to its end, and by onClickResume while playing and not paused.
     */
    private boolean resumeOnShow;

    /**
     * Every field is assigned before bindPlayer runs, because it reads builder, videoInfo, player
     * and visibleView. visibleView may be null, and then no visibility listener is set.
     */
    public VideoPresenter(Context context,
                          LifecycleOwner lifecycleOwner,
                          WidgetView visibleView,
                          VideoPlayerView player,
                          VideoInfo videoInfo) {
        VideoLog.info("加载视频：{0}", new Gson().toJson(videoInfo));
        this.player = player;
        this.context = context;
        this.videoInfo = videoInfo;
        this.lifecycleOwner = lifecycleOwner;
        this.builder = new GSYVideoOptionBuilder();
        this.visibleView = visibleView;
        registerLifecycle();
        bindPlayer();
    }

    public static VideoPlayerView getPlayer(VideoPresenter presenter) {
        return presenter.player;
    }

    /**
     * Static setter for the anonymous player callback; it returns the value it stores.
     */
    public static boolean setResumeOnShow(VideoPresenter presenter, boolean resumeOnShow) {
        presenter.resumeOnShow = resumeOnShow;
        return resumeOnShow;
    }

    private void bindPlayer() {
        // The URL and the title come from videoInfo, and the play tag is the literal "TAG".
        builder.setUrl(videoInfo.url)
                .setVideoTitle(videoInfo.getShowTitle())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setPlayTag("TAG")
                .setCacheWithPlay(true)
                .setNeedLockFull(true)
                .setShowFullAnimation(false)
                .setAutoFullWithSize(true)
                .setNeedShowWifiTip(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Sound is unmuted on the shared GSYVideoManager. Then objects[0] is cast
                        // to String and shown as the current player's title, so this callback
                        // needs at least one argument, and its first must be a String.
                        GSYVideoManager.instance().setNeedMute(false);
                        player.getCurrentPlayer()
                                .getTitleTextView()
                                .setText((String) objects[0]);
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        // This runs while playing and not paused, and clears any pending
                        // resume so a later show does not resume again.
                        if (getPlayer(VideoPresenter.this).isInPlayingState()
                                && getPlayer(VideoPresenter.this).getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
                            setResumeOnShow(VideoPresenter.this,false);
                        }
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                    }
                })
                .build(player);

        // These run after build, so the embedded player's title and back button are hidden once
        // the builder options are in place.
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        // Fullscreen clicks reach startFullscreen through FullscreenClickListener, and state
        // changes reach onPlayerStateChanged through StateCallback.
        player.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
        // The cover comes from videoInfo.icon, with a bundled drawable resource id as the second
        // argument.
        player.loadCoverImage(videoInfo.icon, R.drawable.bg_weather_video_defualt);
        player.setGSYStateUiListener(new StateCallback(this));
        if (this.visibleView != null) {
            this.visibleView.setOnVisibleChangeListener(new VisibleChangeCallback(this));
        }
    }

    /**
     * 根据ADCODE 获取城市或者本地天气名字
     */
    private String cityTitleByAdcode(int adcode){
        for (CityWeather city : WeatherRepository.Companion.getInstance().getCityWeathers()) {
            if (city.getAdcode().equals(String.valueOf(adcode))){
                return city.getHomeWeatherTitle();
            }
        }
        return "全国";
    }

    public void registerLifecycle() {
        // Of all the lifecycle callbacks, only onDestroy does anything, and it calls
        // GSYVideoManager.releaseAllVideos().
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
            }
        });

    }

    private void startFullscreen(View v) {
        // The view argument is not used; the window fullscreen starts with the presenter's context
        // and true for both flags.
        player.startWindowFullscreen(context, true, true);
    }

    private void postVisibleChange(Boolean visible) {
        // The change is handled later, when TaskExecutor runs the VisibilityTask, and not inside
        // the listener call. onVisibleChanged therefore sees the flag and player state as they are
        // at that time.
        TaskExecutor.post(new VisibilityTask(this, visible));
    }

    private void onPlayerStateChanged(int state) {
        // A video played to its end drops a pending resume, so the next show does not restart it.
        if (state == StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
            resumeOnShow = false;
        }
    }

    private void onVisibleChanged(Boolean visible) {
        // visible is unboxed here, so a null Boolean throws NullPointerException. Trace: a video
        // is playing and the view is hidden, so it is paused and the flag becomes true. The view
        // is shown, so the video resumes and the flag becomes false. A second show then does
        // nothing.
        if (visible) {
            if (resumeOnShow) {
                resumeVideo();
                // Cleared after the resume, so one hide leads to at most one resume.
                resumeOnShow = false;
            }
        } else {
            // Only a video that is playing and not paused is paused and marked for resume. A
            // video that was already paused stays paused when the view returns.
            if (player.isInPlayingState()
                    && player.getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
                pauseVideo();
                resumeOnShow = true;
            }
        }
    }

    public void pauseVideo() {
        // GSYVideoManager.onPause() runs even when player is null.
        GSYVideoManager.onPause();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public void resumeVideo() {
        // The shared manager resumes first, with false, then the view resumes if present.
        GSYVideoManager.onResume(false);
        if (player != null) {
            player.onVideoResume();
        }
    }

    /**
     * Static bridges for the helper classes; each one forwards to the matching private method of
     * the given presenter.
     */
    public static void dispatchVisible(VideoPresenter presenter, Boolean visible) {
        presenter.onVisibleChanged(visible);
    }

    public static void dispatchFullscreen(VideoPresenter presenter, View view) {
        presenter.startFullscreen(view);
    }

    public static void dispatchState(VideoPresenter presenter, int state) {
        presenter.onPlayerStateChanged(state);
    }

    public static void dispatchVisibleChange(VideoPresenter presenter, Boolean visible) {
        presenter.postVisibleChange(visible);
    }

    /**
     * Counts to 14 with no other effect; pauseTemporarily and pauseMomentarily do the same, to 76
     * and to 79.
     */
    public void pauseBriefly() {
        int i = 0;
        while (i < 14) {
            i++;
        }
    }

    public String doubleSimpleName() {
        // The result of repeatSimpleName is dropped. Each name method here returns the simple
        // class name joined to itself, e.g. "VideoPresenterVideoPresenter". The class is not
        // final, so a subclass gets its own name doubled.
        repeatSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void pauseTemporarily() {
        int i = 0;
        while (i < 76) {
            i++;
        }
    }

    public String echoSimpleName() {
        // Calls doubleSimpleName, which calls repeatSimpleName; tagSimpleName adds one more level
        // by calling this method.
        doubleSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String repeatSimpleName() {
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String tagSimpleName() {
        echoSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public String nameTwice() {
        repeatSimpleName();
        String cls = this.getClass().getSimpleName();
        if (cls.isEmpty()) return cls;
        return cls + cls;
    }

    public void pauseMomentarily() {
        int i = 0;
        for (; i < 79; i++) {
        }
    }

}
