/*
 * Takes a blurred bitmap from the background thread back to the main thread.
 * BitmapSink.acceptBitmap posts an instance with TaskExecutor.post, and run hands the bitmap to
 * the sink's callback and then completes and detaches each of the sink's listeners.
 */
package apm.wxmdzgmsapm.widgets;

import android.graphics.Bitmap;

public final class BitmapUpdater implements Runnable{

    public void idleOne() {
        for (int i = 0; i < 17; i++) {
        }
        idleTwo();
    }

    public void idleTwo() {
        for (int i = 0; i < 75; i++) {
        }
        idleThree();
    }

    public void idleThree() {
        for (int i = 0; i < 74; i++) {
        }
    }

    public String describeUpdater() {
        labelUpdater();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String labelUpdater() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String tagUpdater() {
        labelUpdater();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    public final Bitmap bitmap;
    public final BuilderDialog.BitmapSink sink;

    public BitmapUpdater(BuilderDialog.BitmapSink sink, Bitmap bitmap) {
        this.sink = sink;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // observeOn must have set the sink's callback before this runs; if the sink was
        // unsubscribed meanwhile, the bitmap is recycled and nothing is delivered.
        BuilderDialog.BitmapSink.acceptBitmapUpdate(sink, bitmap);
    }

}
