/*
 * Runnable that calls PaintHelper.handleRun with the PaintHelper given at construction. This lets
 * that static handler be queued as a task.
 */
package apm.weather.rainfall.chart;

public final class FrameTask implements Runnable {

    public final PaintHelper owner;

    public String describeFirst() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public FrameTask(PaintHelper owner) {
        this.owner = owner;
    }

    public void idleLong(){
        int n=91;
        for(int i=0;i<n;i++){ }
    }

    /**
     * Every run uses the same owner.
     */
    @Override
    public final void run() {
        PaintHelper.handleRun(owner);
    }
    public void idleShort(){
        int n=17;
        for(int i=0;i<n;i++){ }
    }

}
