package render;

import android.graphics.Rect;

import java.util.List;

import app.chart.ChartSeries;
import data.SeriesList;
import model.Series;

/**
 * A chart on x/y axes, drawn as its renderer says. screen is the plot area of the last drawing,
 * which converts screen distances into data distances.
 */
public abstract class RendererChartStrategy extends ChartStrategy {
    public final SeriesList dataset;
    public final ChartSeries renderer;
    public final Rect screen = new Rect();

    public RendererChartStrategy(SeriesList dataset, ChartSeries renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    /**
     * The range of the data of scale index: minX, maxX, minY, maxY; the renderer's bounds where
     * set, the series' own range where not.
     */
    public double[] getRange(int index) {
        double[] range = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
        synchronized (dataset) {
            for (Object item : (List) dataset.series) {
                Series series = (Series) item;
                range[0] = Math.min(range[0], series.minX);
                range[1] = Math.max(range[1], series.maxX);
                range[2] = Math.min(range[2], series.minY);
                range[3] = Math.max(range[3], series.maxY);
            }
        }
        if (renderer.hasMinX(index)) {
            range[0] = renderer.minX[index];
        }
        if (renderer.hasMaxX(index)) {
            range[1] = renderer.maxX[index];
        }
        if (renderer.hasMinY(index)) {
            range[2] = renderer.minY[index];
        }
        if (renderer.hasMaxY(index)) {
            range[3] = renderer.maxY[index];
        }
        return range;
    }
}
