package app.tool;

import java.util.ArrayList;

import app.chart.ChartSeries;
import render.ChartStrategy;
import render.RendererChartStrategy;

/**
 * Zooms a chart by scale around the centre of its range; inverted (zooming in, the default)
 * divides the range by it, otherwise it is multiplied.
 */
public final class LongPressHandler {
    public final ChartStrategy strategy;
    // the chart's renderer (a ChartSeries)
    public final Object series;
    public float scale = 1.0f;
    public boolean inverted = true;
    public final ArrayList listeners = new ArrayList();

    public LongPressHandler(ChartStrategy strategy) {
        this.strategy = strategy;
        this.series = strategy instanceof RendererChartStrategy ? ((RendererChartStrategy) strategy).renderer : null;
    }

    /**
     * The range of scale index as the renderer holds it: minX, maxX, minY, maxY.
     */
    public double[] getPoint(int index) {
        ChartSeries renderer = (ChartSeries) series;
        return new double[]{renderer.minX[index], renderer.maxX[index], renderer.minY[index], renderer.maxY[index]};
    }

    /**
     * Fills the bounds the renderer has not set with the chart's own range.
     */
    public void fillPoint(double[] point, int index) {
        double[] range = ((RendererChartStrategy) strategy).getRange(index);
        for (int i = 0; i < 4; i++) {
            if (Math.abs(point[i]) == Double.MAX_VALUE) {
                point[i] = range[i];
            }
        }
    }
}
