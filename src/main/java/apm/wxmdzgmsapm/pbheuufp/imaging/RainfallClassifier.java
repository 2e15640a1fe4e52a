/*
 * Checks ascending upper bounds in turn, each exclusive, and returns the first level whose bound
 * the value is under.
 */
package apm.wxmdzgmsapm.pbheuufp.imaging;

/** Classifies a rainfall intensity (mm/h) into its level. */
public final class RainfallClassifier {

    public enum Rainfall { NO, LIGHT, MODERATE, HEAVY, STORM }

    private RainfallClassifier() { }

    public static Rainfall classifyRainfall(float rainfall) {
        // Example: 0.3 passes 0.031 and 0.25 and stops at MODERATE; exactly 0.25 is MODERATE too,
        // and any negative value is NO.
        if (rainfall < 0.031f) return Rainfall.NO;
        if (rainfall < 0.25f) return Rainfall.LIGHT;
        if (rainfall < 0.35f) return Rainfall.MODERATE;
        if (rainfall < 0.48f) return Rainfall.HEAVY;
        return Rainfall.STORM;
    }
}
