package app.media.player.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import apm.app.res.R;
import apm.lwtapmv9is.ybdj.screen.AppContext;
import app.weather.model.theme.style.WeatherStyle;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MediaHoldersTest {
    private static final String ANIMATION =
            "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}";

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private List<Object> loaded;

    @After
    public void clearConfig() {
        MediaLoader.LoaderConfig.set("stepA", null);
        MediaLoader.LoaderConfig.set("sourceY", null);
    }

    @Test
    public void loaderTellsItsListenerTheConfiguredValuesOnTheMainThread() {
        MediaSource source = new RawMp4Source(1);
        MediaLoader.LoaderConfig.set("stepA", "a");
        MediaLoader.LoaderConfig.set("sourceY", source);
        new MediaLoader().load(values -> loaded = values);
        assertNull(loaded);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a", source), loaded);
    }

    private LottieAnimationView shownAnimationView() {
        LottieAnimationView view = new LottieAnimationView(activity);
        activity.setContentView(view);
        return view;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void mediaItemShowsTheAnimationTheLoaderLoads() throws InterruptedException {
        LottieAnimationView view = shownAnimationView();
        new MediaItemHolder(view).show(ANIMATION);
        await(() -> view.getComposition() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Played: it has left the first frame that setComposition shows.
        assertTrue(view.getProgress() > 0f);
    }

    @Test
    public void lottieItemPlaysTheLoadedComposition() throws InterruptedException {
        LottieAnimationView view = shownAnimationView();
        new LottieItemHolder(view).play(ANIMATION);
        await(() -> view.getComposition() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Played: it has left the first frame that setComposition shows.
        assertTrue(view.getProgress() > 0f);
    }

    @Test
    public void imageItemFadesItsCoverIn() {
        ImageView cover = new ImageView(activity);
        new ImageItemHolder(cover).showCover(R.drawable.bg_weather_default);
        assertEquals(0f, cover.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1f, cover.getAlpha(), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weatherViewDrawsTheStyleImageCroppedToItsShape() {
        AppContext.init(activity);
        WeatherView view = new WeatherView(activity);
        view.setWeatherStyle(WeatherStyle.DEFAULT);
        view.layout(0, 0, 180, 180);
        Bitmap drawn = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // The 90x160 image is scaled twice and its middle 90x90 shown: view row 0 is image row 35.
        Bitmap image = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.bg_weather_default);
        assertColorNear(image.getPixel(45, 35), drawn.getPixel(90, 0));
        assertColorNear(image.getPixel(20, 90), drawn.getPixel(40, 110));
        assertColorNear(image.getPixel(45, 124), drawn.getPixel(90, 179));
    }

    private static void assertColorNear(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            int difference = ((expected >>> shift) & 0xff) - ((actual >>> shift) & 0xff);
            assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), Math.abs(difference) <= 6);
        }
    }
}
