/*
 * Drives VideoPlayerHolder against Robolectric's shadow media player. setUp collects every
 * MediaPlayer as it is created, registers a one-second clip for the raw resource's uri so
 * preparation can succeed, and counts completion callbacks. Idling the main looper runs the
 * preparation and callbacks the holder posts, so each test idles after bind before it checks
 * counts or states. The last test checks only how RawMp4Source builds its key, uri and text.
 */
package app.media.player.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PREPARED;

import android.app.Application;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import apm.lwtapmv9is.ybdj.screen.AppContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerHolderTest {
    // A raw resource id as the app would hand it; no video file is needed under the shadow player.
    private static final int RAW_ID = 2131755008;

    /**
     * Players are kept in creation order, and player() reads the latest one.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private DataSource dataSource;
    private VideoPlayerHolder holder;
    private int completions;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Registered before the holder exists, so a player created inside bind is recorded too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Built from the same uri the holder will use, so the media info and the exception added
        // in failedSourceGivesNoCompletion both match its source.
        dataSource = DataSource.toDataSource(AppContext.getAppContext(), new RawMp4Source(RAW_ID).videoUri());
        // MediaInfo(1000, 0) means a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(dataSource, new ShadowMediaPlayer.MediaInfo(1000, 0));
        FrameLayout itemView = new FrameLayout(app);
        holder = new VideoPlayerHolder(app, itemView);
        // In these tests each bind whose preparation runs on the looper adds one here: two binds
        // give 2, and a bind recycled before idling adds none.
        holder.addCompletionListener(() -> completions++);
    }

    private ShadowMediaPlayer player() {
        return shadowOf(players.get(players.size() - 1));
    }

    @Test
    public void bindAgainResetsTheStartedPlayerAndADestroyedHolderIgnoresPauseAndResume() {
        holder.bind(new RawMp4Source(RAW_ID));
        // Idling first lets preparation finish before onSelected starts the player.
        shadowOf(Looper.getMainLooper()).idle();
        holder.onSelected();

        // A second bind resets the started player before its new data source.
        holder.bind(new RawMp4Source(RAW_ID));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, completions);
        // The rebind reuses the one player instead of creating a second.
        assertEquals(1, players.size());

        // There is no assertion after this: the test passes as long as pause and resume after
        // destroy throw nothing.
        holder.onDestroy();
        holder.onPause();
        holder.onResume();
    }

    @Test
    public void bindAfterRecycleMakesANewPlayer() {
        holder.bind(new RawMp4Source(RAW_ID));
        ShadowMediaPlayer first = player();
        holder.onRecycled();
        // Recycling releases the player, so its shadow reaches END.
        assertEquals(END, first.getState());

        holder.bind(new RawMp4Source(RAW_ID));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, player());
        assertEquals(PREPARED, player().getState());
        // Only the second bind counts, because the first player was released before the looper ran
        // its preparation.
        assertEquals(1, completions);
    }

    @Test
    public void failedSourceGivesNoCompletion() {
        // The shadow now throws this IOException when the holder sets this source.
        ShadowMediaPlayer.addException(dataSource, new IOException("no such raw resource"));
        holder.bind(new RawMp4Source(RAW_ID));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, completions);
    }

    @Test
    public void rawSourceNamesItsResource() {
        // The key groups the id's digits by locale, and US grouping uses commas, so 2131755008
        // becomes "2,131,755,008".
        Locale.setDefault(Locale.US);
        RawMp4Source source = new RawMp4Source(RAW_ID);
        assertEquals("raw_2,131,755,008", source.getKey());
        assertEquals(Uri.parse("android.resource://app.weather/" + RAW_ID), source.videoUri());
        assertEquals("WBGMedia_Mp4FromRaw{resVedio=2131755008}", source.toString());
    }
}
