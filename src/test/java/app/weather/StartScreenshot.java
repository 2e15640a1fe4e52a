/*
 * Intended to be run on demand with -D properties rather than as a check, since it contains no
 * assertions. It copies six properties into the intent, starts MainActivity on a 400x1600 dp
 * screen, idles the main looper, and draws the decor view into an ARGB bitmap of its laid-out
 * size. It then writes the bitmap as a PNG to the path in start.png, or target/start.png by
 * default.
 */
package app.weather;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start under Robolectric: builds MainActivity with the launch intent extras given as -D
 * properties of the same names, renders its window natively, writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
public class StartScreenshot {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // A property that is not set puts a null string, which the activity reads the same way as
        // a missing extra.
        for (String extra : new String[] {"cities", "home", "result", "epidemic", "videos", "url"}) {
            intent.putExtra(extra, System.getProperty(extra));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs work still posted after setup so that it shows in the image.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which comes from the screen qualifiers
        // in @Config.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory, and its parent directory must
        // already exist or FileOutputStream throws.
        File file = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen written to " + file);
    }
}
