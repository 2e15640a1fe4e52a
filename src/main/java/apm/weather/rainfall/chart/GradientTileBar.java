/*
 * Bar drawable that fills a rounded rectangle with a horizontal gradient from startColor to
 * endColor and repeats a bitmap along it. setBounds must run before draw, because it derives the
 * corner radius from the bar height and builds the gradient shader that the inherited paint then
 * uses. draw depends on that shader and on the tile bitmap's width to step across the bar.
 */
package apm.weather.rainfall.chart;

import androidx.annotation.NonNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import apm.weather.widget.drawable.shape.base.BaseBarDrawable;

class GradientTileBar extends BaseBarDrawable{

    /**
     * Rebuilt on each setBounds call, so the gradient follows the latest left and right edges.
     */
    private Shader shader;

    private final int startColor;

    private final int endColor;

    private final Bitmap tileBitmap;

    /**
     * Stays zero until setBounds first runs, so a bar drawn before then has square corners.
     */
    private float radius;

    public GradientTileBar(Bitmap tileBitmap, int startColor, int endColor) {
        super();
        this.startColor = startColor;
        this.endColor = endColor;
        this.tileBitmap = tileBitmap;
    }

    public String describeAlpha() {
        describeGamma();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeBeta() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeGamma() {
        describeBeta();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        // Once setBounds has set the gradient shader on paint, the fill colours come from the
        // shader, and only the alpha of this colour still applies.
        paint.setColor(startColor);
        canvas.drawRoundRect(0, 0, getBoundsWidth(), getBoundsHeight(), radius, radius, paint);

        // Repeat the bitmap across the full width of the bar.
        for (int i = 0; i < getBoundsWidth(); i += tileBitmap.getWidth()) {
            // Steps by the tile width. For a 100 px bar and a 30 px tile it draws at x = 0, 30, 60
            // and 90, the last tile starting 10 px before the end. The tile width must be
            // positive, or i never advances.
            ChartDrawUtil.INSTANCE.drawBitmap(canvas, tileBitmap, i, getBoundsHeight(), paint);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The new bounds are passed up first; the radius and gradient below are computed
        // afterwards from the bounds height and the given edges.
        super.setBounds(left, top, right, bottom);

        // Half the height gives fully rounded ends.
        radius = getBoundsHeight() / 2f;

        // For a bar 24 px high, radius is 12, so the gradient runs along y = 12 from left to
        // right. CLAMP holds the end colours beyond those x positions.
        shader = new LinearGradient(left, radius, right, radius, startColor, endColor, Shader.TileMode.CLAMP);

        paint.setShader(shader);
    }

    public void pauseBriefly(){
        int n=55;
        for(int i=0;i<n;i++){ }
    }
    public void pauseAwhile(){
        int n=51;
        for(int i=0;i<n;i++){ }
    }

}
