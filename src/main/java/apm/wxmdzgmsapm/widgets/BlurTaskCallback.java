/*
 * Takes the bitmap delivered by a BuilderDialog.BitmapSink and gives it to the owning BlurTask
 * through BlurTask.setBitmap, which reaches BlurTask's private setter. The describe and spin
 * methods only build strings from the class name or run empty loops.
 */
package apm.wxmdzgmsapm.widgets;

import android.graphics.Bitmap;

public final class BlurTaskCallback implements BuilderDialog.BitmapSink.Callback {

    /**
     * Calls describeThird, which calls describeSecond, drops both results and returns
     * "BlurTaskCallbackBlurTaskCallback".
     */
    public String describeFirst() {
        describeThird();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeSecond() {
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeThird() {
        describeSecond();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeFourth() {
        describeThird();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    /**
     * Runs the describeFirst chain down to describeSecond before returning the same doubled name.
     */
    public String describeFifth() {
        describeFirst();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public final BlurTask task;

    public BlurTaskCallback(BlurTask task) {
        this.task = task;
    }

    @Override
    public final void accept(Bitmap input) {
        BlurTask.setBitmap(task, input);
    }

    public void spinShort() {
        for (int i = 0; i < 96; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 72; i++) {}
    }
}
