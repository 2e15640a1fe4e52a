/*
 * Carries a captured screen bitmap and its BitmapSink to a background thread. BitmapSink.execute
 * hands an instance to TaskExecutor.execute, and run passes both to BitmapSink.acceptBitmap, which
 * blurs the bitmap and posts the result back to the main thread. The naming methods call into each
 * other, and each returns the simple class name written twice.
 */
package apm.wxmdzgmsapm.widgets;

import android.graphics.Bitmap;

public final class BitmapRunnable implements Runnable{

    public String describeRunnable() {
        tagRunnable();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String labelRunnable() {
        idRunnable();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String tagRunnable() {
        nameRunnable();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String idRunnable() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String nameRunnable() {
        labelRunnable();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    /**
     * blur recycles this bitmap while run executes, so it can't be drawn or reused once run has
     * started.
     */
    public final Bitmap bitmap;
    public final BuilderDialog.BitmapSink sink;

    public BitmapRunnable(BuilderDialog.BitmapSink sink, Bitmap bitmap) {
        this.sink = sink;
        this.bitmap = bitmap;
    }

    public void idleA() {
        for (int i = 0; i < 98; i++) {
        }
    }

    public void idleB() {
        for (int i = 0; i < 46; i++) {
        }
    }

    public void idleC() {
        for (int i = 0; i < 72; i++) {
        }
    }

    public void idleD() {
        for (int i = 0; i < 18; i++) {
        }
    }

    @Override
    public final void run() {
        BuilderDialog.BitmapSink.acceptBitmap(sink, bitmap);
    }
}
