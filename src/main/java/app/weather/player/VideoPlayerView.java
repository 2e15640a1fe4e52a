/*
 * Player view that adds a centre-cropped ImageView as its thumbnail and fills it in two steps: the
 * default drawable at once, then a bitmap fetched from a URL through TaskExecutor. coverUrl
 * records the latest request, so a slow download for an older URL never replaces a newer cover.
 */
package app.weather.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;
import apm.lwtapmv9is.ybdj.screen.TaskExecutor;

/** The app's video view: the standard player with a cover image shown until the video plays. */
public class VideoPlayerView extends StandardGSYVideoPlayer {
    private final ImageView coverImage;
    private String coverUrl;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(coverImage);
    }

    /** Shows the default drawable at once and the image at url once it has loaded. */
    public void loadCoverImage(String url, int defaultResId) {
        // Set before the fetch starts; the posted check compares against it and drops results for
        // older URLs.
        coverUrl = url;
        coverImage.setImageResource(defaultResId);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        TaskExecutor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap cover = BitmapFactory.decodeStream(in);
                if (cover != null) {
                    // The bitmap is set from a posted task, not from the fetching task, and only
                    // if the URL is still the latest one requested.
                    TaskExecutor.post(() -> {
                        if (url.equals(coverUrl)) {
                            coverImage.setImageBitmap(cover);
                        }
                    });
                }
            } catch (IOException e) {
                // A malformed URL is an IOException too and is logged here. A stream that decodes
                // to null is dropped without logging, and the default drawable stays.
                DebugLogger.error("Cover image not loaded: " + url, e);
            }
        });
    }
}
