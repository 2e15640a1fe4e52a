/*
 * Binds one DialogBuilder to the Callback interface, so that code holding only a Callback can
 * start that builder's blur.
 */
package apm.wxmdzgmsapm.widgets;

import callback.Callback;

//call将在内部被执行
public final class CallTask implements Callback{

    /**
     * Returns the simple class name written twice; labelTask, which it calls first, returns the
     * same string.
     */
    public String describeTask() {
        labelTask();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String labelTask() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    /**
     * Set once in the constructor and never replaced; the value given, null included, is what
     * DialogBuilder.startBlur receives on every call.
     */
    public final DialogBuilder builder;

    public CallTask(DialogBuilder builder) {
        this.builder = builder;
    }

    public void pauseBrief() {
        for (int i = 0; i < 9; i++) {
        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 33; i++) {
        }
    }

    public void pauseLong() {
        for (int i = 0; i < 81; i++) {
        }
    }

    public void pauseTiny() {
        for (int i = 0; i < 6; i++) {
        }
    }

    /**
     * Runs through the Callback interface and starts the blur on the stored builder each time it is
     * invoked.
     */
    @Override
    public final void call() {
        DialogBuilder.startBlur(builder);
    }
}
