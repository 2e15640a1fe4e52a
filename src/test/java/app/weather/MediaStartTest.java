/*
 * Checks the weather media at the start: tellTheHostTheClip registers a one-second clip for
 * R.raw.weather_clip so the shadow player can prepare and play it. The test builds MainActivity,
 * checks the media frame's views and that a single player was created, and waits for both Lottie
 * compositions to load. It then advances the clock past one second and checks playback, cover
 * visibility and final frames. Finally it maps pause, resume and destroy onto the player's PAUSED,
 * STARTED and END states.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apm.lwtapmv9is.ybdj.screen.AppContext;
import app.media.player.holder.RawMp4Source;
import graphics.ImageDrawable;

@RunWith(RobolectricTestRunner.class)
public class MediaStartTest {

    /** Tells the host's media player the start's one-second clip, so that the clip plays. */
    public static void tellTheHostTheClip() {
        // AppContext must be initialized before getAppContext() builds the data source.
        AppContext.init(RuntimeEnvironment.getApplication());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppContext.getAppContext(),
                new RawMp4Source(R.raw.weather_clip).videoUri()), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void startPlaysTheWeatherMediaAndReleasesItsPlayerWithTheActivity() throws InterruptedException {
        List<MediaPlayer> players = new ArrayList<>();
        // Set before setup, so the player the activity creates while starting is captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        tellTheHostTheClip();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup frame = controller.get().findViewById(R.id.weather_media_frame);

        // The ui WeatherView starts with the default style's blurred image.
        assertEquals(R.drawable.bg_weather_default_blur, shadowOf(frame.getBackground()).getCreatedFromResId());
        assertTrue(frame.findViewById(R.id.media_weather_view).getBackground() instanceof ImageDrawable);
        // The texture view's parent is the video item, which must sit directly in
        // video_item_container.
        View item = (View) frame.findViewById(R.id.texture_view).getParent();
        assertSame(frame.findViewById(R.id.video_item_container), item.getParent());
        // Exactly one player is created while the start sets up.
        assertEquals(1, players.size());

        // The two Lottie items load their composition off the main thread.
        LottieAnimationView mediaItem = frame.findViewById(R.id.media_item_animation);
        LottieAnimationView lottieItem = frame.findViewById(R.id.lottie_item_animation);
        // Uses AppStateTest's polling, up to about 3 seconds with main-looper idles, since loading
        // finishes off the main thread.
        AppStateTest.await(() -> mediaItem.getComposition() != null && lottieItem.getComposition() != null);
        // Past the clip's and the animation's one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(players.get(0).isLooping());
        // Once playback has started, the item's cover image is hidden.
        assertEquals(View.GONE, item.findViewById(R.id.cover_image).getVisibility());
        assertNotNull(mediaItem.getComposition());
        assertNotNull(lottieItem.getComposition());
        // Played to its end: Lottie's last frame is the whole frame before the animation's "op".
        assertEquals(mediaItem.getMaxFrame(), mediaItem.getFrame(), 0f);
        assertEquals(lottieItem.getMaxFrame(), lottieItem.getFrame(), 0f);
        ImageView image = frame.findViewById(R.id.image_item_cover);
        assertEquals(R.drawable.bg_weather_default, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The image cover shows the default style's image at full opacity.
        assertEquals(1f, image.getAlpha(), 0f);

        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        controller.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        controller.pause().stop().destroy();
        // Destroying the activity releases the player, which ends in END rather than STOPPED.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
