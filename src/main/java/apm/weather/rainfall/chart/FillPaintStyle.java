/*
 * Stateless ChartPaint.PaintStyle that prepares a Paint through PaintSetups.applyFillStyle and is
 * shared through INSTANCE. The describe methods form one chain, describeSecond to describeFirst to
 * describeThird to describeFourth, and each discards the inner result before returning the class
 * name doubled. The pause methods each count through a loop of fixed length and call nothing else.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

public final class FillPaintStyle implements ChartPaint.PaintStyle {

    /**
     * One object serves every caller, since the class holds no fields.
     */
    public static final FillPaintStyle INSTANCE = new FillPaintStyle();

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
        describeFourth();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * The chain ends here, with no further call. For this class the result is
     * "FillPaintStyleFillPaintStyle".
     */
    public String describeFourth() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public final void apply(final Paint p) {
        // Changes p in place through PaintSetups.applyFillStyle. The caller owns p and sees the
        // result.
        PaintSetups.applyFillStyle(p);
    }

    public void pausePhaseA(){
        int n=76;
        for(int i=0;i<n;i++){ }
    }
    public void pausePhaseB(){
        int n=9;
        for(int i=0;i<n;i++){ }
    }
    public void pausePhaseC(){
        int n=71;
        for(int i=0;i<n;i++){ }
    }
    public void pausePhaseD(){
        int n=43;
        for(int i=0;i<n;i++){ }
    }

}
