/*
 * Draws a ring made of two stroked arcs whose lengths come from one fraction given at
 * construction: one arc in the cutting color and the rest of the circle in the searching color.
 * onBoundsChange rebuilds both paths whenever the bounds change, and draw only strokes the stored
 * paths, so nothing appears until bounds have been set.
 */
package com.ralravo.dss.amc.app.fragments.statistics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class StatisticCuttingTimeCircleDrawable extends Drawable {
    private final int colorCuttingTime;
    private final int colorSearchingTime;
    private final float percentCuttingTime;
    /**
     * Display density from system resources; 4 * DP turns a 4 dp stroke into pixels, e.g. 12 px at
     * density 3.
     */
    private final float DP = Resources.getSystem().getDisplayMetrics().density;

    private final Paint paintCuttingTime = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintSearchingTime;
    private final Path pathCuttingTime;
    private final Path pathSearchingTime;

    /**
     * percentCuttingTime is a fraction of the full circle, not a 0–100 value: 0.25 gives a quarter
     * ring.
     */
    public StatisticCuttingTimeCircleDrawable(float percentCuttingTime, int colorCutting, int colorSearching) {
        paintCuttingTime.setStyle(Paint.Style.STROKE);
        paintCuttingTime.setStrokeWidth(4 * DP);

        paintSearchingTime = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSearchingTime.setStyle(Paint.Style.STROKE);
        paintSearchingTime.setStrokeWidth(4 * DP);

        pathCuttingTime = new Path();
        pathCuttingTime.setFillType(Path.FillType.EVEN_ODD);

        pathSearchingTime = new Path();
        pathSearchingTime.setFillType(Path.FillType.EVEN_ODD);

        paintCuttingTime.setColor(colorCutting);
        paintSearchingTime.setColor(colorSearching);
        this.colorCuttingTime = colorCutting;
        this.colorSearchingTime = colorSearching;
        this.percentCuttingTime = percentCuttingTime;
    }

    protected void onBoundsChange(Rect bounds) {
        pathCuttingTime.reset();
        pathSearchingTime.reset();
        // The radius is half the smaller of right and bottom, and the centre is at half of each,
        // so bounds of 200 by 100 give radius 50 and the oval (50, 0, 150, 100).
        float radius = (float) Math.min(bounds.right, bounds.bottom) / 2;

        // Angles run clockwise from 3 o'clock. With 0.25 the cutting arc covers 0 to 90 degrees
        // and the searching arc starts at 90 and sweeps the remaining 270, so together they close
        // the circle.
        pathCuttingTime.addArc(bounds.right / (float) 2 - radius, bounds.bottom / (float) 2 - radius, bounds.right / (float) 2 + radius, bounds.bottom / (float) 2 + radius, 0.0f, percentCuttingTime * 360);
        pathSearchingTime.addArc(bounds.right / (float) 2 - radius, bounds.bottom / (float) 2 - radius, bounds.right / (float) 2 + radius, bounds.bottom / (float) 2 + radius, 360 * percentCuttingTime, 360 * (1.0f - percentCuttingTime));

        paintCuttingTime.setColor(colorCuttingTime);
        paintSearchingTime.setColor(colorSearchingTime);
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(pathCuttingTime, paintCuttingTime);
        canvas.drawPath(pathSearchingTime, paintSearchingTime);
    }

    public void setAlpha(int alpha) {

    }

    public void setColorFilter(ColorFilter colorFilter) {

    }

    public int getOpacity() {
        return -3;
    }
}
