/*
 * Draws a series' points, given as x,y pairs in one flat array, as circles of radius width in the
 * caller's paint.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.ChartSeries;
import data.SeriesList;

/**
 * Draws the points of a series as dots of the given width.
 */
public final class ChartSeriesController {
    public final SeriesList dataset;
    public final ChartSeries renderer;
    public float width;

    public ChartSeriesController(SeriesList dataset, ChartSeries renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public void drawPoints(Canvas canvas, float[] points, Paint paint) {
        // An odd trailing value is skipped.
        for (int i = 0; i + 1 < points.length; i += 2) {
            canvas.drawCircle(points[i], points[i + 1], width, paint);
        }
    }
}
