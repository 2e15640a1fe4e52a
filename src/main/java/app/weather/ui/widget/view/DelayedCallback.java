package app.weather.ui.widget.view;

import apm.app.support.PageHolder;

/**
 * Runnable that defers a PageHolder.load call. Owner and position are final, so the values given
 * at construction are the ones used whenever the task finally runs.
 */
public final class DelayedCallback implements Runnable {

    public final PageHolder owner;
    public final int position;

    public void prepareAndIdle() {
        idleThenFinish();
        for (int i = 0; i < 84; i++) {}
    }

    public void idleThenFinish() {
        for (int i = 0; i < 19; i++) {}
        idleBrief();
    }

    public String doubleClassName() {
        doubleClassNameAlt();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameAlt() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameB() {
        doubleClassName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameC() {
        doubleClassNameB();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameD() {
        doubleClassName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public DelayedCallback(PageHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void idleMedium() {
        for (int i = 0; i < 64; i++) {}
    }

    public void idleBrief() {
        for (int i = 0; i < 55; i++) {}
    }

    @Override
    public final void run() {
        // The owner is passed in explicitly, so the same PageHolder is targeted even if this task
        // runs late or more than once.
        PageHolder.load(this.owner, this.position);
    }
}
