package u1;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import x1.b_2;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (the library is not served by any registry):
 * gathers a video's options and puts them on a player view in build. The lock, tag and wifi-tip
 * options have no counterpart on the MediaPlayer stand-in, which has no lock button, no list of
 * players and no network tip; they are taken and left.
 */
public class a_2 {
    private String url;
    private String videoTitle;
    private boolean cacheWithPlay;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean showFullAnimation = true;
    private boolean autoFullWithSize;
    private b_2 videoAllCallBack;

    public a_2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public a_2 setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public a_2 setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public a_2 setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public a_2 setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public a_2 setPlayTag(String playTag) {
        return this;
    }

    public a_2 setNeedLockFull(boolean needLockFull) {
        return this;
    }

    public a_2 setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public a_2 setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
        return this;
    }

    public a_2 setNeedShowWifiTip(boolean needShowWifiTip) {
        return this;
    }

    public a_2 setVideoAllCallBack(b_2 videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, cacheWithPlay, videoTitle);
        player.setRotateViewAuto(rotateViewAuto);
        player.setLockLand(lockLand);
        player.setShowFullAnimation(showFullAnimation);
        player.setAutoFullWithSize(autoFullWithSize);
        player.setVideoAllCallBack(videoAllCallBack);
    }
}
