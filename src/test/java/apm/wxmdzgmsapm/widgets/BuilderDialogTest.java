/*
 * Checks BuilderDialog as DialogBuilder makes it. It covers theme choice, and a cover image that
 * shows a colour placeholder until a blurred copy of the activity arrives. It also covers release
 * of that blur when the owner ends or the dialog closes, click and dismiss actions, and cancel
 * flags. show forces full screen before building, awaitBlur polls until the cover holds a bitmap,
 * and themeOf reads the theme the dialog's context was built with. controller is kept so a test
 * can end the activity's lifecycle.
 */
package apm.wxmdzgmsapm.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.weather.MainActivity;
import app.weather.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuilderDialogTest {
    private final List<String> calls = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private BuilderDialog show(DialogBuilder builder) {
        builder.fullScreen = true;
        return builder.show(activity);
    }

    /**
     * Sleeps up to 500 times at 10 ms each, about 5 s, so the blur work can advance, and idles the
     * main looper after each sleep to run what that work posts.
     */
    private static Bitmap awaitBlur(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int themeOf(BuilderDialog dialog) {
        return ((ContextThemeWrapper) dialog.getContext()).getThemeResId();
    }

    @Test
    public void startShowsTheCoverOverABlurredActivity() throws InterruptedException {
        activity.findViewById(R.id.dialog_weather_button).performClick();
        BuilderDialog dialog = (BuilderDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(R.style.FullScreenDialogStyle, themeOf(dialog));
        assertNotNull(dialog.findViewById(R.id.dialog_content_container).findViewById(R.id.dialog_cover_text));
        ImageView cover = dialog.findViewById(R.id.dialog_close);
        // Until the blur lands, the cover has no image and shows the colorBlack_alp2 background.
        assertNull(cover.getDrawable());
        assertEquals(activity.getColor(R.color.colorBlack_alp2), ((ColorDrawable) cover.getBackground()).getColor());

        Bitmap blurred = awaitBlur(cover);
        int width = blurred.getWidth();
        // The blur is taken at one eighth of the decor view width, using integer division, so 1080
        // gives 135.
        assertEquals(activity.getWindow().getDecorView().getWidth() / 8, width);
        int[] pixels = new int[width * blurred.getHeight()];
        blurred.getPixels(pixels, 0, width, 0, 0, width, blurred.getHeight());
        // The dark action bar over the light content is a sharp edge (a step of about 200) before
        // the blur.
        int step = 0;
        // Compares the low byte of each pixel's ARGB int, which is the blue channel, with the
        // pixel one row up and keeps the largest difference; after blurring, no vertical step may
        // reach 60.
        for (int i = width; i < pixels.length; i++) step = Math.max(step, Math.abs((pixels[i] & 0xFF) - (pixels[i - width] & 0xFF)));
        assertTrue("step " + step, step < 60);
    }

    @Test
    public void releaseOnOwnerEndOrDismissFallsBackToTheColour() throws InterruptedException {
        // The first pass ends the owner and the second dismisses the dialog. setUp at the end of
        // each pass builds a new activity, since the first pass destroyed the old one.
        for (boolean ownerEnds : new boolean[]{true, false}) {
            DialogBuilder builder = new DialogBuilder(R.layout.dialog_cover);
            BuilderDialog dialog = show(builder);
            awaitBlur(dialog.findViewById(R.id.dialog_close));
            // The builder's view callback is the BlurTask, which keeps the last blurred bitmap in
            // cachedBitmap.
            BlurTask blur = (BlurTask) builder.viewCallback;
            assertNotNull(blur.cachedBitmap);
            if (ownerEnds) controller.pause().stop().destroy();
            else dialog.dismiss();
            ShadowLooper.idleMainLooper();
            // The message names the pass that failed. Once the blur is released, display on a
            // fresh view falls back to the placeholder colour instead of a bitmap.
            assertNull(String.valueOf(ownerEnds), blur.cachedBitmap);
            ImageView view = new ImageView(activity);
            blur.display(view);
            assertNull(view.getDrawable());
            assertEquals(activity.getColor(R.color.colorBlack_alp2), ((ColorDrawable) view.getBackground()).getColor());
            setUp();
        }
    }

    @Test
    public void aNewLoadShowsThePlaceholderBeforeItRecyclesTheShownBlur() throws InterruptedException {
        DialogBuilder builder = new DialogBuilder(R.layout.dialog_cover);
        ImageView cover = show(builder).findViewById(R.id.dialog_close);
        Bitmap shown = awaitBlur(cover);
        // Right after a new load starts, the old bitmap is already recycled and the cover shows no
        // image; the blur that then arrives is a live bitmap.
        builder.viewCallback.load(new CallTask(builder));
        assertTrue(shown.isRecycled());
        assertNull(cover.getDrawable());
        assertFalse(awaitBlur(cover).isRecycled());
    }

    @Test
    public void aBlurErrorIsLoggedAndEndsTheStream() {
        ShadowLog.clear();
        // Executing this chain through EmptyObserver must log a ClassCastException at ERROR level
        // and call neither the bitmap observer nor the completion callback.
        new BuilderDialog.BitmapSink(RuntimeEnvironment.getApplication())
                .observeOn(bitmap -> calls.add("bitmap"))
                .pipe(EmptyObserver.INSTANCE)
                .pipe(new SubscriberAdapter(() -> calls.add("done")))
                .execute();
        ShadowLooper.idleMainLooper();
        assertTrue(calls.isEmpty());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR && log.throwable instanceof ClassCastException));
    }

    @Test
    public void clickActionsCallBackOrCloseTheDialog() {
        activity.findViewById(R.id.dialog_weather_button).performClick();
        BuilderDialog cover = (BuilderDialog) ShadowDialog.getLatestDialog();
        cover.findViewById(R.id.dialog_cover_cities).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CityDialog);
        // The cities button opens a CityDialog on top while the cover stays open; ok then closes
        // the cover.
        assertTrue(cover.isShowing());
        cover.findViewById(R.id.dialog_cover_ok).performClick();
        assertFalse(cover.isShowing());

        BuilderDialog dialog = show(new DialogBuilder(R.layout.dialog_cover)
                .addDismissAction(R.id.dialog_cover_cities, (target, view) -> calls.add(target.isShowing() + " " + view.getId())));
        dialog.findViewById(R.id.dialog_cover_cities).performClick();
        assertFalse(dialog.isShowing());
        // A dismiss action runs after the dialog has closed, so it sees isShowing as false, and it
        // receives the clicked view.
        assertEquals("false " + R.id.dialog_cover_cities, calls.get(0));
    }

    @Test
    public void themeComesFromTheBuilderOrTheBaseStyle() {
        DialogBuilder builder = new DialogBuilder(R.layout.dialog_cover);
        BuilderDialog dialog = builder.show(activity);
        // With no builder theme and no full screen, the dialog gets BaseDialogStyle; setting
        // themeResId on the builder wins for the next show.
        assertEquals(R.style.BaseDialogStyle, themeOf(dialog));
        assertNotNull(dialog.findViewById(R.id.dialog_cover_text));
        builder.themeResId = R.style.CustomDialog;
        assertEquals(R.style.CustomDialog, themeOf(builder.show(activity)));
    }

    @Test
    public void contentClicksAreSwallowedAndTheCoverCloses() {
        BuilderDialog dialog = show(new DialogBuilder(R.layout.dialog_cover));
        dialog.findViewById(R.id.dialog_content_container).performClick();
        // Clicks on the content container are consumed and leave the dialog open, while clicks on
        // the cover around it close it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelFlagsAsTheOverridesKeepThem() {
        DialogBuilder builder = new DialogBuilder(R.layout.dialog_cover);
        builder.cancelable = false;
        builder.cancelOnTouchOutside = false;
        BuilderDialog dialog = show(builder);
        // With both flags off, the dialog is not cancelable and the cover click does nothing.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dialog_close).performClick();
        assertTrue(dialog.isShowing());

        // Cancel on touch outside, applied after cancelable, turns it back on.
        builder = new DialogBuilder(R.layout.dialog_cover);
        builder.cancelable = false;
        dialog = show(builder);
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showAndDismissSkipAFinishingActivity() {
        BuilderDialog dialog = show(new DialogBuilder(R.layout.dialog_cover));
        activity.finish();
        // After finish, dismiss is skipped, so the dialog is still showing, and a new show does
        // nothing.
        dialog.dismiss();
        assertTrue(dialog.isShowing());
        assertFalse(show(new DialogBuilder(R.layout.dialog_cover)).isShowing());
    }
}
