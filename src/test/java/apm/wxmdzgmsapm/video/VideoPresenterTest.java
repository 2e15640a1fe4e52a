/*
 * Drives the video presenter inside MainActivity through Robolectric. start passes two videos as a
 * JSON extra, play starts the player and idles the looper, and setVisible flips the window
 * visibility of the view the presenter watches. The tests then read the player's state numbers,
 * cover drawable, title, list rows and the shared GSYVideoManager. They check loading, fullscreen,
 * pausing on hide, resuming on show only what the presenter paused, release on destroy, and
 * switching videos.
 */
package apm.wxmdzgmsapm.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import apm.wxmdzgmsapm.widget.WidgetView;
import app.weather.MainActivity;
import app.weather.R;
import app.weather.player.VideoPlayerView;

@RunWith(RobolectricTestRunner.class)
public class VideoPresenterTest {
    private static final String URL_A = "http://videos.test/a.mp4";
    private static final String URL_B = "http://videos.test/b.mp4";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private VideoPlayerView player;
    private WidgetView visibleView;

    @Before
    public void addMedia() {
        // Only URL_A is registered, with a 60 000 ms duration and no preparation delay, so it is
        // the only video that can be prepared unless a test adds URL_B.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL_A), new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /**
     * The icon text goes into the JSON unquoted, so "null" makes a JSON null and a URI the caller
     * has quoted makes a string; the second video has no icon at all.
     */
    private void start(String icon) {
        String videos = "[{\"url\":\"" + URL_A + "\",\"title\":\"A\",\"icon\":" + icon + "},"
                + "{\"url\":\"" + URL_B + "\",\"title\":\"B\"}]";
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.EXTRA_VIDEOS, videos)).setup();
        activity = controller.get();
        player = activity.findViewById(R.id.video_player);
        visibleView = activity.findViewById(R.id.video_visible_view);
    }

    /**
     * Idling the looper lets the queued prepare and start callbacks run; the tests read state 2 as
     * playing, 5 as paused and 0 as released.
     */
    private void play() {
        player.startPlayLogic();
        ShadowLooper.idleMainLooper();
        assertEquals(2, player.getCurrentState());
    }

    private void setVisible(boolean visible) {
        // GONE stands for hidden, and the looper is idled so anything the presenter posts in
        // response has run before the caller asserts.
        visibleView.dispatchWindowVisibilityChanged(visible ? View.VISIBLE : View.GONE);
        ShadowLooper.idleMainLooper();
    }

    private ImageView cover() {
        return (ImageView) ((ViewGroup) player.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void loadsTheCallersVideoIntoThePlayer() {
        start("null");
        assertTrue(ShadowLog.getLogsForTag("Video").get(0).msg.contains("\"url\":\"" + URL_A + "\""));
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        // With a null icon the cover shows the default drawable resource.
        assertEquals(R.drawable.bg_weather_video_defualt, shadowOf(cover().getDrawable()).getCreatedFromResId());
        play(); // only URL_A is known to the media player
        assertEquals("A", player.getTitleTextView().getText().toString());

        player.getFullscreenButton().performClick();
        assertTrue(player.isIfCurrentIsFullscreen());
        // Fullscreen moves the player itself out of its layout into the activity's content frame.
        assertSame(activity.findViewById(android.R.id.content), player.getParent());
    }

    @Test
    public void showsTheIconOnceItLoads() throws Exception {
        File icon = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start("\"" + icon.toURI() + "\"");
        // Polls up to 100 times at 20 ms each, about 2 s, until the cover holds a decoded bitmap.
        // Each pass sleeps so work on other threads can advance, then idles the main looper to run
        // what that work posted.
        for (int i = 0; i < 100 && !(cover().getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cover().getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void hidingPausesAndShowingResumesOnce() {
        start("null");
        play();
        setVisible(false);
        assertEquals(5, player.getCurrentState());
        setVisible(true);
        assertEquals(2, player.getCurrentState());
        // This pause is made on the player directly, not by the presenter, so the next show must
        // not resume it.
        player.onVideoPause();
        setVisible(true);
        assertEquals(5, player.getCurrentState());
    }

    @Test
    public void resumesOnlyWhatThePresenterPaused() {
        start("null");
        play();
        player.onVideoPause();
        // The video was already paused when it was hidden, so the presenter has nothing to resume.
        setVisible(false);
        setVisible(true);
        assertEquals(5, player.getCurrentState());
    }

    @Test
    public void completionDropsAPendingResume() {
        start("null");
        play();
        setVisible(false);
        // Completion clears the resume that the hide left pending, so the show after a fresh play
        // and a user pause leaves state 5.
        player.onAutoCompletion();
        play();
        player.onVideoPause();
        setVisible(true);
        assertEquals(5, player.getCurrentState());
    }

    @Test
    public void destroyingTheOwnerReleasesAllVideos() {
        start("null");
        play();
        // Taking the activity through pause, stop and destroy must reset the player to 0 and clear
        // the manager's listener.
        controller.pause().stop().destroy();
        assertEquals(0, player.getCurrentState());
        assertNull(GSYVideoManager.instance().listener());
    }

    @Test
    public void pickingAnotherVideoWhileOnePlaysStopsItAndShowsTheNewOnesCover() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL_B), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        start("null");
        play();
        ((ViewGroup) activity.findViewById(R.id.video_list)).getChildAt(1).performClick();
        assertFalse(GSYVideoManager.instance().isPlaying());
        // Switching stops playback and shows the new video's cover, which is child 1 of the
        // player, until its start button is pressed.
        assertEquals(View.VISIBLE, player.getChildAt(1).getVisibility());

        player.getChildAt(3).performClick(); // the start button
        ShadowLooper.idleMainLooper();
        assertEquals(2, player.getCurrentState());
        assertTrue(GSYVideoManager.instance().isPlaying());
    }

    @Test
    public void listActionsLoadRowsAndFoldTheList() {
        start("null");
        ViewGroup list = activity.findViewById(R.id.video_list);
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildAt(0).isSelected());

        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(); // the list lays its rows out anew on the next frame
        assertEquals("B", player.getTitleTextView().getText().toString());
        // Selection follows the click, while row 0 keeps its own title.
        assertTrue(list.getChildAt(1).isSelected());
        assertFalse(list.getChildAt(0).isSelected());
        assertEquals("A", ((TextView) list.getChildAt(0)).getText().toString());

        View header = activity.findViewById(R.id.video_list_header);
        header.performClick();
        // Each header click toggles the list between GONE and VISIBLE.
        assertEquals(View.GONE, list.getVisibility());
        header.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
