/*
 * Checks, with native graphics, that the wave view turns progress into the top margin of its
 * animated child, caps it at 100, moves that child's pixels over looper time, and keeps progress
 * through a saved state sent through a Parcel. setUp builds a fresh activity for each test and
 * finds wave and waves; wavesTop reads the margin that every assertion compares.
 */
package apm.weather.rainfall.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.weather.MainActivity;
import app.weather.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaveViewTest {
    private WaveView wave;
    private ViewGroup waves;

    @Before
    public void setUp() {
        // setup() takes the activity to resumed and laid out, so wave.getHeight() is non-zero when
        // the expected margins are worked out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        wave = activity.findViewById(R.id.wave_view);
        waves = (ViewGroup) wave.getChildAt(0);
    }

    /** How far the waves sit below the top: (1 - progress / 100) × height. */
    private int wavesTop() {
        return ((LinearLayout.LayoutParams) waves.getLayoutParams()).topMargin;
    }

    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void progressAttributeAndSetProgressMoveTheAnimatedWaves() {
        // app:progress="80" in the start's layout
        assertEquals((int) ((1 - 80 / 100f) * wave.getHeight()), wavesTop());
        wave.setProgress(50);
        assertEquals(wave.getHeight() / 2, wavesTop());

        View front = waves.getChildAt(1);
        Bitmap before = render(front);
        // Advancing the main looper by 200 ms must change the front child's pixels.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertFalse(before.sameAs(render(front)));
    }

    @Test
    public void progressIsCappedAt100() {
        wave.setProgress(150);
        // 150 counts as 100, so the margin is (1 - 100 / 100) × height = 0.
        assertEquals(0, wavesTop());
    }

    @Test
    public void progressSurvivesSaveAndRestore() {
        wave.setProgress(30);
        SparseArray<Parcelable> state = new SparseArray<>();
        wave.saveHierarchyState(state);
        Parcel parcel = Parcel.obtain();
        // Writing the state to a Parcel and reading it back through CREATOR proves it survives
        // parcelling; setDataPosition(0) rewinds so reading starts at the first byte.
        state.get(R.id.wave_view).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        state.put(R.id.wave_view, WaveView.SavedState.CREATOR.createFromParcel(parcel));

        // Progress changes after the save, so only a real restore brings back 30, which is a
        // margin of 0.7 × height.
        wave.setProgress(90);
        wave.restoreHierarchyState(state);
        assertEquals((int) ((1 - 30 / 100f) * wave.getHeight()), wavesTop());
    }
}
