/*
 * Turns a drag into a pan of every scale of a RendererChartStrategy. Other strategies are ignored.
 */
package app.tool;

import render.ChartStrategy;
import render.RendererChartStrategy;

/**
 * Pans a chart: a drag moves the visible range by the dragged distance.
 */
public final class ClickHandler {
    public final ChartStrategy strategy;

    public ClickHandler(ChartStrategy strategy) {
        this.strategy = strategy;
    }

    public void drag(float oldX, float oldY, float newX, float newY) {
        if (!(strategy instanceof RendererChartStrategy)) {
            return;
        }
        RendererChartStrategy chart = (RendererChartStrategy) strategy;
        // Protects the divisions below from a zero or negative screen size.
        if (chart.screen.width() <= 0 || chart.screen.height() <= 0) {
            return;
        }
        // colorIndex serves as the number of scales, and each one is shifted within its own range.
        for (int i = 0; i < chart.renderer.colorIndex; i++) {
            double[] range = chart.getRange(i);
            // Pixels become data units by scaling with range over screen size. For example, a
            // range of 0..100 across 200 px, dragged from x 150 to x 100, gives dx 25, so X
            // becomes 25..125. For Y the code takes new minus old, because screen y grows
            // downward.
            double dx = (oldX - newX) * (range[1] - range[0]) / chart.screen.width();
            double dy = (newY - oldY) * (range[3] - range[2]) / chart.screen.height();
            chart.renderer.setMinX(range[0] + dx, i);
            chart.renderer.setMaxX(range[1] + dx, i);
            chart.renderer.setMinY(range[2] + dy, i);
            chart.renderer.setMaxY(range[3] + dy, i);
        }
    }
}
