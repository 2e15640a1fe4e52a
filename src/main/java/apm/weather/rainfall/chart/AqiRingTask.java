/*
 * Wraps an AqiRingView in a Runnable so that AqiRingView.handleRun can be handed to anything that
 * accepts a Runnable. The owner is fixed once and reused on every run. warmUp and cooldown each
 * call spinOnce, warmUp after its own loop and cooldown before it.
 */
package apm.weather.rainfall.chart;

public final class AqiRingTask implements Runnable {

    public final AqiRingView owner;

    /**
     * Calls describeThird and discards its result. It then returns the simple class name written
     * twice, "AqiRingTaskAqiRingTask", or an empty string when the name is empty.
     */
    public String describeFirst() {
        describeThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeSecond() {
        describeFirst();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeThird() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public AqiRingTask(AqiRingView owner) {
        this.owner = owner;
    }

    /**
     * Every run passes the same owner, so running the task again repeats the same call.
     */
    @Override
    public final void run() {
        AqiRingView.handleRun(owner);
    }

    public void warmUp(){
        int n=36;
        for(int i=0;i<n;i++){ }
        spinOnce();
    }
    public void spinOnce(){
        int n=76;
        for(int i=0;i<n;i++){ }
    }
    public void cooldown(){
        spinOnce();
        int n=20;
        for(int i=0;i<n;i++){ }
    }

}
