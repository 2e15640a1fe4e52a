/*
 * Plays one MediaSource as a looping, cropped video in a TextureView page. onViewCreated finds the
 * views, installs a surface listener and creates the player; since surface and player can appear
 * in either order, ensurePlayer and onSurfaceTextureAvailable each attach the surface when the
 * other already exists. bind resets the player and prepares it asynchronously, and the finished
 * preparation reaches onMediaPrepared through PlayerPreparedListener. onDestroy and onRecycled
 * release the player, and ensurePlayer rebuilds it.
 */
package app.media.player.holder;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;
import apm.app.res.R;

public class VideoPlayerHolder extends CompletionNotifier<MediaSource> {

    // 媒体player
    private MediaPlayer mediaPlayer;

    // 渲染层
    private Surface surface;

    // texture view
    private TextureView textureView;

    // 封面
    private ImageView coverImage;

    public VideoPlayerHolder(Context context, ViewGroup itemView) {
        super(context, itemView);
    }

    /**
     * 当前媒体文件加载完成回调
     */
    void onMediaPrepared(MediaPlayer player) {
        // Reached through PlayerPreparedListener once the prepareAsync started in bind completes;
        // the player argument is not used.
        notifyCompletion();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // stop runs only while the player is playing; nulling the field after release makes
            // onPause and onResume skip it and lets ensurePlayer build a new player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void bind(MediaSource media) {
        // The player may have been released by onRecycled or onDestroy, so it is rebuilt before
        // use.
        ensurePlayer();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // reset returns the player to its idle state, which a MediaPlayer needs before a new data
        // source can be set on it.
        mediaPlayer.reset();
        try {
            // If applyTo or any setup step throws, the exception is logged and prepareAsync is not
            // reached, so onMediaPrepared does not run for this source.
            media.applyTo(mediaPlayer);
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            DebugLogger.logException(e);
        }
    }

    private void ensurePlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
            // Attaches a surface the texture listener has already created; if there is none yet,
            // onSurfaceTextureAvailable attaches it later.
            if (surface != null)
                mediaPlayer.setSurface(surface);
        }
    }

    public String doubledName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String nameTwice() {
        repeatName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String echoName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public View createView(Context context, ViewGroup root) {
        return LayoutInflater.from(context).inflate(R.layout.item_video_player, root, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // The cover is hidden on selection, and start is skipped when the player is already
        // playing.
        coverImage.setVisibility(View.GONE);
        if (mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaPlayer == null) return;
        mediaPlayer.start();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        releasePlayer();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        textureView = (TextureView) findView(R.id.texture_view);
        coverImage = (ImageView) findView(R.id.cover_image);
        textureView.setKeepScreenOn(true);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(final android.graphics.SurfaceTexture surfaceTexture, int width, int height) {
                // The texture can become available before or after the player exists, so the
                // surface is attached here only if the player is already built.
                surface = new Surface(surfaceTexture);
                if (null != mediaPlayer) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(android.graphics.SurfaceTexture surfaceTexture, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(android.graphics.SurfaceTexture surfaceTexture) {
                // The surface goes with its texture; a later onSurfaceTextureAvailable makes a new one.
                if (null != mediaPlayer) {
                    // The player is detached first so it stops rendering into the surface that is
                    // released next.
                    mediaPlayer.setSurface(null);
                }
                surface.release();
                surface = null;
                // Returning true lets the TextureView release the SurfaceTexture itself, since
                // nothing here keeps using it.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(android.graphics.SurfaceTexture surfaceTexture) {

            }
        });
        ensurePlayer();
    }

    public void idleLoop() {
        for (int i = 0; i < 30; i++) {}
    }
}
