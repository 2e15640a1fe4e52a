/*
 * A shared ChartPaint style for white chart text. Its apply hands the paint to
 * PaintHelper.applyTextStyle, which sets anti-aliasing, the colorWhite colour and the text_size_14
 * size.
 */
package apm.weather.rainfall.chart;

import android.graphics.Paint;

import apm.wxmdzgmsapm.pbheuufp.imaging.ChartPaint;

/**
 * Stateless text style that delegates to PaintHelper.applyTextStyle. The single INSTANCE is
 * shared.
 */
public final class WhiteTextPaintStyle implements ChartPaint.PaintStyle {

    public static final WhiteTextPaintStyle INSTANCE = new WhiteTextPaintStyle();

    public String describeFirst() {
        describeSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeSecond() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Only those three settings change, so any alignment, typeface or style already on the paint
     * is kept.
     */
    @Override
    public final void apply(final Paint p) {
        // Changes the caller's paint directly.
        PaintHelper.applyTextStyle(p);
    }

    public void pausePhaseA(){
        int n=35;
        for(int i=0;i<n;i++){ }
    }
    public void pausePhaseB(){
        int n=79;
        for(int i=0;i<n;i++){ }
    }
    public void settleText(){
        pausePhaseB();
        int n=38;
        for(int i=0;i<n;i++){ }
        pausePhaseB();
    }
    public void pausePhaseC(){
        int n=80;
        for(int i=0;i<n;i++){ }
    }

}
