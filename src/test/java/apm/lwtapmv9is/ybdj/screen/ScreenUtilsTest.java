/*
 * Robolectric tests of ScreenUtils on a fixed 320×480 dp xhdpi display, where density 2 gives
 * 640×960 px. They cover unit conversion, screen facts, the screen-off timeout, window flags and
 * orientation, screen capture, and the resource folders that starting the activity sets up.
 */
package apm.lwtapmv9is.ybdj.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import app.weather.MainActivity;
import app.weather.data.resource.path.ResourcePaths;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class ScreenUtilsTest {

    /**
     * A fresh MainActivity is started for every test, because JUnit builds a new test instance per
     * method. ScreenUtils works from that display, and the start also fills ResourcePaths.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void convertsOnTheAppsDisplay() {
        // At density 2 and font scale 1, 10 dp gives 20 px and 14 sp gives 28 px.
        assertEquals(20, ScreenUtils.dpToPx(10f));
        assertEquals(28, ScreenUtils.spToPx(14f));
        // 33 px divided by 2 is 16.5, which rounds up to 17 dp. 14 px divided by 2 gives 7 sp.
        assertEquals(17, ScreenUtils.pxToDp(33f));
        assertEquals(7, ScreenUtils.pxToSp(14f));
        assertEquals(640, ScreenUtils.getScreenWidth());
        assertEquals(960, ScreenUtils.getScreenHeight());
        // The info text begins with the pixel size and the density on their own lines.
        assertTrue(ScreenUtils.getScreenInfo().startsWith("Screen_Info\nsize:640*960\ndensity:2\n"));
        assertTrue(ScreenUtils.isPortrait());
        assertFalse(ScreenUtils.isLandscape());
        assertFalse(ScreenUtils.isKeyguardLocked());
        assertEquals(0, ScreenUtils.getDisplayRotationDegrees(activity));
    }

    @Test
    public void screenOffTimeoutIsWrittenAndRead() {
        ScreenUtils.setScreenOffTimeout(45000);
        assertEquals(45000, ScreenUtils.getScreenOffTimeout());
    }

    @Test
    public void setsFullScreenAndOrientationOnTheActivity() {
        ScreenUtils.setFullScreen(activity);
        // A nonzero AND with FLAG_FULLSCREEN means the flag is set on the window.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ScreenUtils.setLandscape(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        ScreenUtils.setPortrait(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void capturesTheStartsWindow() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Bitmap full = ScreenUtils.captureFullScreen(activity);
        assertEquals(dm.widthPixels, full.getWidth());
        assertEquals(dm.heightPixels, full.getHeight());
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // A full capture matches the display metrics, and passing true removes the status bar
        // height from the capture.
        assertEquals(dm.heightPixels - statusBar, ScreenUtils.captureScreen(activity, true).getHeight());
    }

    @Test
    public void startSetsTheResourceFolders() {
        // The root folder sits inside the app's external files directory. The img, video and json
        // folders are joined under it with "/".
        String root = activity.getExternalFilesDir(null) + File.separator + "weather_resources";
        assertEquals(root, ResourcePaths.root);
        assertEquals(root + "/img", ResourcePaths.imageDir);
        assertEquals(root + "/video", ResourcePaths.videoDir);
        assertEquals(root + "/json", ResourcePaths.jsonDir);
    }
}
