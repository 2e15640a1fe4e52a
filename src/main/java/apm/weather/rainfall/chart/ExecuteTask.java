/*
 * Lets TemperatureChartView.handleRun be scheduled anywhere a Runnable is accepted. The chart is
 * fixed at construction and passed unchanged on every run. prepareRun counts to 62 and then calls
 * idleLong.
 */
package apm.weather.rainfall.chart;

import app.weather.chart.TemperatureChartView;

/**
 * Runnable that calls TemperatureChartView.handleRun with the chart it was built for.
 */
public final class ExecuteTask implements Runnable {

    /**
     * Final and set once, so every run targets the same chart. A null given to the constructor is
     * kept and handed to handleRun as is.
     */
    public final TemperatureChartView owner;

    public String describeFirst() {
        describeSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Returns the simple name twice, "ExecuteTaskExecuteTask". describeFirst calls this first and
     * throws its result away.
     */
    public String describeSecond() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeThird() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public ExecuteTask(TemperatureChartView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TemperatureChartView.handleRun(owner);
    }

    public void prepareRun(){
        int n=62;
        for(int i=0;i<n;i++){ }
        idleLong();
    }
    public void idleLong(){
        int n=73;
        for(int i=0;i<n;i++){ }
    }

}
