/*
 * Draws a line chart into a rectangle of a canvas: it sets the plot area in screen from the
 * renderer's margins and text size, draws the title and the bottom and left axes, then maps each
 * series' points from the range of getRange(0) into screen and joins consecutive points with lines
 * in its style entry's colour and width.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;
import java.util.Map;

import app.chart.ChartSeries;
import app.chart.SeriesStyle;
import data.SeriesList;
import model.Series;

/**
 * A line chart: the title, the axes, and each series as a line in the colour and width of its
 * style entry, with its points drawn by seriesController.
 */
public final class ChartController extends RendererChartStrategy {
    public ChartSeriesController seriesController;

    public ChartController(SeriesList dataset, ChartSeries renderer) {
        super(dataset, renderer);
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        // Margins: top, left, bottom, right.
        int[] margins = renderer.colors;
        // The plot area starts textSize pixels below the top margin to leave room for the title;
        // for example, y 0, top margin 10 and textSize 20 give a top of 30.
        screen.set(x + margins[1], y + margins[0] + (int) renderer.textSize, x + width - margins[3], y + height - margins[2]);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(renderer.lineWidth);
        paint.setTextSize(renderer.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(renderer.title, x + width / 2f, y + margins[0] + renderer.textSize / 2, paint);
        canvas.drawLine(screen.left, screen.bottom, screen.right, screen.bottom, paint);
        canvas.drawLine(screen.left, screen.top, screen.left, screen.bottom, paint);
        double[] range = getRange(0);
        double spanX = range[1] - range[0];
        double spanY = range[3] - range[2];
        // Written with ! so that a NaN span also stops here; a zero or negative span would make
        // the division below meaningless, so only the title and axes are drawn.
        if (!(spanX > 0) || !(spanY > 0)) {
            return;
        }
        synchronized (dataset) {
            List list = (List) dataset.series;
            for (int i = 0; i < list.size() && i < renderer.entries.size(); i++) {
                SeriesStyle style = renderer.getEntry(i);
                Map<Double, Double> values = ((Series) list.get(i)).values;
                float[] points = new float[values.size() * 2];
                int n = 0;
                for (Map.Entry<Double, Double> point : values.entrySet()) {
                    // For example, with a range of 0 to 10 and a plot area at left 100 with width
                    // 200, key 5 maps to 200.
                    points[n++] = (float) (screen.left + (point.getKey() - range[0]) / spanX * screen.width());
                    // Canvas y grows downward, so values are measured up from the bottom.
                    points[n++] = (float) (screen.bottom - (point.getValue() - range[2]) / spanY * screen.height());
                }
                paint.setColor(style.lineStyle);
                paint.setStrokeWidth(style.strokeWidth);
                for (int p = 0; p + 3 < points.length; p += 2) {
                    canvas.drawLine(points[p], points[p + 1], points[p + 2], points[p + 3], paint);
                }
                if (seriesController != null) {
                    seriesController.drawPoints(canvas, points, paint);
                }
            }
        }
    }
}
