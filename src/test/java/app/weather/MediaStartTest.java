package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import graphics.ImageDrawable;

@RunWith(RobolectricTestRunner.class)
public class MediaStartTest {

    @Test
    public void startShowsTheWeatherMediaAndReleasesItsPlayerWithTheActivity() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup frame = controller.get().findViewById(R.id.weather_media_frame);

        // The ui WeatherView starts with the default style's blurred image.
        assertEquals(R.drawable.bg_weather_default_blur, shadowOf(frame.getBackground()).getCreatedFromResId());
        assertTrue(frame.findViewById(R.id.media_weather_view).getBackground() instanceof ImageDrawable);
        View item = (View) frame.findViewById(R.id.texture_view).getParent();
        assertSame(frame.findViewById(R.id.video_item_container), item.getParent());
        assertEquals(1, players.size());

        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }
}
