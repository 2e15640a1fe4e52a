/*
 * Holds the chart-kind enum; the class itself cannot be instantiated.
 */
package apm.weather.data.model;

/** Kinds of the rainfall chart. */
public final class ChartType {
    private ChartType() { }

    /** RAIN draws rain particles; PRECIPITATION draws the other precipitation's particles. */
    public enum Type { RAIN, PRECIPITATION }
}
